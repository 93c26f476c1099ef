package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AppInfo;

// the licence source that asks the connected client
public class ClientConnection {
  private final AppInfo appInfo;
  private final long key;

  /**
   * Keeps the app info and key as given; nothing is contacted at construction.
   */
  public ClientConnection(AppInfo appInfo, long key) {
    this.appInfo = appInfo;
    this.key = key;
  }
}
