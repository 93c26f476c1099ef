package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AppInfo;

// the licence source that syncs the licence on a schedule
public class SyncScheduler {
  private final AppInfo appInfo;
  private final long key;
  private final FeatureFlags flags;

  /**
   * Stores its values only; no schedule starts at construction.
   */
  public SyncScheduler(AppInfo appInfo, long key, FeatureFlags flags) {
    this.appInfo = appInfo;
    this.key = key;
    this.flags = flags;
  }
}
