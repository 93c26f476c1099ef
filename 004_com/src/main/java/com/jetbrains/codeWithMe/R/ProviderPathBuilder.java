package com.jetbrains.codeWithMe.R;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;

// The validator's path builder, made straight from a provider's implementation.
final class ProviderPathBuilder extends CertPathBuilder {
  /**
   * Builds on the given implementation directly instead of looking one up by provider through
   * getInstance.
   */
  ProviderPathBuilder(CertChainValidator validator, CertPathBuilderSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
