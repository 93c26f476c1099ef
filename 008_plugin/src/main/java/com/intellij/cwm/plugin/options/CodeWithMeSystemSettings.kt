package com.intellij.cwm.plugin.options

import kotlinx.coroutines.flow.MutableStateFlow

// the system-wide collaboration settings: the lobby server in use, unset until it is known
class CodeWithMeSystemSettings {
  /**
   * null until a lobby server is known, so collectors must handle null
   */
  val currentConfig: MutableStateFlow<LobbyServerConfiguration?> = MutableStateFlow(null)
}
