/*
 * A class whose constructor ignores all four arguments and keeps no state.
 */
package com.intellij.ide.R.license.R;

public class PluginBase {

  public PluginBase(Object p0, Object p1, Object p2, long p3) {
  }
}
