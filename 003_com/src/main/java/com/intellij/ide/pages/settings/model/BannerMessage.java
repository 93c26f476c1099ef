package com.intellij.ide.pages.settings.model;

import java.util.List;

// a banner's message, its actions, and whether the user may close it
public class BannerMessage {
  private final String text;
  private final List<BannerAction> actions;
  private final boolean closable;

  /**
   * The action list is kept by reference, not copied, so later changes by the caller show through
   * getActions.
   */
  public BannerMessage(String text, List<BannerAction> actions, boolean closable) {
    this.text = text;
    this.actions = actions;
    this.closable = closable;
  }

  public String getText() {
    return text;
  }

  public List<BannerAction> getActions() {
    return actions;
  }

  public boolean isClosable() {
    return closable;
  }
}
