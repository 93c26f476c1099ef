package com.jetbrains.codeWithMe.R;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

// The validator's certificate store, made straight from a provider's implementation.
final class CertStoreSetup extends CertStore {
  /**
   * Builds on the given implementation directly instead of looking one up by provider through
   * getInstance.
   */
  CertStoreSetup(CertChainValidator validator, CertStoreSpi spi, Provider provider, String type, CertStoreParameters params) {
    super(spi, provider, type, params);
  }
}
