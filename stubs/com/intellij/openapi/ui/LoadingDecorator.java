// Stand-in for the host IDE platform's loading decorator: the content panel; no loading text is drawn over it here.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

public class LoadingDecorator {
  private final JLayeredPane pane = new JLayeredPane();

  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    pane.add(content);
  }

  public JComponent getComponent() {
    return pane;
  }

  public void setLoadingText(String text) {
  }

  public void startLoading(boolean takeSnapshot) {
  }

  public void stopLoading() {
  }
}
