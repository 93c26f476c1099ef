/*
 * Tests the startup activity that registers the collaboration tool window. Nothing is registered
 * while the process is not a guest. Once FrontendProcessInfo.isGuest is set, a hidden window
 * appears whose list shows users as they register with the project's UserManager. Each test
 * installs a fresh Application and registers a local controller session carrying a protocol. stop
 * undoes this in reverse order and resets the guest flag.
 */
package com.intellij.cwm.frontend.toolwindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import java.nio.file.Files
import javax.swing.JList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ToolWindowStartupActivityTest {
  /**
   * A local controller session with a protocol stored under PROTOCOL_KEY.
   */
  private val session = ClientAppSession(ClientId.localId, isController = true).apply { putUserData(PROTOCOL_KEY, IProtocol("host")) }

  @BeforeEach
  fun start() {
    // The application is set first and the session registered after; stop undoes both in reverse
    // order.
    ApplicationManager.setApplication(Application())
    ClientSessionsManager.registerSession(session)
  }

  @AfterEach
  fun stop() {
    // The guest flag is static, so it is set back to false for later tests.
    FrontendProcessInfo.isGuest = false
    ClientSessionsManager.unregisterSession(session)
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `only a guest's process registers the collaboration tool window, hidden, which lists the users as they join`() = runBlocking {
    // A project from a new temporary directory; the !! fails the test if opening returns null.
    val project = ProjectManager.getInstance().loadAndOpenProject(Files.createTempDirectory("cwm").toString())!!
    val manager = ToolWindowManager.getInstance(project)
    ThinClientCodeWithMeToolWindowStartupActivity().execute(project)
    // Not a guest yet, so the activity runs but registers no window.
    assertNull(manager.getToolWindow("CodeWithMe"))

    FrontendProcessInfo.isGuest = true
    ThinClientCodeWithMeToolWindowStartupActivity().execute(project)
    // The same activity, now in a guest process, registers exactly one window.
    assertEquals(listOf("CodeWithMe"), manager.toolWindowIds.toList())
    val window = manager.getToolWindow("CodeWithMe")!!
    // The window is registered hidden and is shown only by the call below.
    assertFalse(window.isVisible)

    window.show(null)
    // The window's single content is a JList, whose model is read directly.
    val users = (window.contentManager.contents.single().component as JList<*>).model
    // A user registered after the window is shown still appears, so the list follows the user
    // manager rather than a copy taken at startup.
    UserManager.getInstance(project).registerUser(LifetimeDefinition(), RdUserModel(RdUserId("alice"), "Alice", 1))
    assertEquals(listOf("Alice"), (0 until users.size).map { users.getElementAt(it) })
  }
}
