package com.intellij.ide.pages.settings.model;

// where a settings page shows a banner
public enum BannerSlot {
  /**
   * PageController keys an EnumMap on these, and declaration order sets that map's iteration
   * order.
   */
  ERROR,
  INFO
}
