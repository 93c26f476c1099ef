package com.intellij.ide.R.b.R;

// a property key of a page model; its flag holder gives no sessions on the normal path
public class t<T> {
  /**
   * Always returns null.
   */
  public static com.intellij.ide.R.T[] b() {
    return null;
  }
}
