/*
 * Holds no state: the constructor accepts five values and stores none of them.
 */
package com.intellij.ide.R.pluginlist;

public class RemoteProxy {

  public RemoteProxy(Object p0, Object p1, long p2, Object p3, byte p4) {
  }
}
