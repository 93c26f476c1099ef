package com.intellij.ide.core.status;

// the status of a licence card
public enum CardStatus {
  /**
   * Order sets ordinal() and compareTo(); reordering the constants changes both.
   */
  ACTIVE,
  INACTIVE,
  EXPIRED
}
