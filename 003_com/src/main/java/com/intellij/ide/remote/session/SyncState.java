package com.intellij.ide.remote.session;

// the state of a plug-in list sync
public enum SyncState {
  /**
   * Declaration order sets the ordinals used by comparisons and EnumMap.
   */
  IDLE,
  PENDING,
  RUNNING
}
