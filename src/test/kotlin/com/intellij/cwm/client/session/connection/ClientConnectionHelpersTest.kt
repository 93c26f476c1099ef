/*
 * Checks that fetchLobbyConfiguration waits while no lobby configuration is set, then completes
 * with the first value put into the settings' current configuration.
 */
package com.intellij.cwm.client.session.connection

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class ClientConnectionHelpersTest {
  @Test
  fun `the lobby configuration is the first one that is set`() = runBlocking {
    val settings = CodeWithMeSystemSettings()
    val fetched = async { fetchLobbyConfiguration(settings) }
    // yield lets the async coroutine start and suspend on runBlocking's single thread before the
    // check below.
    yield()
    // Not being complete shows the fetch is waiting instead of returning the unset value.
    assertFalse(fetched.isCompleted)
    settings.currentConfig.value = LobbyServerConfiguration("https://lobby.example")
    assertEquals(LobbyServerConfiguration("https://lobby.example"), fetched.await())
  }
}
