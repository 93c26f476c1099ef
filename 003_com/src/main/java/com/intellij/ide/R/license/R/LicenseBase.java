/*
 * A class whose constructor ignores all six arguments and keeps no state.
 */
package com.intellij.ide.R.license.R;

public class LicenseBase {

  public LicenseBase(Object p0, Object p1, long p2, Object p3, byte p4, Object p5) {
  }
}
