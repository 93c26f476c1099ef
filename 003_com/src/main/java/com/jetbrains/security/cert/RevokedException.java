package com.jetbrains.security.cert;

import java.security.cert.CertificateException;

// a certificate of the chain is revoked
public class RevokedException extends CertificateException {
  private final CertPathVerifier verifier;

  public RevokedException(CertPathVerifier verifier, String message) {
    super(message);
    // The verifier is kept with the exception; only the message goes to the superclass.
    this.verifier = verifier;
  }
}
