package com.intellij.ide.coroutines;

// gives the endpoint that licence requests go to
public interface AppInfoProvider {
  /**
   * AppInfo returns its stored endpoint and ignores both key arguments.
   */
  String getEndpoint(long key, byte keySuffix);
}
