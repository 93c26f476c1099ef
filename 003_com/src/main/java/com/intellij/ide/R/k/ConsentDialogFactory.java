/*
 * A class whose constructor discards all three arguments and keeps no state.
 */
package com.intellij.ide.R.k;

public class ConsentDialogFactory {

  public ConsentDialogFactory(Object p0, long p1, Object p2) {
  }
}
