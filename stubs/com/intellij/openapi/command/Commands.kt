// Stand-in for the host IDE platform's commands: the command that runs now, and whether it is undo-transparent.
package com.intellij.openapi.command

import com.intellij.openapi.components.service

enum class UndoConfirmationPolicy { DEFAULT, REQUEST_CONFIRMATION, DO_NOT_REQUEST_CONFIRMATION }

open class CommandProcessor {
  @Volatile
  var currentCommandName: String? = null

  @Volatile
  var isUndoTransparentActionInProgress: Boolean = false

  companion object {
    @JvmStatic
    fun getInstance(): CommandProcessor = service()
  }
}
