package com.intellij.ide.R.pluginlist;

import javax.swing.JButton;

// what the session asks of a shown dialog
public interface DialogCallbackHost {

  void showWindow(long key);

  /**
   * Turns the dialog's busy state on or off.
   */
  void setBusy(long key, boolean state);

  void setMessage(long key, String message);

  /**
   * Gives direct access to the dialog's OK button.
   */
  JButton getOkButton();
}
