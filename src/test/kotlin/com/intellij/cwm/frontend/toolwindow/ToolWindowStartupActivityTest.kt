package com.intellij.cwm.frontend.toolwindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ToolWindowStartupActivityTest {
  private val session = ClientAppSession(ClientId.localId, isController = true).apply { putUserData(PROTOCOL_KEY, IProtocol("host")) }

  @BeforeEach
  fun start() {
    ApplicationManager.setApplication(Application())
    ClientSessionsManager.registerSession(session)
  }

  @AfterEach
  fun stop() {
    FrontendProcessInfo.isGuest = false
    ClientSessionsManager.unregisterSession(session)
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `only a guest's process registers the collaboration tool window, hidden`() = runBlocking {
    val project = ProjectManager.getInstance().loadAndOpenProject(Files.createTempDirectory("cwm").toString())!!
    val manager = ToolWindowManager.getInstance(project)
    ThinClientCodeWithMeToolWindowStartupActivity().execute(project)
    assertNull(manager.getToolWindow("CodeWithMe"))

    FrontendProcessInfo.isGuest = true
    ThinClientCodeWithMeToolWindowStartupActivity().execute(project)
    assertEquals(listOf("CodeWithMe"), manager.toolWindowIds.toList())
    assertFalse(manager.getToolWindow("CodeWithMe")!!.isVisible)
  }
}
