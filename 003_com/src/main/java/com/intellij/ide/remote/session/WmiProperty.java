package com.intellij.ide.remote.session;

// the machine properties read through WMI
public enum WmiProperty {
  /**
   * Constant names match the property names as written; renaming one changes its name() output.
   */
  UUID,
  IdentifyingNumber
}
