// Stand-in for the host IDE platform's mod commands: what an intention asks the IDE to do, and the executor that does it.
package com.intellij.modcommand

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

// where a command runs: the project, and the file it was made for
class ActionContext(val project: Project, val file: VirtualFile?)

sealed interface ModCommand {
  companion object {
    @JvmStatic
    fun error(message: String): ModCommand = ModDisplayMessage(message, isError = true)

    @JvmStatic
    fun nop(): ModCommand = ModNothing
  }
}

class ModCompositeCommand(private val commands: List<ModCommand>) : ModCommand {
  fun commands(): List<ModCommand> = commands
}
class ModDisplayMessage(val messageText: String, val isError: Boolean) : ModCommand
object ModNothing : ModCommand
class ModUpdateFileText(val file: VirtualFile, val oldText: String, val newText: String) : ModCommand
class ModCreateFile(val file: VirtualFile, val text: String) : ModCommand
class ModDeleteFile(val file: VirtualFile) : ModCommand
class ModMoveFile(val file: VirtualFile, val target: VirtualFile) : ModCommand
class ModNavigate(val file: VirtualFile, val offset: Int) : ModCommand
class ModHighlight(val file: VirtualFile, val ranges: List<IntRange>) : ModCommand
class ModCopyToClipboard(val content: String) : ModCommand
class ModOpenUrl(val url: String) : ModCommand
class ModChooseAction(val title: String, val actions: List<ModCommand>) : ModCommand
class ModShowConflicts(val conflicts: List<String>, val nextStep: ModCommand) : ModCommand
class ModEditOptions<T>(val title: String, val options: T) : ModCommand
class ModStartRename(val file: VirtualFile, val offset: Int) : ModCommand
class ModStartTemplate(val file: VirtualFile, val text: String) : ModCommand
class ModUpdateReferences(val file: VirtualFile) : ModCommand
class ModUpdateSystemOptions(val options: Map<String, Any?>) : ModCommand

interface ModCommandExecutor {
  sealed interface BatchExecutionResult {
    object Success : BatchExecutionResult
    class Error(val message: String) : BatchExecutionResult
  }

  fun executeInteractively(context: ActionContext, command: ModCommand, editor: com.intellij.openapi.editor.Editor?)

  fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult

  companion object {
    @JvmStatic
    fun getInstance(): ModCommandExecutor = service()
  }
}
