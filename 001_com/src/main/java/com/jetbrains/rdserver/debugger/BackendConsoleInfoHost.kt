package com.jetbrains.rdserver.debugger

import com.intellij.openapi.components.service
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ConsoleInfo
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

// the consoles of a client's debugger views: each gets an id the client knows it under
class BackendConsoleInfoHost {
  private val ids = AtomicInteger()

  /**
   * Ids start at 1 and are never reused. Neither the scope nor the console info affects the id.
   */
  fun bindConsoleView(scope: CoroutineScope, consoleInfo: ConsoleInfo): Int = ids.incrementAndGet()

  companion object {
    // One instance per project session, taken from that session's services.
    fun getInstance(session: ClientProjectSession): BackendConsoleInfoHost = session.service()
  }
}
