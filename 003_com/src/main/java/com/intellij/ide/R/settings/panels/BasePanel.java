package com.intellij.ide.R.settings.panels;

import com.intellij.ide.IdeBundle;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;

import javax.swing.JButton;
import javax.swing.JPanel;

// a settings page's panel, bound to the page's model
abstract class BasePanel<T> extends JPanel {
  static final String ACTION_PLACE = "SettingsPage";
  // what a panel's model subscriptions are bound to
  static final Object ADVISE_CONTEXT = ACTION_PLACE;

  enum PageContext { MAIN, SUB }

  final T controller;
  final T cardPanel;
  final T model;
  /**
   * Always MAIN: no constructor or method here assigns another value.
   */
  final PageContext pageContext = PageContext.MAIN;
  private final long key;

  /**
   * All three fields hold one object; the casts are unchecked, so a wrong type fails only on use.
   */
  @SuppressWarnings("unchecked")
  BasePanel(Object controller, long key) {
    this.controller = (T) controller;
    this.cardPanel = (T) controller;
    this.model = (T) controller;
    this.key = key;
  }

  // a page shown in a card context, for the given owner
  BasePanel(long key, Object context, Object owner) {
    // context is ignored; owner becomes controller, card panel and model.
    this(owner, key);
  }

  void initComponents(long key) {
  }

  /**
   * key is ignored; the gap follows getLeadingGap(), 20 unless overridden.
   */
  int getLeftContentGap(long key) {
    return getLeadingGap();
  }

  int getLeadingGap() {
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

  String message(String key) {
    return IdeBundle.message(key);
  }

  // a button with a title and a description line that runs the action when pressed
  JButton createImageButton(String title, String description, Runnable action) {
    // Both strings go into the HTML unescaped, so any markup in them is rendered.
    JButton button = new JButton("<html>" + title + "<br>" + description + "</html>");
    button.addActionListener(event -> action.run());
    return button;
  }

  void makeDefaultButton(JButton button) {
    // This only lets the button be the default; a root pane must still choose it.
    button.setDefaultCapable(true);
  }

  void requestInitialFocus(JButton button) {
    // Has no effect unless the button is showing; the result is discarded.
    button.requestFocusInWindow();
  }

  JButton createCancelButton() {
    return new JButton(message("button.cancel"));
  }

  void reset(long key) {
  }
}
