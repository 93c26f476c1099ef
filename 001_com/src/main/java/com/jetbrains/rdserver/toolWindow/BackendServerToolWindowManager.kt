/*
 * Keeps the tool windows of all clients of a project in one map keyed by client id and tool window
 * id. Each ToolWindowManager call is answered for the client whose ClientId is current, so the
 * same id can name a different window for each client. Showing, hiding and activating only set the
 * state in the window's model, after initializing the window and its content unless it is being
 * hidden. With no current client, lookups find nothing and state changes do nothing.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.impl.ToolWindowManagerImpl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowAnchor
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.platform.util.lifetime
import java.util.concurrent.ConcurrentHashMap

// the clients' tool windows of a project; each call works on the tool windows of the current client
class BackendServerToolWindowManager(private val project: Project) : ToolWindowManagerImpl() {
  private val toolWindows = ConcurrentHashMap<Pair<ClientId, String>, Pair<BackendToolWindow, BeToolWindow>>()

  private fun current(id: String): Pair<BackendToolWindow, BeToolWindow>? = ClientId.currentOrNull?.let { toolWindows[it to id] }

  private fun setState(id: String, state: BeToolWindowState) {
    val (toolWindow, model) = current(id) ?: return
    // Content is created only on a change to a visible or active state, so hiding a window never
    // creates it.
    if (state != BeToolWindowState.Hidden) {
      toolWindow.init()
      toolWindow.createContentIfNeeded()
    }
    model.state.set(state)
  }

  // the client's tool window, shown as the model tells the client
  fun registerToolWindow(toolWindow: BackendToolWindow, model: BeToolWindow) {
    toolWindows[toolWindow.session.clientId to toolWindow.id] = toolWindow to model
    // init runs with the window's own client as current, whatever client the caller runs under.
    ClientId.withClientId(toolWindow.session.clientId) { toolWindow.init() }
  }

  // a tool window of the current client, made from the task and hidden until it is shown
  override fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow {
    val session = ClientSessionsManager.getProjectSession(project, ClientId.current) ?: error("no session of ${ClientId.current} in ${project.name}")
    // The model's anchor is the entry whose name equals the task's anchor name, ignoring case;
    // first throws if no entry matches.
    val model = BeToolWindow(BeLabel(task.id), BeToolWindowAnchor.entries.first { it.name.equals(task.anchor.name, ignoreCase = true) },
                             canCloseContents = false, sideTool = false)
    return BackendToolWindow(task.id, session, model, task.contentFactory, project.lifetime).also { registerToolWindow(it, model) }
  }

  override fun isActiveToolWindow(id: String): Boolean = current(id)?.second?.state?.value == BeToolWindowState.Active

  override fun showToolWindow(id: String) {
    // Only a hidden window is made visible, so showing an active window leaves it active.
    if (current(id)?.second?.state?.value == BeToolWindowState.Hidden) setState(id, BeToolWindowState.Visible)
  }

  override fun hideToolWindow(id: String, hideSide: Boolean) = setState(id, BeToolWindowState.Hidden)

  override fun activateToolWindow(id: String, runnable: Runnable?, autoFocusContents: Boolean) {
    setState(id, BeToolWindowState.Active)
    runnable?.run()
  }

  override fun unregisterToolWindow(id: String) {
    // Removes only the current client's window with this id; other clients keep theirs.
    ClientId.currentOrNull?.let { toolWindows.remove(it to id) }
  }

  override val toolWindowIds: Array<String>
    get() = toolWindows.keys.filter { it.first == ClientId.currentOrNull }.map { it.second }.toTypedArray()

  override fun getToolWindow(id: String): ToolWindow? = current(id)?.first

  // the host's own tool window with the id; the host here shows none
  fun getHostToolWindow(id: String): ToolWindow? = null
}
