package com.jetbrains.codec;

// a value that writes itself as hex
public interface TypedNotification {
  String encodeHex(long l) throws IllegalAccessException;
}
