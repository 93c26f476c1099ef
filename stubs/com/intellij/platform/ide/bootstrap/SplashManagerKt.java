// Stand-in for the host IDE platform's splash screen: none is shown here.
package com.intellij.platform.ide.bootstrap;

import java.awt.Window;

public final class SplashManagerKt {
  public static void hideSplash() {
  }

  public static void hideSplashBeforeShow(Window window) {
  }
}
