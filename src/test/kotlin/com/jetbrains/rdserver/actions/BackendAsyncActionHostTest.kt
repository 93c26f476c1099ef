/*
 * Binds BackendAsyncActionHost and BackendAsyncRequestExecutor to freshly made models and calls
 * them as a client would. It then checks that a StatusBarTimestamp resolves to the editor
 * registered for the client's session.
 */
package com.jetbrains.rdserver.actions

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.ide.model.PresentationModel
import com.jetbrains.rdserver.actions.timestamps.StatusBarTimestamp
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost
import com.jetbrains.rdserver.requests.BackendAsyncRequestExecutor
import com.jetbrains.rdserver.requests.RetryTimestamp
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BackendAsyncActionHostTest {
  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  @Test
  fun `a client's action requests are answered from the registered actions, and a retry moves the generation on`() = runBlocking {
    val model = AsyncActionsModel()
    // Binding puts the host's handlers behind the model calls used below.
    BackendAsyncActionHost().bindWithModel(model)

    // The action with id "BackendRun" is reported enabled and visible with a null first field, and
    // the next line shows it has no children.
    assertEquals(PresentationModel(null, enabled = true, visible = true), model.updateAction.startSuspending(AsyncActionUpdateRequest("BackendRun")))
    assertEquals(emptyList<Any>(), model.getChildren.startSuspending(AsyncActionUpdateRequest("BackendRun")))

    val retry = RdCall<Unit, Unit>()
    val executor = BackendAsyncRequestExecutor().apply { bindWithModel(retry) }
    // A single retry call leaves globalRetryTimestamp at 1.
    retry.startSuspending(Unit)
    assertEquals(RetryTimestamp(1), executor.globalRetryTimestamp)
  }

  @Test
  fun `a status-bar timestamp gives the action the client's editor`() {
    val session = ClientProjectSession(Project("p", null), ClientAppSession(ClientId("guest"), isController = false))
    val editor = FileEditor("a.txt")
    // register hands back the id by which this editor is later looked up for the session.
    val id = BackendFileEditorHost.getInstance(session).register(editor)

    // getData is non-null here because the id was registered for this same session.
    val statusBar = StatusBarTimestamp(session, id).getData()!!

    assertSame(editor, statusBar.currentEditor)
    // The data also carries the session's project.
    assertSame(session.project, statusBar.project)
  }
}
