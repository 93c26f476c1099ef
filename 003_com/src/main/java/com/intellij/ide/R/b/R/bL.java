/*
 * The unchecked cast defers type errors to wherever b()'s result gets used.
 */
package com.intellij.ide.R.b.R;

// a stored property value
public class bL<T> {
  private final T value;

  @SuppressWarnings("unchecked")
  public bL(Object value) {
    this.value = (T) value;
  }

  public T b() {
    return value;
  }
}
