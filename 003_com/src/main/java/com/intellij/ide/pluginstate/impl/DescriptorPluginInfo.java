/*
 * Answers PluginInfo queries by reading an IdeaPluginDescriptor; name, id and version come from
 * the descriptor, while date, rating and enabled state are fixed values, and every key argument is
 * ignored.
 */
package com.intellij.ide.pluginstate.impl;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.util.Date;

// a plug-in described by its descriptor
final class DescriptorPluginInfo implements PluginInfo {
  private final IdeaPluginDescriptor descriptor;

  DescriptorPluginInfo(IdeaPluginDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  @Override
  public String getName(long key) {
    return descriptor.getName();
  }

  @Override
  public PluginId getPluginId(long key) {
    return descriptor.getPluginId();
  }

  @Override
  public String getVersion(long key) {
    return descriptor.getVersion();
  }

  @Override
  public Date getDate(long key) {
    // The descriptor is not asked for a date, so callers must allow for null here.
    return null;
  }

  @Override
  public int getRating(long t) {
    return 0;
  }

  @Override
  public boolean isEnabled(long id) {
    return true;
  }
}
