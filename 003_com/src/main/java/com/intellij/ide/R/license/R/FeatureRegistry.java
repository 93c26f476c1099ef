package com.intellij.ide.R.license.R;

import com.intellij.ide.coroutines.SessionHolder;

// obfuscator flag holder: no sessions on the normal path
final class FeatureRegistry {
  /**
   * Both methods always return null.
   */
  static SessionHolder[] sessions() {
    return null;
  }

  static SessionHolder[] holders() {
    return null;
  }
}
