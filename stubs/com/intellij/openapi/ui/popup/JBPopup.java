// Stand-in for the host IDE platform's popup.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.Disposable;
import javax.swing.JComponent;

public interface JBPopup extends Disposable {
  JComponent getContent();
  boolean isVisible();
  void cancel();
  void addListener(JBPopupListener listener);
}
