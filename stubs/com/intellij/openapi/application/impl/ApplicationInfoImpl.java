// Stand-in for the host IDE platform's application info, read from the plug-in's descriptor.
package com.intellij.openapi.application.impl;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;

public final class ApplicationInfoImpl {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  public String getFullApplicationName() {
    return ApplicationNamesInfo.getInstance().getFullProductName() + " " + getVersionName();
  }

  public String getVersionName() {
    var plugins = PluginManagerCore.getPlugins();
    return plugins.length == 0 ? null : plugins[0].getVersion();
  }
}
