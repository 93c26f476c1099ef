/*
 * Answers PluginInfo queries from values fixed at construction, except the enabled state, which a
 * Producer supplies on each call; every getter ignores its long argument.
 */
package com.intellij.ide.pluginstate.impl;

import com.intellij.openapi.extensions.PluginId;
import com.intellij.util.Producer;

import java.util.Date;

// a plug-in described by its values
final class SimplePluginInfo implements PluginInfo {
  private final String name;
  private final PluginId pluginId;
  private final String version;
  private final Date date;
  private final int rating;
  private final boolean bundled;
  private final Producer<Boolean> enabled;

  SimplePluginInfo(String name, PluginId pluginId, String version, Date date, int rating, boolean bundled, Producer<Boolean> enabled) {
    this.name = name;
    this.pluginId = pluginId;
    this.version = version;
    this.date = date;
    this.rating = rating;
    this.bundled = bundled;
    this.enabled = enabled;
  }

  @Override
  public String getName(long key) {
    return name;
  }

  @Override
  public PluginId getPluginId(long key) {
    return pluginId;
  }

  @Override
  public String getVersion(long key) {
    return version;
  }

  @Override
  public Date getDate(long key) {
    return date;
  }

  @Override
  public int getRating(long t) {
    return rating;
  }

  @Override
  public boolean isEnabled(long id) {
    // Evaluated on every call, so the answer can differ between calls; a null from the producer
    // throws NullPointerException when unboxed to boolean.
    return enabled.produce();
  }
}
