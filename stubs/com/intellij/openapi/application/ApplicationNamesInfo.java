// Stand-in for the host IDE platform's product names, read from the plug-in's descriptor name.
package com.intellij.openapi.application;

import com.intellij.ide.plugins.PluginManagerCore;

public final class ApplicationNamesInfo {
  private static final ApplicationNamesInfo INSTANCE = new ApplicationNamesInfo();

  public static ApplicationNamesInfo getInstance() {
    return INSTANCE;
  }

  public String getFullProductName() {
    var plugins = PluginManagerCore.getPlugins();
    return plugins.length == 0 ? "" : plugins[0].getName();
  }

  public String getLowercaseProductName() {
    return getFullProductName().toLowerCase();
  }
}
