/*
 * The constructor ignores its seven arguments, and each of the four methods, execute included,
 * returns without doing anything.
 */
package com.intellij.ide.R.license.R;

public class RemoteActionBase {

  public RemoteActionBase(Object p0, Object p1, long p2, Object p3, byte p4, Object p5, Object p6) {
  }

  public void b(long key, com.intellij.ide.R.b.R.F option, boolean selected) {
  }

  public void m(long key, byte keyByte) {
  }

  public void a() {
  }

  public void execute() {
  }
}
