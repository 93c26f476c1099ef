package com.intellij.remote;

import com.intellij.remote.event.Event;
import com.intellij.remote.resource.ResourceKey;

public interface EventHandler {
  void handle(Event event, ResourceKey parentMetaKey);
}
