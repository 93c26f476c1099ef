package com.intellij.ide.pluginstate.impl;

// a client's binding flags; its flag holder keeps the strict type check running
public class BindingFlags {
  private final String clientId;
  private final long key;

  /**
   * Both values are kept as given; neither is checked for null.
   */
  public BindingFlags(String clientId, long key) {
    this.clientId = clientId;
    this.key = key;
  }

  public static boolean isStrict() {
    return true;
  }
}
