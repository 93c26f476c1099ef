package com.jetbrains.codeWithMe.R;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

// The validator's path validator, made straight from a provider's implementation.
final class ProviderPathValidator extends CertPathValidator {
  /**
   * Builds on the given implementation directly instead of looking one up by provider through
   * getInstance.
   */
  ProviderPathValidator(CertChainValidator validator, CertPathValidatorSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
