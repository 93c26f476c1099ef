package com.intellij.ide.remote.session;

// tells whether a licence server's response is usable
@FunctionalInterface
public interface ResponseChecker<R> {
  /**
   * Gets the response and any error together, so one check can judge both.
   */
  boolean check(R response, Throwable error);
}
