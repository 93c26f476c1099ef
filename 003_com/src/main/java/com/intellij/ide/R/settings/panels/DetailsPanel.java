package com.intellij.ide.R.settings.panels;

import com.intellij.ide.R.license.R.ComponentBinding;

import javax.swing.JPanel;

// the details of a licence card, bound to its model
class DetailsPanel extends JPanel {
  private final TypedNotification owner;
  private final long key;
  private final ComponentBinding binding;

  /**
   * Keeps the three values as given; none is checked for null or used here.
   */
  DetailsPanel(TypedNotification owner, long key, ComponentBinding binding) {
    this.owner = owner;
    this.key = key;
    this.binding = binding;
  }

  // obfuscator flag holder: unset on the normal path
  static String[] guardTokens() {
    return null;
  }
}
