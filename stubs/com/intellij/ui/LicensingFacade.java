// Stand-in for the host IDE platform's licensing facade: what the platform knows of the licence; it holds none.
package com.intellij.ui;

public class LicensingFacade {
  // the licence the platform holds; there is none here
  public static LicensingFacade getInstance() {
    return null;
  }
}
