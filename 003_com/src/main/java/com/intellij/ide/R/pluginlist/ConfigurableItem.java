/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.intellij.ide.R.pluginlist;

public class ConfigurableItem {
}
