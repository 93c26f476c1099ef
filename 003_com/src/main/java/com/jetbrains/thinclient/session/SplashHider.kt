/*
 * Hides the startup splash screen whenever this listener is told a progress window was created.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.progress.util.ProgressWindow
import com.intellij.platform.ide.bootstrap.hideSplash

class SplashHider : ProgressWindow.Listener {
    override fun progressWindowCreated(pw: ProgressWindow) {
        hideSplash()
    }
}
