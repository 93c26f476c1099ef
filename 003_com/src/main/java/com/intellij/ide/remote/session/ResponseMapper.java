package com.intellij.ide.remote.session;

import java.util.Map;

// makes a licence request's response from the request parameters
@FunctionalInterface
public interface ResponseMapper<T> {
  /**
   * May throw any Throwable, so callers must catch Throwable, not just Exception.
   */
  T map(Map<String, String> parameters, boolean retry) throws Throwable;
}
