package com.jetbrains.rdserver.debugger

import com.intellij.openapi.components.service
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.ConsoleInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// the consoles of a client's debugger views, by the ids the client knows them under, while their scopes live
class BackendConsoleInfoHost {
  private val consoles = ConcurrentHashMap<Int, ConsoleInfo>()
  private val ids = AtomicInteger()

  fun bindConsoleView(scope: CoroutineScope, consoleInfo: ConsoleInfo): Int {
    val id = ids.incrementAndGet()
    consoles[id] = consoleInfo
    scope.coroutineContext[Job]?.invokeOnCompletion { consoles.remove(id) }
    return id
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendConsoleInfoHost = session.service()
  }
}
