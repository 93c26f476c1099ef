package com.intellij.ide.coroutines;

// a property problem, thrown with its message and encoded level
public class PropertyInfo extends Throwable {
  private final long level;
  private final byte levelSuffix;

  /**
   * Extends Throwable directly, so a catch of Exception does not catch it.
   */
  public PropertyInfo(long level, byte levelSuffix, String message) {
    super(message);
    this.level = level;
    this.levelSuffix = levelSuffix;
  }
}
