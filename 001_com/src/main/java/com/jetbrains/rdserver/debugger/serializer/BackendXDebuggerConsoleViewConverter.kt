package com.jetbrains.rdserver.debugger.serializer

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ConsoleInfo
import kotlinx.coroutines.CoroutineScope

// gives a debugger console view the id that the client shows it under, for as long as the scope lives
class BackendXDebuggerConsoleViewConverter(private val projectSession: ClientProjectSession) {
  /**
   * The same scope builds the closure and runs it. This suspends until the closure yields the id.
   */
  suspend fun convertConsoleId(lifetimeScope: CoroutineScope, consoleInfo: ConsoleInfo): Int =
    BackendXDebuggerConsoleViewConverterConvertConsoleIdClosure(projectSession, lifetimeScope, consoleInfo)(lifetimeScope)
}
