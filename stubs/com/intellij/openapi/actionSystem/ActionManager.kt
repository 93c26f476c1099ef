// Stand-in for the host IDE platform's action manager: actions registered in the plug-in descriptor, run by id.
package com.intellij.openapi.actionSystem

import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.openapi.project.Project

// where and for which project an action runs
class AnActionEvent(val project: Project?, val place: String)

// how an action shows: its text, and whether it is enabled and visible
class Presentation(var text: String? = null) {
  var isEnabled: Boolean = true
  var isVisible: Boolean = true
}

abstract class AnAction {
  val templatePresentation: Presentation = Presentation()

  abstract fun actionPerformed(e: AnActionEvent)
}

abstract class ActionGroup : AnAction() {
  abstract fun getChildren(e: AnActionEvent?): Array<AnAction>

  override fun actionPerformed(e: AnActionEvent) = Unit
}

open class DefaultActionGroup(vararg actions: AnAction) : ActionGroup() {
  private val children = actions.toMutableList()

  fun add(action: AnAction) {
    children.add(action)
  }

  fun addAll(vararg actions: AnAction) {
    children.addAll(actions)
  }

  fun removeAll() = children.clear()

  override fun getChildren(e: AnActionEvent?): Array<AnAction> = children.toTypedArray()
}

// a typed name under which actions find their context data
class DataKey<T> private constructor(val name: String) {
  companion object {
    @JvmStatic
    fun <T> create(name: String): DataKey<T> = DataKey(name)
  }
}


// runs the wrapped action
open class AnActionWrapper(val delegate: AnAction) : AnAction() {
  override fun actionPerformed(e: AnActionEvent) = delegate.actionPerformed(e)
}

open class ActionManager {
  fun getId(action: AnAction): String? = PluginDescriptor.extensions("action").firstOrNull { it.getAttribute("class") == action.javaClass.name }?.getAttribute("id")

  fun getAction(id: String): AnAction? = PluginDescriptor.extensions("action").firstOrNull { it.getAttribute("id") == id }?.let {
    PluginDescriptor.instantiate(it.getAttribute("class")) as AnAction
  }

  fun tryToExecute(action: AnAction, place: String) = action.actionPerformed(AnActionEvent(null, place))

  companion object {
    @JvmStatic
    fun getInstance(): ActionManager = com.intellij.openapi.components.service<ActionManager>()
  }
}

// a row of action buttons
interface ActionToolbar

// the keystrokes of an action, as their texts
class ShortcutSet(val keyStrokes: List<String>)

// a line between actions in a menu
class Separator : AnAction() {
  override fun actionPerformed(e: AnActionEvent) = Unit
}
