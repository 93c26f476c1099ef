package com.intellij.ide.R.t;

// the licensing session of a connection to a host product that no plug-in code matches
public class l extends x {
  /**
   * Every argument, including key and keyByte, is ignored; the instance keeps no state.
   */
  public l(Object descriptor, Object productCode, Object plugins, Object build, Object productPlugins, Object backendPlugins,
           Object licenseServerUrl, Object project, long key, Object onProjectCheck, Object onLicensingChange, Object configDir,
           byte keyByte) {
  }
}
