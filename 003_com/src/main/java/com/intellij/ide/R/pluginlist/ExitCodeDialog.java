package com.intellij.ide.R.pluginlist;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

// the dialog that tells the user why the session ended
public class ExitCodeDialog extends DialogWrapper {
  private final Object message;

  public ExitCodeDialog(long key, Object message, byte keyByte) {
    // The true lets the dialog use the parent component.
    super(true);
    // Must be set before init(), which builds the center panel from it.
    this.message = message;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    // String.valueOf turns a null message into the text "null".
    return new JLabel(String.valueOf(message));
  }
}
