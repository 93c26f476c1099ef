package com.intellij.cwm.plugin.options

// the lobby server that sessions are joined through
data class LobbyServerConfiguration(val serverUrl: String) {
  companion object {
    /**
     * kept in the companion, so one tag serves the whole process
     */
    private var debugTag: String? = null

    @JvmStatic
    fun setDebugTag(tag: String) {
      debugTag = tag
    }
  }
}
