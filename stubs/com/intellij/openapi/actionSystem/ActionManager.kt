// Stand-in for the host IDE platform's action manager: actions registered in the plug-in descriptor, run by id.
package com.intellij.openapi.actionSystem

import com.intellij.ide.plugins.PluginDescriptor
import com.intellij.openapi.project.Project

// where and for which project an action runs, with the presentation, data and input event it runs with
class AnActionEvent(
  val project: Project?,
  val place: String,
  val presentation: Presentation = Presentation(),
  val dataContext: com.intellij.openapi.actionSystem.DataSnapshot? = null,
  val inputEvent: java.awt.event.InputEvent? = null,
) {
  val actionManager: ActionManager get() = ActionManager.getInstance()

  companion object {
    // The ui kind is ignored here, where the platform keeps it on the event.
    @JvmStatic
    fun createEvent(context: com.intellij.openapi.actionSystem.DataSnapshot, presentation: Presentation, place: String, uiKind: ActionUiKind,
                    inputEvent: java.awt.event.InputEvent?): AnActionEvent =
      AnActionEvent(context.get(CommonDataKeys.PROJECT), place, presentation, context, inputEvent)
  }
}

// where an action is shown
enum class ActionUiKind { TOOLBAR, MAIN_MENU, POPUP }

// how an action shows: its text, icon and client properties, and whether it is enabled and visible; changes are told to listeners
class Presentation(text: String? = null) {
  private val changes = java.beans.PropertyChangeSupport(this)
  private val clientProperties = java.util.concurrent.ConcurrentHashMap<com.intellij.openapi.util.Key<*>, Any>()

  var text: String? = text
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange("text", old, value)
    }

  var icon: javax.swing.Icon? = null
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange("icon", old, value)
    }

  /**
   * Changes to these two fire no property change, unlike the platform, whose presentation tells
   * listeners of them too.
   */
  var isEnabled: Boolean = true
  var isVisible: Boolean = true

  fun <T> getClientProperty(key: com.intellij.openapi.util.Key<T>): T? = @Suppress("UNCHECKED_CAST") (clientProperties[key] as T?)

  fun <T> putClientProperty(key: com.intellij.openapi.util.Key<T>, value: T?) {
    val old = if (value == null) clientProperties.remove(key) else clientProperties.put(key, value)
    changes.firePropertyChange(key.toString(), old, value)
  }

  fun addPropertyChangeListener(listener: java.beans.PropertyChangeListener) = changes.addPropertyChangeListener(listener)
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
    /**
     * Each call makes a new key, and keys match by instance only, where the platform returns the
     * one key kept for a name.
     */
    @JvmStatic
    fun <T> create(name: String): DataKey<T> = DataKey(name)
  }
}


// runs the wrapped action
open class AnActionWrapper(val delegate: AnAction) : AnAction() {
  override fun actionPerformed(e: AnActionEvent) = delegate.actionPerformed(e)
}

open class ActionManager {
  /**
   * Matched by class name, so ids sharing a class give the first, where the platform keys ids by
   * the registered instance.
   */
  fun getId(action: AnAction): String? = PluginDescriptor.extensions("action").firstOrNull { it.getAttribute("class") == action.javaClass.name }?.getAttribute("id")

  /**
   * Makes a new instance on each call, where the platform returns the one registered action.
   */
  fun getAction(id: String): AnAction? = PluginDescriptor.extensions("action").firstOrNull { it.getAttribute("id") == id }?.let {
    PluginDescriptor.instantiate(it.getAttribute("class")) as AnAction
  }

  /**
   * Runs the action at once, with no project or data, and skips its update, where the platform
   * updates it first and runs it only when enabled.
   */
  fun tryToExecute(action: AnAction, place: String) = action.actionPerformed(AnActionEvent(null, place))

  companion object {
    @JvmStatic
    fun getInstance(): ActionManager = com.intellij.openapi.components.service<com.intellij.openapi.actionSystem.ex.ActionManagerEx>()
  }
}

// a row of action buttons
interface ActionToolbar {
  fun updateActionsAsync()

  companion object {
    @JvmField
    val DEFAULT_MINIMUM_BUTTON_SIZE: java.awt.Dimension = java.awt.Dimension(22, 22)

    // the toolbar the component is in; toolbars are not made here
    @JvmStatic
    fun findToolbarBy(component: java.awt.Component): ActionToolbar? = generateSequence(component) { it.parent }.filterIsInstance<ActionToolbar>().firstOrNull()
  }
}

// a component that shows an action as a button, and its state
interface ActionButtonComponent {
  fun getPopState(): Int

  companion object {
    const val NORMAL: Int = 0
    const val POPPED: Int = 1
    const val PUSHED: Int = -1
    const val SELECTED: Int = 2
  }
}

// the keystrokes of an action, as their texts
class ShortcutSet(val keyStrokes: List<String>)

object CommonShortcuts {
  @JvmField val ESCAPE: ShortcutSet = ShortcutSet(listOf("ESCAPE"))
  @JvmField val ENTER: ShortcutSet = ShortcutSet(listOf("ENTER"))
}

// where an action's update runs
enum class ActionUpdateThread { EDT, BGT }

// a line between actions in a menu
class Separator : AnAction() {
  override fun actionPerformed(e: AnActionEvent) = Unit
}
