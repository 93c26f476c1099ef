package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.util.Key
import com.jetbrains.codeWithMe.model.ConsoleInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// the consoles of a client's debugger views, by the ids the client knows them under, while their scopes live
class BackendConsoleInfoHost {
  private val consoles = ConcurrentHashMap<Int, ConsoleInfo>()
  private val ids = AtomicInteger()

  val boundConsoles: Map<Int, ConsoleInfo> get() = consoles

  fun bindConsoleView(scope: CoroutineScope, consoleInfo: ConsoleInfo): Int {
    val id = ids.incrementAndGet()
    consoles[id] = consoleInfo
    scope.coroutineContext[Job]?.invokeOnCompletion { consoles.remove(id) }
    return id
  }

  companion object {
    private val KEY = Key.create<BackendConsoleInfoHost>("BackendConsoleInfoHost")

    fun getInstance(session: ClientProjectSession): BackendConsoleInfoHost =
      synchronized(session) { session.getUserData(KEY) ?: BackendConsoleInfoHost().also { session.putUserData(KEY, it) } }
  }
}
