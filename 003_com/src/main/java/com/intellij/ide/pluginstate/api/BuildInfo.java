package com.intellij.ide.pluginstate.api;

// the build a binding names
public interface BuildInfo {
}
