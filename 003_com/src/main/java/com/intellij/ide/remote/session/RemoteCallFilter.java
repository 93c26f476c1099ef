package com.intellij.ide.remote.session;

// decides which property operations a remote call may do
public interface RemoteCallFilter {
  /**
   * Only write gets the new value; seed and property order differ between methods.
   */
  boolean allowWrite(String property, long seed, String value);

  boolean allowRead(long seed, String property);

  boolean allowDelete(String property, long seed);

  boolean allowUpdate(long seed, String property);

  boolean allowCreate(long seed, String property);
}
