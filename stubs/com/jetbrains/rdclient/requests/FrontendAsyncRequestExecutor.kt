// Stand-in for the rd client library: a session's queue of asynchronous requests to the host, by number.
package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import java.util.WeakHashMap

class FrontendAsyncRequestExecutor {
  // the number of the last request queued, or -1 before the first
  @Volatile
  var lastQueuedRequest: Long = -1L

  companion object {
    private val executors = WeakHashMap<ClientAppSession, FrontendAsyncRequestExecutor>()

    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor = synchronized(executors) {
      executors.getOrPut(session) { FrontendAsyncRequestExecutor() }
    }
  }
}
