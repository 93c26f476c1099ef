/*
 * Certificate exception for a chain that failed validation, keeping the CertPathVerifier it was
 * given.
 */
package com.jetbrains.security.cert;

import java.security.cert.CertificateException;

// the certificate chain did not validate
public class ValidationException extends CertificateException {
  private final CertPathVerifier verifier;

  public ValidationException(CertPathVerifier verifier, String message) {
    super(message);
    this.verifier = verifier;
  }
}
