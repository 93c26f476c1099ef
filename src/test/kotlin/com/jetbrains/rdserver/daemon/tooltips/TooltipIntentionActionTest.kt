/*
 * Runs TooltipIntentionAction twice, once for an editor over a file's document and once for an
 * editor over a document with no file. The intention's record shows that only the first call
 * reaches the intention.
 */
package com.jetbrains.rdserver.daemon.tooltips

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.jetbrains.rd.actions.TooltipActionId
import java.nio.file.Files
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class TooltipIntentionActionTest {
  private val project = Project("p", null)
  private val invoked = mutableListOf<String>()
  /**
   * The intention records the name of the file it is invoked on; it dereferences file with !!, so
   * a call without a file would throw.
   */
  private val intention = object : IntentionAction {
    override val text = "Fix"
    override val familyName = "Fix"
    override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?) = true
    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
      invoked.add(file!!.virtualFile.name)
    }
  }

  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  @Test
  fun `the tooltip action runs its intention on the editor's file, and nothing without a file`() {
    val file = VirtualFile(Files.writeString(Files.createTempFile("tooltip", ".txt"), "text"))
    // The document comes from FileDocumentManager, which ties this editor to the temp file.
    val fileEditor = Editor(FileDocumentManager.getInstance().getDocument(file)!!, project)
    // A bare Document has no file behind it.
    val looseEditor = Editor(Document("scratch"), project)
    val event = AnActionEvent(project, "tooltip")

    // This call leaves invoked empty and throws nothing.
    TooltipIntentionAction(looseEditor, project, intention, TooltipActionId("Fix")).actionPerformed(event)
    TooltipIntentionAction(fileEditor, project, intention, TooltipActionId("Fix")).actionPerformed(event)

    assertEquals(listOf(file.name), invoked)
  }
}
