/*
 * The constructor keeps neither argument, and all five methods, from applyState to openUrl, return
 * at once without effect.
 */
package com.intellij.ide.R.license.R;

public class RemoteSessionProxy {

  public RemoteSessionProxy(Object p0, long p1) {
  }

  public void applyState(long key) {
  }

  public void dispatchUpdate(long key, byte keyLow) {
  }

  public void refreshOwner(long key) {
  }

  public void openBrowserAsync(long key) {
  }

  public void openUrl(long key) {
  }
}
