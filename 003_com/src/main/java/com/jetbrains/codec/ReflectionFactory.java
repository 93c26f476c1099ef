package com.jetbrains.codec;

// makes instances of a type, under a key, for a number of readers
public class ReflectionFactory implements ReflectionSource {
  private final Class<?> type;
  private final long key;
  private final int readers;

  /**
   * Stores the type, key and reader count; no instance is made at construction.
   */
  public ReflectionFactory(Class<?> type, long key, int readers) {
    this.type = type;
    this.key = key;
    this.readers = readers;
  }
}
