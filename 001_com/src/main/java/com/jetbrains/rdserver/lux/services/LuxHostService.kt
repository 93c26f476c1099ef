package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.components.service

class LuxHostService {
  // while set, the welcome frame waits until a client shows it
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxHostService = service<LuxHostService>()
  }
}
