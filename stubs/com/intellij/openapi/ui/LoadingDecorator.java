// Stand-in for the host IDE platform's loading decorator: the content panel with a loading text shown over it.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

public class LoadingDecorator {
  private final JLayeredPane pane = new JLayeredPane();
  private String loadingText = "";
  private boolean loading;

  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    pane.add(content);
  }

  public JComponent getComponent() {
    return pane;
  }

  public void setLoadingText(String text) {
    loadingText = text;
  }

  public void startLoading(boolean takeSnapshot) {
    loading = true;
  }

  public void stopLoading() {
    loading = false;
  }

  public boolean isLoading() {
    return loading;
  }
}
