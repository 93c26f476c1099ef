package com.intellij.ide.pluginstate.impl;

// gives the text under a packed string id
public interface StringSource {
  /**
   * The id is packed into one long, and the implementation decodes it.
   */
  String resolve(long packedStringId);
}
