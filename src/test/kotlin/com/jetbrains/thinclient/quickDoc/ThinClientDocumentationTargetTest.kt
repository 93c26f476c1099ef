/*
 * Checks that a documentation target starts one quick-doc session with the host and reuses it for
 * links. The host model's session handler is replaced with one that counts calls and echoes the
 * asked offset. The session it returns answers link lookups by echoing the url.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationResult
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.getQuickDocHostModel
import com.jetbrains.rdclient.client.getFrontendProjectSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientDocumentationTargetTest {
  @Test
  fun `the host's documentation is asked once per target, and a link leads to the documentation of its element`() = runBlocking {
    val project = Project("p", null)
    val protocol = project.getFrontendProjectSession().protocolModel
    var sessions = 0
    // Each call counts one session and renders the request's offset into the returned HTML.
    protocol.getQuickDocHostModel().startQuickDocSession.set { request ->
      sessions++
      QuickDocSession(QuickDocElementInfo("<b>doc at ${request.offset}</b>", null, null)).apply {
        // Link lookups run on the session, not through a new startQuickDocSession call.
        fetchInfoByLink.set { url -> QuickDocElementInfo("<i>$url</i>", null, null) }
      }
    }
    // The target points at offset 7 in text control 1 of file 1.
    val target = ThinClientDocumentationTarget(ThinClientEditorDocumentationTargetProvider(project), TextControlId(RdFileId(1), 1), 7)

    // The offset 7 reaches the host, so the HTML reads "doc at 7".
    assertEquals("<b>doc at 7</b>", html(target.computeDocumentation()))
    // The non-null assertion fails the test if the link does not resolve.
    val linked = target.resolveLink("psi_element://other")!!.target
    assertEquals("<i>psi_element://other</i>", html(linked.computeDocumentation()))
    // Still 1 after computing two documentations, so the linked target reused the first session.
    assertEquals(1, sessions)
  }

  /**
   * Any result other than AsyncDocumentation fails the cast; the supplier's null result gives null
   * HTML.
   */
  private suspend fun html(result: DocumentationResult?): String? =
    ((result as DocumentationResult.AsyncDocumentation).supplier())?.html
}
