package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AppInfo;

// the licence source that keeps the session's own licence
public class SessionHandler {
  private final long key;
  private final FeatureFlags flags;
  private final AppInfo appInfo;

  /**
   * Stores its three values as given; no flags are read at construction.
   */
  public SessionHandler(long key, FeatureFlags flags, AppInfo appInfo) {
    this.key = key;
    this.flags = flags;
    this.appInfo = appInfo;
  }
}
