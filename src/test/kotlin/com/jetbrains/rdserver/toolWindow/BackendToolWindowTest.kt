/*
 * Builds a backend tool window for a guest's project session, registers it with the project's
 * BackendServerToolWindowManager and checks show, activate and hide. The factory fills the window
 * with one content, and the window id, its label and that content are all named Problems. The
 * BeToolWindow model carries the state the client sees, so show and hide are checked through its
 * state property moving between Visible and Hidden. The lifetime handed to the window is ended in
 * teardown before the application is cleared.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowAnchor
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.nio.file.Files
import javax.swing.JLabel
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BackendToolWindowTest {
  private val lifetime = LifetimeDefinition()

  /**
   * Adds one content whose display name matches the title the test expects the window to show.
   */
  private val factory = object : ToolWindowFactory {
    override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) =
      toolWindow.contentManager.addContent(Content(JLabel("content"), "Problems"))
  }

  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() {
    lifetime.terminate()
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `a client's tool window is shown with its content, activated and hidden through the manager`() {
    val project = ProjectManager.getInstance().loadAndOpenProject(Files.createTempDirectory("tw").toString())!!
    val session = ClientProjectSession(project, ClientAppSession(ClientId("guest"), isController = false))
    val model = BeToolWindow(BeLabel("Problems"), BeToolWindowAnchor.Bottom, canCloseContents = true, sideTool = false)
    // The model, factory and lifetime all go to the window, which is then registered together with
    // the same model, so state changes on the window land in that model.
    val toolWindow = BackendToolWindow("Problems", session, model, factory, lifetime)
    (ToolWindowManager.getInstance(project) as BackendServerToolWindowManager).registerToolWindow(toolWindow, model)

    // Runs the window calls with the guest's client id current, matching the session the window
    // was created for.
    ClientId.withClientId(session.clientId) {
      toolWindow.show(null)
      assertEquals(BeToolWindowState.Visible, model.state.value)
      assertEquals("Problems", toolWindow.title)

      // activate with no callback, autoFocusContents true and forced false must leave the window
      // active.
      toolWindow.activate(null, true, false)
      assertTrue(toolWindow.isActive)

      toolWindow.hide(null)
      assertEquals(BeToolWindowState.Hidden, model.state.value)
    }
  }
}
