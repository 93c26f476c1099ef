/*
 * Builds equality predicates against an expected value; when x.Z() is false, null matches only
 * null.
 */
package com.intellij.ide.R.t;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface X {
  boolean b(Object actual);

  static X b_3(Object expected) {
    return actual -> x.Z() ?
                     expected.equals(actual) : expected == null ? actual == null : expected.equals(actual);
  }
}
