package com.intellij.ide.R.pluginlist;

// the settings of a proxy a connection goes through
public class ProxyBase {
}
