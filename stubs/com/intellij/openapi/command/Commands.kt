// Stand-in for the host IDE platform's commands: the command that runs now, and whether it is undo-transparent.
package com.intellij.openapi.command

import com.intellij.openapi.components.service

enum class UndoConfirmationPolicy { DEFAULT, REQUEST_CONFIRMATION, DO_NOT_REQUEST_CONFIRMATION }

open class CommandProcessor {
  // runs the command; the project's undo spy, as the plug-in descriptor names it, hears it start and finish
  fun executeCommand(project: com.intellij.openapi.project.Project, command: Runnable, name: String?, groupId: Any?) {
    val spy = project.getService(com.intellij.openapi.command.impl.UndoSpy::class.java)
    currentCommandName = name
    try {
      spy.commandStarted(project, UndoConfirmationPolicy.DEFAULT)
      command.run()
      spy.commandFinished(project, name, groupId, isUndoTransparentActionInProgress)
    }
    finally {
      currentCommandName = null
    }
  }

  @Volatile
  var currentCommandName: String? = null

  @Volatile
  var isUndoTransparentActionInProgress: Boolean = false

  companion object {
    @JvmStatic
    fun getInstance(): CommandProcessor = service()
  }
}
