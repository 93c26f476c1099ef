/*
 * Opens a file for a guest session and watches the fileStructureModel on that guest's protocol.
 * While the tool window is visible, the structure must name the opened file and change after the
 * document is edited; once the tool window is hidden, it must reset.
 */
package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.StructureModel
import com.jetbrains.codeWithMe.model.fileStructureModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import com.jetbrains.rdserver.fileEditors.GuestFileEditorManager
import java.nio.file.Files
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BackendFileStructureHostTest {
  private val protocol = IProtocol("guest")
  /**
   * The protocol is stored under PROTOCOL_KEY so the host can reach the guest's model through the
   * session.
   */
  private val guest = ClientAppSession(ClientId("guest"), isController = false).apply { putUserData(PROTOCOL_KEY, protocol) }

  @BeforeEach
  fun start() {
    ApplicationManager.setApplication(Application())
    // The guest is registered after the application is installed, and is unregistered in stop
    // before the application is cleared.
    ClientSessionsManager.registerSession(guest)
  }

  @AfterEach
  fun stop() {
    ClientSessionsManager.unregisterSession(guest)
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `while the tool window is shown the structure follows the file the guest opened and its edits, and empties when it is hidden`() = runBlocking {
    val session = ClientSessionsManager.getProjectSession(Project("p", null), guest)
    val model = protocol.fileStructureModel
    // Polls every 10 ms for up to 5 s, so an update that lands later still counts and a missing
    // one fails.
    suspend fun await(expected: StructureModel) = withTimeout(5000) { while (model.structure.value != expected) delay(10) }
    val file = VirtualFile(Files.writeString(Files.createTempFile("structure", ".txt"), "text"))

    model.toolWindowVisible.set(true)
    GuestFileEditorManager(session).openFile(file, FileEditorOpenOptions(), isRequestedFromFrontend = true)
    await(StructureModel(file.name, 0))
    FileDocumentManager.getInstance().getDocument(file)!!.setText("more text")
    // Editing the text moves the second field from 0 to 1 while the file name stays.
    await(StructureModel(file.name, 1))

    model.toolWindowVisible.set(false)
    // Hiding the tool window resets the model to a null name and 0.
    await(StructureModel(null, 0))
  }
}
