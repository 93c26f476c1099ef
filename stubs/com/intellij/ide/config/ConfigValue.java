// Stand-in for the host IDE platform's configuration: one value, unset until it is given.
package com.intellij.ide.config;

public final class ConfigValue {
  private static final ConfigValue INSTANCE = new ConfigValue();

  private volatile Object value;

  public static ConfigValue getInstance() {
    return INSTANCE;
  }

  public Object getValue() {
    return value;
  }
}
