// Stand-in for the host IDE platform's inline banner: a message with its actions and a close button.
package com.intellij.ui;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InlineBanner extends JPanel {
  private final List<JButton> actions = new ArrayList<>();
  private Runnable closeAction;
  private boolean closeButtonShown;

  public InlineBanner(String message, EditorNotificationPanel.Status status) {
    add(new JLabel(message));
  }

  public InlineBanner addAction(String text, Runnable action) {
    JButton button = new JButton(text);
    button.addActionListener(event -> action.run());
    actions.add(button);
    add(button);
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean show) {
    closeButtonShown = show;
    return this;
  }
}
