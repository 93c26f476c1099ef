package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.requests.RdPatchEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

// a client's patch engine, and the scope its patch sessions run in
class BackendPatchEngineHost private constructor() {
  val engine = RdPatchEngine()
  val scope = CoroutineScope(SupervisorJob())

  companion object {
    private val KEY = Key.create<BackendPatchEngineHost>("BackendPatchEngineHost")

    fun getInstance(session: ClientAppSession): BackendPatchEngineHost =
      synchronized(session) { session.getUserData(KEY) ?: BackendPatchEngineHost().also { session.putUserData(KEY, it) } }
  }
}

fun getEngine(session: ClientAppSession): RdPatchEngine = BackendPatchEngineHost.getInstance(session).engine
