package com.jetbrains.codeWithMe.model

import com.intellij.ide.ui.UITheme
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

// what a controlling client asks of the unattended host
class CodeWithMeUnattendedHostControlModel {
  // exit, or restart, after this many milliseconds
  val exit: Signal<Int> = Signal()
  val restart: Signal<Int> = Signal()

  // the theme the host takes, with its editor scheme
  val hostTheme: Signal<Pair<UITheme, EditorColorsScheme?>> = Signal()

  // the session with the host, while there is one
  val session: Property<RemoteControlSession?> = Property(null)

  // the client's licensing state, as the licensing facade writes it
  val licensingFacadeJson: Property<String?> = Property(null)
}

/**
 * one model per protocol: the first read creates it and later reads return the same one
 */
val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = getOrCreateExtension(CodeWithMeUnattendedHostControlModel::class) { CodeWithMeUnattendedHostControlModel() }
