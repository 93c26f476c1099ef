// Stand-in for the host IDE platform's inline banner: a message with its action buttons; no close button is drawn.
package com.intellij.ui;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InlineBanner extends JPanel {
  public InlineBanner(String message, EditorNotificationPanel.Status status) {
    add(new JLabel(message));
  }

  public InlineBanner addAction(String text, Runnable action) {
    JButton button = new JButton(text);
    button.addActionListener(event -> action.run());
    add(button);
    return this;
  }

  /**
   * The action is dropped; the platform runs it on close.
   */
  public InlineBanner setCloseAction(Runnable action) {
    return this;
  }

  public InlineBanner showCloseButton(boolean show) {
    return this;
  }
}
