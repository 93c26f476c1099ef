package com.intellij.ide.support.text;

// the category of a start-up entry
public enum Category {
  /**
   * These are the only two categories, so a switch over them needs both cases.
   */
  GENERAL,
  PLUGIN
}
