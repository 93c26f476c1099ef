/*
 * Calls the "BackendRun" action as a guest before and after the guest is given full run access,
 * and once more outside any client id. It then reads which executors the project's
 * ExecutionManager started.
 */
package com.jetbrains.rdserver.execution

import com.intellij.codeWithMe.ClientId
import com.intellij.execution.ExecutionManager
import com.intellij.execution.executors.DefaultRunExecutor
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class AbstractRunDebugActionTest {
  private val project = Project("p", null)
  private val guest = ClientAppSession(ClientId("guest"), isController = false)
  private val event = AnActionEvent(project, "test")

  @BeforeEach
  fun start() {
    ApplicationManager.setApplication(Application())
    ClientSessionsManager.registerSession(guest)
  }

  @AfterEach
  fun stop() {
    ClientSessionsManager.unregisterSession(guest)
    ApplicationManager.setApplication(null)
  }

  @Test
  fun `the run action refuses a guest without full access and runs once access is granted`() {
    val action = ActionManager.getInstance().getAction("BackendRun")!!
    // runs is read once here; the later assertion shows that runs started afterwards appear in
    // this same list.
    val runs = ExecutionManager.getInstance(project).startedRuns

    // The guest has no full access yet, so the action starts nothing.
    ClientId.withClientId(guest.clientId) { action.actionPerformed(event) }
    assertEquals(emptyList<Any>(), runs)

    // Access is granted on the guest's session for this project.
    ClientPermissionManager.getInstance(ClientProjectSession(project, guest)).runAccess = RunAccessLevel.FullAccess
    ClientId.withClientId(guest.clientId) { action.actionPerformed(event) }
    // Called without withClientId, the action also runs, giving the second DefaultRunExecutor
    // entry.
    action.actionPerformed(event)
    assertEquals(listOf(DefaultRunExecutor, DefaultRunExecutor), runs)
  }
}
