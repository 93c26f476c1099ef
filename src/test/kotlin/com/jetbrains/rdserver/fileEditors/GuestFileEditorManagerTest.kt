/*
 * Opens files through GuestFileEditorManager for a guest project session and records the open and
 * close events posted on the project's message bus. A text file must get a registered TextEditor
 * that closing unregisters and disposes. A directory must be opened and then closed again.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileEditorId
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class GuestFileEditorManagerTest {
  private val project = Project("p", null)
  private val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), isController = false))
  /**
   * Events are kept as text so a test can check order and file name in one comparison.
   */
  private val events = mutableListOf<String>()

  @BeforeEach
  fun start() {
    ApplicationManager.setApplication(Application())
    // The listener is subscribed after the application is installed and before any test opens a
    // file.
    project.messageBus.subscribe(GuestFileEditorManagerListener.TOPIC, object : GuestFileEditorManagerListener {
      override fun fileOpened(manager: GuestFileEditorManager, file: VirtualFile) { events.add("opened ${file.name}") }
      override fun fileClosed(manager: GuestFileEditorManager, file: VirtualFile) { events.add("closed ${file.name}") }
    })
  }

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  @Test
  fun `a guest's file opens in a registered text editor and closes with its composite, which unregisters and disposes it`() = runBlocking {
    val file = VirtualFile(Files.writeString(Files.createTempFile("guest", ".txt"), "text"))
    val manager = GuestFileEditorManager(session)

    val composite = manager.openFile(file, FileEditorOpenOptions(), isRequestedFromFrontend = true)
    // single() fails unless exactly one editor was made.
    val editor = composite.allEditors.single() as TextEditor
    assertEquals("text", editor.document.text)
    // The first editor registered in this session gets RdFileEditorId(1).
    assertSame(editor, BackendFileEditorHost.getInstance(session).getEditor(RdFileEditorId(1)))
    assertEquals(listOf("opened ${file.name}"), events)

    // Closing the composite posts the close event, removes the id from the host and disposes the
    // underlying editor.
    manager.closeComposite(composite)
    assertEquals(listOf("opened ${file.name}", "closed ${file.name}"), events)
    assertNull(BackendFileEditorHost.getInstance(session).getEditor(RdFileEditorId(1)))
    assertTrue(editor.editor.isDisposed)
  }

  @Test
  fun `a file no editor takes is closed again`() = runBlocking {
    val folder = VirtualFile(Files.createTempDirectory("folder"))
    // A directory gets no editor, so the manager posts closed right after opened.
    GuestFileEditorManager(session).openFile(folder, FileEditorOpenOptions(), isRequestedFromFrontend = true)

    assertEquals(listOf("opened ${folder.name}", "closed ${folder.name}"), events)
  }
}
