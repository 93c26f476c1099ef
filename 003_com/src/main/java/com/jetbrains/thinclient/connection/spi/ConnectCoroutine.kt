/*
 * Connects the tab's runtime with the token, passing a callback that refreshes that same tab.
 */
package com.jetbrains.thinclient.connection.spi

internal class ConnectCoroutine(
  private val manager: SessionManager,
  private val tabId: Int,
  private val token: String,
) {
  operator fun invoke() {
    val runtime = manager.runtimeFor(tabId)
    manager.connect(runtime, token) { manager.refresh(tabId) }
  }
}
