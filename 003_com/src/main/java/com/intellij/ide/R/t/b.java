/*
 * Converts an address string to a result of type R, possibly throwing m.
 */
package com.intellij.ide.R.t;

public interface b <R> {
  R b(String address) throws m;
}
