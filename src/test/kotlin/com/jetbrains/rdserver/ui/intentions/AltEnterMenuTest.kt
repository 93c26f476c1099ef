/*
 * Builds the AltEnterMenu model for a guest from cached intentions, then previews and runs its
 * only item through the model's calls. The file is a temp .txt holding text, and the editor is
 * made on its document. A RunInspectionIntention given as an error fix must be left out of the
 * guest's menu, so exactly one item, the upper-case intention, is expected. The lifetime given to
 * createModel is ended in teardown before the application is cleared.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFile
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class AltEnterMenuTest {
  private val lifetime = LifetimeDefinition()
  private val project = Project("p", null)

  // upper-cases the file's text
  private val upperCase = object : IntentionAction {
    // text and familyName carry the same label, and isAvailable returns true, so nothing hides
    // this action.
    override val text = "Upper case"
    override val familyName = "Upper case"
    override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?) = true
    // Relies on the editor the menu passes in; the change goes straight into the document the test
    // reads back.
    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) = editor!!.document.setText(editor.document.text.uppercase())
  }

  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() {
    lifetime.terminate()
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `a guest's menu leaves out inspection runs, previews an item and runs it`() = runBlocking {
    val file = VirtualFile(Files.writeString(Files.createTempFile("menu", ".txt"), "text"))
    val editor = Editor(FileDocumentManager.getInstance().getDocument(file)!!, project)
    val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), isController = false))
    // Two candidates in two groups; single() below requires that only one of them reaches the
    // menu.
    val intentions = CachedIntentions(
      errorFixes = setOf(IntentionActionWithTextCaching(RunInspectionIntention("Inspect"))),
      intentions = setOf(IntentionActionWithTextCaching(upperCase)),
    )

    val model = AltEnterMenu(session, editor).createModel(lifetime, intentions)
    val item = model.items.value!!.items.single()
    assertEquals(RdPopupMenuItemKind.Intention, item.kind)

    // startSuspending sends the item id as the call's argument; the preview pairs the current text
    // with the text after the action.
    assertEquals(RdIntentionPreviewInfo("text", "TEXT"), model.previewItem.startSuspending(item.id))
    // Execution answers true, and afterwards the document holds the upper-cased text.
    assertEquals(true, model.executeItem.startSuspending(item.id))
    assertEquals("TEXT", editor.document.text)
  }
}
