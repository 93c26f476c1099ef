/*
 * Checks two numbers handed to a guest: the remote settings session that BackendRemoteSettingsHost
 * publishes on each bind, and the ids that BackendXDebuggerConsoleViewConverter gives to consoles.
 * Neither test installs an Application.
 */
package com.jetbrains.rdserver.options

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ConsoleInfo
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import com.jetbrains.rdserver.debugger.serializer.BackendXDebuggerConsoleViewConverter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class RemoteSettingsAndConsoleTest {
  private val protocol = IProtocol("guest")
  private val guest = ClientAppSession(ClientId("guest"), isController = false).apply { putUserData(PROTOCOL_KEY, protocol) }

  @Test
  fun `each bind gives the client a new settings session`() = runBlocking {
    val host = BackendRemoteSettingsHost(guest)
    // Each bind returns a job that is joined, so the second bind starts only after the first has
    // finished.
    host.bind(this).join()
    host.bind(this).join()

    // Two binds leave a single entry under the key guest holding RemoteSettingsSession(2), so the
    // entry is replaced per bind and its number counts the binds.
    assertEquals(mapOf("guest" to RemoteSettingsSession(2)), protocol.remoteSettingsModel.remoteSettingsSessions)
  }

  @Test
  fun `each debugger console gets its own id`() = runBlocking {
    val converter = BackendXDebuggerConsoleViewConverter(ClientProjectSession(Project("p", null), guest))
    coroutineScope {
      // Two consoles with the same name must still get different ids, so the id cannot come from
      // the ConsoleInfo alone.
      assertNotEquals(converter.convertConsoleId(this, ConsoleInfo("Console")), converter.convertConsoleId(this, ConsoleInfo("Console")))
    }
  }
}
