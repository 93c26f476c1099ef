// Stand-in for the host IDE platform's popup and balloon listeners.
package com.intellij.openapi.ui.popup

import com.intellij.util.messages.Topic

class LightweightWindowEvent(val source: Any, val isOk: Boolean = false)

interface JBPopupListener {
  fun beforeShown(event: LightweightWindowEvent) {}
  fun onClosed(event: LightweightWindowEvent) {}
}

interface BalloonListener {
  fun balloonShown(balloon: Balloon)

  companion object {
    @JvmField
    val TOPIC: Topic<BalloonListener> = Topic(BalloonListener::class.java)
  }
}
