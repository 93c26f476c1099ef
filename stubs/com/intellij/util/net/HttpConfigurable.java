// Stand-in for the host IDE platform's proxy settings: the settings page can't be shown, as no user is here.
package com.intellij.util.net;

import javax.swing.JComponent;

public final class HttpConfigurable {
  public static boolean editConfigurable(JComponent parent) {
    return false;
  }
}
