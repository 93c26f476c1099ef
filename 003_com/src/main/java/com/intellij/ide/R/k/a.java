package com.intellij.ide.R.k;

// a listener told of each new state
public interface a {
  /**
   * Called with each new state; the type is unchecked, so implementations cast.
   */
  void b(Object state);
}
