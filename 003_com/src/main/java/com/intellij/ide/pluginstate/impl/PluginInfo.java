/*
 * Describes a plugin's name, id, version, date, rating and enabled state, each read through a long
 * key. The details, visibility, disabled and marked queries have defaults that return null, true,
 * false and false. The static factories create one instance from separate values and another from
 * an IdeaPluginDescriptor.
 */
package com.intellij.ide.pluginstate.impl;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.Producer;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PluginInfo {
    @NlsSafe
    String getName(long key);

    @NotNull
    PluginId getPluginId(long key);

    String getVersion(long key);

    @Nullable
    Date getDate(long key);

    int getRating(long t);

    boolean isEnabled(long id);

    @Nullable
    default String getDetails(long key) {
        return null;
    }

    default boolean isVisible(long key) {
        return true;
    }

    default boolean isDisabled(long key) {
        return false;
    }

    default boolean isMarked(long keyHigh, byte keyLow) {
        return false;
    }

    /**
     * Passes every argument through unchanged, including the bundled flag, which has no getter on
     * this interface.
     */
    static PluginInfo create(String name,
                             PluginId pluginId,
                             String version,
                             Date date,
                             int rating,
                             boolean bundled,
                             Producer<Boolean> enabled) {
        return new SimplePluginInfo(name, pluginId, version, date, rating, bundled, enabled);
    }

    static PluginInfo fromDescriptor(IdeaPluginDescriptor pluginDescriptor) {
        return new DescriptorPluginInfo(pluginDescriptor);
    }
}
