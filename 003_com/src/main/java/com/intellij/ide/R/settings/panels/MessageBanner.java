package com.intellij.ide.R.settings.panels;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

// a settings page's banner with its message
class MessageBanner extends InlineBanner {
  /**
   * owner is not kept; only message and status reach the banner.
   */
  MessageBanner(AbstractBannerPanel<?> owner, String message, EditorNotificationPanel.Status status) {
    super(message, status);
  }
}
