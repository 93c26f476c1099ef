package com.jetbrains.codeWithMe.R;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

// A validated client certificate and the path that was built from it to a trusted anchor.
public final class Environment {
  private static volatile String marker;

  private final X509Certificate clientCert;
  private final CertPath certPath;

  /**
   * Both values are stored as passed, with no check in this constructor.
   */
  public Environment(X509Certificate clientCert, CertPath certPath) {
    this.clientCert = clientCert;
    this.certPath = certPath;
  }

  // Unset on the normal path: the validator then runs every check.
  public static String getMarker() {
    return marker;
  }
}
