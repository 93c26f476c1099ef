/*
 * A dialog that shows one object's string form as both its title and its body label;
 * String.valueOf renders a null label as "null" instead of failing.
 */
package com.intellij.ide.R.pluginlist;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

// a notice about the selected item
public class Marker extends DialogWrapper {
  private final Object label;

  public Marker(long key, Object label) {
    super(true);
    this.label = label;
    setTitle(String.valueOf(label));
    // init() comes last because it calls createCenterPanel, which reads label.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(String.valueOf(label));
  }
}
