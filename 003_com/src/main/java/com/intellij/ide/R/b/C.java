package com.intellij.ide.R.b;

// a licence page's card kind; its constants are named in the hidden table
public enum C {
  /**
   * Declares no constants, so values() is empty here.
   */
  ;
}
