package com.jetbrains.thinclient.connection.spi

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectCoroutineTest {
  @Test
  fun `a tab's session is connected with its token, and only that tab is refreshed`() {
    val manager = SessionManager()
    ConnectCoroutine(manager, 3, "token")()
    assertEquals("token", manager.runtimeFor(3).token)
    assertTrue(manager.runtimeFor(3).refreshed)
    assertFalse(manager.runtimeFor(4).refreshed)
  }
}
