// Stand-in for the host IDE platform's themes and look-and-feel manager.
package com.intellij.ide.ui

import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfoImpl

class UITheme(val id: String, val name: String, val editorSchemeId: String?)

// told when the look and feel changes
fun interface LafManagerListener {
  fun lookAndFeelChanged(source: LafManager)

  companion object {
    @JvmField
    val TOPIC: com.intellij.util.messages.Topic<LafManagerListener> = com.intellij.util.messages.Topic(LafManagerListener::class.java)
  }
}

open class LafManager {
  @Volatile
  var currentLookAndFeel: UIThemeLookAndFeelInfoImpl? = null
    private set

  fun setCurrentLookAndFeel(lookAndFeel: UIThemeLookAndFeelInfoImpl) {
    currentLookAndFeel = lookAndFeel
  }

  companion object {
    @JvmStatic
    fun getInstance(): LafManager = com.intellij.openapi.components.service<LafManager>()
  }
}
