package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.LafManager
import com.intellij.ide.ui.UITheme
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.util.application
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// what a controlling client may ask of the host: exit, restart, or take a theme
object UnattendedHostRemoteControlHandler {
  @Volatile
  private var flags = 0

  @JvmStatic
  fun flowFlags(): Int = flags

  fun exit(delayMillis: Int): Job =
    application.coroutineScope.launch(block = UnattendedHostRemoteControlHandlerCreateControlModelOnProtocolClosure1x1(delayMillis))

  fun restart(delayMillis: Int): Job =
    application.coroutineScope.launch(block = UnattendedHostRemoteControlHandlerCreateControlModelOnProtocolClosure2x1(delayMillis))

  fun setHostTheme(theme: UITheme, scheme: EditorColorsScheme?) =
    LafManager.getInstance().setCurrentLookAndFeel(UnattendedHostRemoteControlHandlerSetHostThemeLafClosure(theme, scheme))
}
