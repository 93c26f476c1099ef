package com.intellij.ide.R.pluginlist;

// the settings of a proxy a connection goes through
public class ProxyBase {
  private final String title;
  private final String description;

  /**
   * Stores both values as given; null is accepted and returned unchanged by the getters.
   */
  public ProxyBase(String title, String description) {
    this.title = title;
    this.description = description;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }
}
