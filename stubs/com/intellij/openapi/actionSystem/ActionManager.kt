// Stand-in for the host IDE platform's action manager: actions registered in the plug-in descriptor, run by id.
package com.intellij.openapi.actionSystem

import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.openapi.project.Project

// where and for which project an action runs
class AnActionEvent(val project: Project?, val place: String)

abstract class AnAction {
  abstract fun actionPerformed(e: AnActionEvent)
}

// runs the wrapped action
open class AnActionWrapper(val delegate: AnAction) : AnAction() {
  override fun actionPerformed(e: AnActionEvent) = delegate.actionPerformed(e)
}

open class ActionManager {
  fun getAction(id: String): AnAction? = PluginDescriptor.extensions("action").firstOrNull { it.getAttribute("id") == id }?.let {
    PluginDescriptor.instantiate(it.getAttribute("class")) as AnAction
  }

  fun tryToExecute(action: AnAction, place: String) = action.actionPerformed(AnActionEvent(null, place))

  companion object {
    @JvmStatic
    fun getInstance(): ActionManager = com.intellij.openapi.components.service<ActionManager>()
  }
}
