package com.intellij.ide.R.t;

// the licensing session of a connection whose host plug-in carries the product's code
public class v extends x {
  /**
   * All eleven arguments are ignored; nothing is stored on construction.
   */
  public v(Object descriptor, long key, Object plugins, Object build, Object backendPlugins, Object licenseServerUrl,
           Object project, byte keyByte, Object onProjectCheck, Object onLicensingChange, Object configDir) {
  }
}
