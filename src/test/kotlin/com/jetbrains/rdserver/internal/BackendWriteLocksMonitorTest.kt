/*
 * Opens a project with a guest session and subscribes to the writeLockAcquired signal of that
 * session's protocol model. It then runs one write action and checks the single report it
 * produces.
 */
package com.jetbrains.rdserver.internal

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.ProjectManager
import java.nio.file.Files
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import com.jetbrains.rdserver.core.protocolModel
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BackendWriteLocksMonitorTest {
  private val application = Application()
  /**
   * The protocol under PROTOCOL_KEY gives the session a protocolModel to report through.
   */
  private val guest = ClientAppSession(ClientId("guest"), isController = false).apply { putUserData(PROTOCOL_KEY, IProtocol("guest")) }

  @BeforeEach
  fun start() {
    ApplicationManager.setApplication(application)
    ClientSessionsManager.registerSession(guest)
  }

  @AfterEach
  fun stop() {
    ClientSessionsManager.unregisterSession(guest)
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `each write action is reported to the client with its holder`() {
    val project = ProjectManager.getInstance().loadAndOpenProject(Files.createTempDirectory("locks").toString())!!
    val session = ClientSessionsManager.getProjectSession(project, guest)
    val reports = mutableListOf<WriteLockInfo>()
    // Lifetime.Eternal keeps the subscription for the whole test.
    session.protocolModel.writeLockAcquired.advise(Lifetime.Eternal) { reports.add(it) }
    // A lambda has its own class, whose name identifies the holder in the report.
    val action = { "written" }

    application.runWriteAction(action)

    // There must be exactly one report, carrying the lambda's class name in both lists.
    assertEquals(listOf(WriteLockInfo(listOf(action.javaClass.name), listOf(action.javaClass.name))), reports)
  }
}
