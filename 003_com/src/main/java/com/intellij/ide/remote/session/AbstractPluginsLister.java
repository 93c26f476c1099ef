package com.intellij.ide.remote.session;

// lists the plug-ins a licence covers
public abstract class AbstractPluginsLister {
}
