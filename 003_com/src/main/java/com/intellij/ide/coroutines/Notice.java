package com.intellij.ide.coroutines;

import com.intellij.openapi.util.NlsSafe;

/**
 * A {@link PropertyInfo} built from a message and an encoded value.
 */
public class Notice extends PropertyInfo {

  /**
   * @param messageText the message
   * @param levelValue encoded value, split into the long and byte passed to the parent
   */
  public Notice(@NlsSafe String messageText, long levelValue) {
    long key = levelValue ^ 0x2cd011940157L;
    super(key >>> 8, (byte)(int)(key << 56 >>> 56), messageText);
  }
}
