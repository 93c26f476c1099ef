package com.intellij.ide.coroutines;

// controls a plug-in's notifications
public interface PluginController {
}
