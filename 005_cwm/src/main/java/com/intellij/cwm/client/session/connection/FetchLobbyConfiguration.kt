/*
 * Suspends until the settings flow offers a non-null lobby server configuration, then returns that
 * first one.
 */
package com.intellij.cwm.client.session.connection

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import kotlinx.coroutines.flow.first

internal suspend fun fetchLobbyConfiguration(codeWithMeSystemSettings: CodeWithMeSystemSettings): LobbyServerConfiguration {
  // first skips null emissions, so the !! only narrows the type; if the flow completes without a
  // match, first throws NoSuchElementException.
  return codeWithMeSystemSettings.currentConfig.first() { it != null }!!
}
