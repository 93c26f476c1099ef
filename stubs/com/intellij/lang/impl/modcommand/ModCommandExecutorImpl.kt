// Stand-in for the host IDE platform's mod-command executor: file edits are written, an error message fails the batch, other commands need the host's UI and do nothing here.
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager

open class ModCommandExecutorImpl : ModCommandExecutor {
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    executeInBatch(context, command)
  }

  /**
   * Unlike the platform executor, creating, deleting or moving files and other commands report
   * success here without being done; only text updates take effect.
   */
  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult = when (command) {
    is ModCompositeCommand -> command.commands().map { executeInBatch(context, it) }
      .firstOrNull { it is ModCommandExecutor.BatchExecutionResult.Error } ?: ModCommandExecutor.BatchExecutionResult.Success
    is ModDisplayMessage ->
      if (command.isError) ModCommandExecutor.BatchExecutionResult.Error(command.messageText) else ModCommandExecutor.BatchExecutionResult.Success
    is ModUpdateFileText -> {
      FileDocumentManager.getInstance().getDocument(command.file)?.setText(command.newText)
      ModCommandExecutor.BatchExecutionResult.Success
    }
    else -> ModCommandExecutor.BatchExecutionResult.Success
  }
}
