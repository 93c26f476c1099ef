/*
 * On start, the starter passes its own arguments through the external command line path. It then
 * runs a follow-up closure inside a coroutine scope, and start waits for that scope. External
 * command lines are handled on the EDT by a closure that gets the second argument and this
 * starter.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModernApplicationStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// shows the dialog, or runs the action, that the command line names, then exits once the IDE is idle
internal class ShowDialogStarter : ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    processExternalCommandLine(args, null)
    // coroutineScope returns only after every coroutine the closure launches in it has finished.
    coroutineScope { ShowDialogStarterStartClosure2().invoke(this) }
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  /**
   * getOrNull(1) yields null when fewer than two arguments are given, and the first argument is
   * never passed on.
   */
  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    withContext(Dispatchers.EDT, ShowDialogStarterProcessExternalCommandLineClosure2(args.getOrNull(1), this))

  fun invokeAction(actionId: String) {
    // Fails when no action is registered under the id. The starter's simple class name is given as
    // the place the action runs from.
    val action = ActionManager.getInstance().getAction(actionId) ?: error("no action $actionId")
    ActionManager.getInstance().tryToExecute(action, ShowDialogStarter::class.java.simpleName)
  }
}
