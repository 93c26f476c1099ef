package com.intellij.ide.R.pluginlist;

// a plug-in's licence status
public enum LicenseStatus {
  /**
   * UNKNOWN is separate from UNLICENSED: the status could not be determined.
   */
  LICENSED,
  UNLICENSED,
  UNKNOWN
}
