// Stand-in for the embedded browser's request callback: the request goes on, or is cancelled.
package org.cef.callback;

public interface CefCallback {
  void Continue();

  void cancel();
}
