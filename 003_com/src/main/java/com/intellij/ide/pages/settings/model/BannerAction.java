package com.intellij.ide.pages.settings.model;

import java.util.function.Consumer;

// an action a banner offers: its text, and what it does with the context it is run in
public class BannerAction {
  private final String text;
  private final Consumer<Object> handler;

  /**
   * Neither argument is checked, so a null text or handler is stored and returned as is.
   */
  public BannerAction(String text, Consumer<Object> handler) {
    this.text = text;
    this.handler = handler;
  }

  public String getText() {
    return text;
  }

  public Consumer<Object> getHandler() {
    return handler;
  }
}
