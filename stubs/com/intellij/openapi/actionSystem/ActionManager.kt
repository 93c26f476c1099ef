// Stand-in for the host IDE platform's action manager: actions registered in the plug-in descriptor, run by id.
package com.intellij.openapi.actionSystem

import com.intellij.ide.plugins.PluginDescriptor

abstract class AnAction {
  abstract fun actionPerformed(place: String)
}

open class ActionManager {
  fun getAction(id: String): AnAction? = PluginDescriptor.extensions("action").firstOrNull { it.getAttribute("id") == id }?.let {
    PluginDescriptor.instantiate(it.getAttribute("class")) as AnAction
  }

  fun tryToExecute(action: AnAction, place: String) = action.actionPerformed(place)

  companion object {
    @JvmStatic
    fun getInstance(): ActionManager = com.intellij.openapi.components.service<ActionManager>()
  }
}
