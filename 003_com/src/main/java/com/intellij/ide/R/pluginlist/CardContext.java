package com.intellij.ide.R.pluginlist;

// where a licence card is shown; its constants are named in the hidden table
public enum CardContext {
  /**
   * Declares no constants, so values() is empty here.
   */
  ;
}
