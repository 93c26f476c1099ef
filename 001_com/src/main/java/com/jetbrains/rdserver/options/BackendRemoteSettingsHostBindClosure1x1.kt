/*
 * A suspendable callback that creates a new session through the host and stores it in the host
 * model's session map under the host's key.
 */
package com.jetbrains.rdserver.options

import kotlinx.coroutines.CoroutineScope

internal class BackendRemoteSettingsHostBindClosure1x1(private val host: BackendRemoteSettingsHost) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    host.model.remoteSettingsSessions[host.key] = host.createNewSession()
  }
}
