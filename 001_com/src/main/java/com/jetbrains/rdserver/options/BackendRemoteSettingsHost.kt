package com.jetbrains.rdserver.options

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.codeWithMe.model.RemoteSettingsModel
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.rdserver.core.protocol
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// opens settings sessions for a client: the settings windows the host shows for it
class BackendRemoteSettingsHost(private val session: ClientAppSession) {
  /**
   * Read through the protocol on each access.
   */
  val model: RemoteSettingsModel get() = session.protocol.remoteSettingsModel

  // the client's entry in the model's sessions
  val key: String get() = session.clientId.value

  private val sessionIds = AtomicInteger()

  /**
   * Session numbers start at 1 and count per host instance.
   */
  fun createNewSession(): RemoteSettingsSession = RemoteSettingsSession(sessionIds.incrementAndGet())

  // starts a new settings session for the client
  fun bind(scope: CoroutineScope): Job = scope.launch { BackendRemoteSettingsHostBindClosure1x1(this@BackendRemoteSettingsHost)(this) }

  companion object {
    // marks the root pane of a settings window that the host shows for a client
    const val SETTINGS_HOST_WINDOW_KEY = "BackendRemoteSettingsHost.window"
  }
}
