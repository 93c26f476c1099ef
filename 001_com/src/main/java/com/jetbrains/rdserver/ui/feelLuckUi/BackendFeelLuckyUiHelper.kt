package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.components.service
import com.intellij.openapi.client.ClientAppSession

// marks work a client started from its UI, and lets a component popup be built while it runs
class BackendFeelLuckyUiHelper {
  @Volatile
  var currentMarker: Any? = null
    private set

  @Volatile
  var componentPopupsAllowed: Boolean = false
    private set

  fun <T> allowComponentPopup(action: () -> T): T {
    // The previous value is restored rather than false, so an inner call keeps the outer
    // permission until the outer call ends.
    val previous = componentPopupsAllowed
    componentPopupsAllowed = true
    try {
      return action()
    }
    finally {
      componentPopupsAllowed = previous
    }
  }

  fun <T> executeWithUiInteractionMarker(marker: Any, action: () -> T): T {
    val previous = currentMarker
    // The previous marker is restored in finally even when the action throws, so nested markers
    // unwind in order.
    currentMarker = marker
    try {
      return action()
    }
    finally {
      currentMarker = previous
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }
}
