package com.jetbrains.codewithme.crypto;

// a licence server's response, with whether the request carried parameters
public class CipherHandle<T> {
  private final T response;
  private final boolean hasParameters;

  /**
   * The response may be of any type and is kept by reference along with its flag.
   */
  public CipherHandle(T response, boolean hasParameters) {
    this.response = response;
    this.hasParameters = hasParameters;
  }
}
