/*
 * Declares one method, taking a long, for implementers to supply.
 */
package com.intellij.ide.R.b.b;

public interface bL<T> {

  void b_5(long key);
}
