package com.intellij.ide.R.pluginlist;

// the key of a plug-in list entry
public class Key2 {
}
