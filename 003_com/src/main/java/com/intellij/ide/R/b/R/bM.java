package com.intellij.ide.R.b.R;

// a subscription: ends it when called
public interface bM {
  /**
   * Ends the subscription.
   */
  void b();
}
