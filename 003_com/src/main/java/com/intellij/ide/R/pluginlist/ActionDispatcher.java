/*
 * Declares one dispatch method that takes an ActionLock and a long result code.
 */
package com.intellij.ide.R.pluginlist;

public interface ActionDispatcher {

  void dispatch(ActionLock context, long resultCode);
}
