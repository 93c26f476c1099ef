/*
 * A WindowAdapter with no overrides, so it ignores every window event.
 */
package com.intellij.ide.R.k;

import java.awt.event.WindowAdapter;

public class WindowCloseListener extends WindowAdapter {

  public WindowCloseListener(Object p0) {
  }
}
