package com.intellij.ide.R.settings.panels;

import com.intellij.ide.pages.settings.model.PageController;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;

import javax.swing.JPanel;

// a settings page's panel, bound to the page's model
abstract class BasePanel<T extends PageController> extends JPanel {
  static final String ACTION_PLACE = "SettingsPage";

  enum PageContext { MAIN, SUB }

  final T controller;
  final T cardPanel;
  final PageContext pageContext = PageContext.MAIN;
  private final long key;

  @SuppressWarnings("unchecked")
  BasePanel(PageController controller, long key) {
    this.controller = (T) controller;
    this.cardPanel = (T) controller;
    this.key = key;
  }

  abstract void initComponents(long key);

  int getLeftContentGap(long key) {
    return 20;
  }

  JBPanel createHeaderPanel(long key) {
    return new JBPanel();
  }

  void decorateBanner(long key, InlineBanner banner) {
    banner.setOpaque(false);
  }

  boolean isContentUnderBanner() {
    return false;
  }
}
