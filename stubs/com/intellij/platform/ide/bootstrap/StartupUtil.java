// Stand-in for the host IDE platform's start-up state: the stand-in application's start is not tracked.
package com.intellij.platform.ide.bootstrap;

import kotlinx.coroutines.CompletableDeferred;

public final class StartupUtil {
  public static CompletableDeferred<Boolean> isInitialStart;
}
