package com.jetbrains.codewithme.crypto.math.primes.impl;

// a number that passed the probable-prime tests; its flag keeps every test running
public class ProbablePrime {
  /**
   * Always true; no input changes it.
   */
  public static boolean isActive() {
    return true;
  }
}
