/*
 * Subscribes to the control model on a client's protocol, and the subscriptions end with the given
 * lifetime. Exit and restart requests each launch a closure in the application coroutine scope,
 * carrying the signal's value. A theme request sets the host's look and feel from the theme and
 * its scheme.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.LafManager
import com.intellij.ide.ui.UITheme
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.launch

// what a controlling client may ask of the host: exit, restart, or take a theme
object UnattendedHostRemoteControlHandler {
  @Volatile
  private var flags = 0

  @JvmStatic
  fun flowFlags(): Int = flags

  // the host side of the control model on a client's protocol
  fun createControlModelOnProtocol(lifetime: Lifetime, protocol: IProtocol) {
    val model = protocol.codeWithMeUnattendedHostControlModel
    model.exit.advise(lifetime) {
      // Launching returns control to the signal handler at once, and the closure receives the
      // requested delay.
      application.coroutineScope.launch(block = UnattendedHostRemoteControlHandlerCreateControlModelOnProtocolClosure1x1(it))
    }
    model.restart.advise(lifetime) {
      application.coroutineScope.launch(block = UnattendedHostRemoteControlHandlerCreateControlModelOnProtocolClosure2x1(it))
    }
    // The pair is destructured, and the scheme may be null.
    model.hostTheme.advise(lifetime) { (theme, scheme) -> setHostTheme(theme, scheme) }
  }

  /**
   * LafManager gets a closure built from the theme and the scheme as the look and feel to set.
   */
  private fun setHostTheme(theme: UITheme, scheme: EditorColorsScheme?) =
    LafManager.getInstance().setCurrentLookAndFeel(UnattendedHostRemoteControlHandlerSetHostThemeLafClosure(theme, scheme))
}
