/*
 * Holds an RSA key's modulus and exponent in final fields, flagged as private or public, under a
 * long key.
 */
package com.jetbrains.security.core.crypto.impl.rsa.params;

import java.math.BigInteger;

// an RSA key's parameters
public class CipherParams {
  private final boolean isPrivate;
  private final long key;
  private final BigInteger modulus;
  private final BigInteger exponent;

  public CipherParams(boolean isPrivate, long key, BigInteger modulus, BigInteger exponent) {
    this.isPrivate = isPrivate;
    this.key = key;
    this.modulus = modulus;
    this.exponent = exponent;
  }
}
