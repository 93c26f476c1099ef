package com.intellij.remote.resolve;

import com.intellij.remote.event.Event;
import com.intellij.remote.resource.ResourceKey;

import org.jetbrains.annotations.Nullable;

public interface Lookup {
  /**
   * Finds a resource key by its meta key.
   * @param metaKey the meta key for the resource
   * @return the resource key, or null if not found
   */
  @Nullable
  ResourceKey find(long metaKey);

  /**
   * Stores a resource key together with a meta key.
   * @param parent the parent event
   * @param metaKey the meta key to associate with the tag
   * @param tag the key to store
   */
  void store(Event parent, long metaKey, ResourceKey tag);
}
