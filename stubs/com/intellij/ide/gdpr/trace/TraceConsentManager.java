// Stand-in for the host IDE platform's trace consent manager: none is registered here.
package com.intellij.ide.gdpr.trace;

public final class TraceConsentManager {
  public static TraceConsentManager getInstance() {
    return null;
  }

  public boolean canCollectTraceConsent() {
    return false;
  }
}
