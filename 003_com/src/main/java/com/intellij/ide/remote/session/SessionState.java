/*
 * Keeps a licence session's bindings under long keys: checks, clears, sets and reads them, plain
 * or as BuildInfo.
 */
package com.intellij.ide.remote.session;

import com.intellij.binding.model.BindingValue;
import com.intellij.ide.pluginstate.api.BuildInfo;

// the bindings of a licence session's state
public interface SessionState {
  boolean isBound(long key);

  boolean resetBinding(long key);

  /**
   * Unlike the other methods, the key here comes as a long plus one byte.
   */
  void setBinding(long keyHigh, byte keyLow, BindingValue binding) throws BindingException;

  BindingValue getBinding(long key);

  BuildInfo getTypedBinding(long key);
}
