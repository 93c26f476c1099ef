// Stand-in for the host IDE platform's text field.
package com.intellij.ui.components;

import com.intellij.util.ui.ComponentWithEmptyText;
import com.intellij.util.ui.StatusText;

import javax.swing.JTextField;

public class JBTextField extends JTextField implements ComponentWithEmptyText {
  private final StatusText emptyText = new StatusText();

  public JBTextField() {
  }

  public JBTextField(int columns) {
    super(columns);
  }

  @Override
  public StatusText getEmptyText() {
    return emptyText;
  }
}
