// Stand-in for the host IDE platform's editor notification panel: a coloured panel with a text, a
// close action, and its statuses.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EditorNotificationPanel extends JPanel {
  public enum Status {
    Info,
    Success,
    Warning,
    Error
  }

  private final JLabel label = new JLabel();
  private Runnable closeAction;

  public EditorNotificationPanel(Color background) {
    setBackground(background);
    add(label);
  }

  public String getText() { return label.getText(); }

  public void setText(String text) { label.setText(text); }

  // what closing the panel does
  public void setCloseAction(Runnable action) { closeAction = action; }
}
