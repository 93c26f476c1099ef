package com.intellij.ide.coroutines;

import com.intellij.ide.remote.session.ReflectionException;
import com.intellij.remote.resource.Resource;

import org.jetbrains.annotations.Nullable;

/**
 * @param <T> the type of value to handle
 */
public interface NotificationListener<T> {

  void handle(T handle) throws PropertyInfo;

  void handleRange(int enabled, int isAlive) throws ReflectionException;

  void onStart(long handleSync, byte period);

  void onStop(long handleSync, byte period);

  /**
   * @return the pending resource, may be null
   */
  @Nullable
  Resource getPending();

  boolean isReady();

  void setActive(boolean enabled, long handleSync);

  void dispose(long handle);
}
