/*
 * Tests the language-split service and the path from a changed project file to the guest's
 * projectExtrasModel. Setup installs an Application and registers the guest session, whose
 * protocol sits under PROTOCOL_KEY; teardown unregisters the session, exits the application and
 * clears it, in reverse order of setup. The second test opens a temporary project holding Main.kt,
 * obtains the guest's session for that project, then fires change events for the file until its
 * url appears in fileLanguages, and expects the language KT.
 */
package com.jetbrains.rdserver.lang

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.VirtualFileManager
import com.intellij.openapi.vfs.newvfs.events.VFileEvent
import com.jetbrains.codeWithMe.model.projectExtrasModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import java.nio.file.Files
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class LanguageSplitTest {
  private val application = Application()
  private val protocol = IProtocol("guest")
  private val guest = ClientAppSession(ClientId("guest"), isController = false).apply { putUserData(PROTOCOL_KEY, protocol) }

  @BeforeEach
  fun start() {
    ApplicationManager.setApplication(application)
    ClientSessionsManager.registerSession(guest)
  }

  @AfterEach
  fun stop() {
    ClientSessionsManager.unregisterSession(guest)
    application.exit()
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `the client learns the host's plug-in ids`() = runBlocking {
    // The host's own plug-in id must be in the list the service reports.
    assertTrue("com.jetbrains.rdserver" in service<RdLanguageSplitRpc>().getPluginIdList())
  }

  @Test
  fun `a changed file of the project reaches the client's project extras with its language`() = runBlocking {
    val folder = Files.createTempDirectory("project")
    val file = VirtualFile(Files.writeString(folder.resolve("Main.kt"), "fun main() {}"))
    val project = ProjectManager.getInstance().loadAndOpenProject(folder.toString())!!
    // Obtains the guest's session for this project, so the project's file changes have a client to
    // reach.
    ClientSessionsManager.getProjectSession(project, guest)
    val languages = protocol.projectExtrasModel.fileLanguages

    // The event is sent again every 20 ms until the url appears, so the test does not depend on
    // when delivery is set up; withTimeout fails the test after 5000 ms instead of looping
    // forever.
    withTimeout(5000) {
      while (file.url !in languages) {
        VirtualFileManager.getInstance().fireEvents(listOf(VFileEvent(file)))
        delay(20)
      }
    }
    assertEquals("KT", languages[file.url])
  }
}
