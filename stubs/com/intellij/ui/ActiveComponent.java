// Stand-in for the host IDE platform's active component of a popup header.
package com.intellij.ui;

import javax.swing.JComponent;

public interface ActiveComponent {
  JComponent getComponent();
}
