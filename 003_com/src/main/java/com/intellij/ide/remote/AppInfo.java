package com.intellij.ide.remote;

import com.intellij.ide.coroutines.AppInfoProvider;

// the application's information, which gives the licence endpoint
public class AppInfo implements AppInfoProvider {
  private final String endpoint;

  /**
   * The endpoint is fixed at construction; getEndpoint returns it for any key.
   */
  public AppInfo(String endpoint) {
    this.endpoint = endpoint;
  }

  @Override
  public String getEndpoint(long key, byte keySuffix) {
    return endpoint;
  }
}
