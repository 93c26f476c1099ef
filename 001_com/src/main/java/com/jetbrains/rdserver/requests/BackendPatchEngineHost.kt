/*
 * Gives each client session its own patch engine and coroutine scope; getEngine looks the service
 * up for the session and returns its engine.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.components.service
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.requests.RdPatchEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

// a client's patch engine, and the scope its patch sessions run in
class BackendPatchEngineHost {
  val engine = RdPatchEngine()
  /**
   * With SupervisorJob, one failing child coroutine does not cancel its siblings in the scope.
   */
  val scope = CoroutineScope(SupervisorJob())

  companion object {
    fun getInstance(session: ClientAppSession): BackendPatchEngineHost = session.service()
  }
}

fun getEngine(session: ClientAppSession): RdPatchEngine = BackendPatchEngineHost.getInstance(session).engine
