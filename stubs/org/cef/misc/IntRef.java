// Stand-in for the embedded browser's int out-parameter.
package org.cef.misc;

public class IntRef {
  private int value;

  public void set(int value) {
    this.value = value;
  }

  public int get() {
    return value;
  }
}
