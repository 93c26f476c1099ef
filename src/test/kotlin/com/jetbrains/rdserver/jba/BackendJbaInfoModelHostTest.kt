/*
 * Checks that BackendJbaInfoModelHost, looked up for a guest session, passes licence calls to
 * handlers set on the protocol's jbaInfoModel and turns the replies and auth data into
 * JBAccountInfoService types. Each test installs a fresh Application before it runs and clears it
 * afterwards. Each test sets its handler on the model before calling the host, and the assertions
 * then read the answer back through the host.
 */
package com.jetbrains.rdserver.jba

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.IssueTrialLicenseParams
import com.jetbrains.rd.ide.model.JbaAuthData
import com.jetbrains.rd.ide.model.JbaUserModel
import com.jetbrains.rd.ide.model.LicenseListResultModel
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class BackendJbaInfoModelHostTest {
  private val protocol = IProtocol("client")
  /**
   * The protocol is stored in the session's user data under PROTOCOL_KEY, which is how the host
   * reaches the client model whose handlers the tests install.
   */
  private val session = ClientAppSession(ClientId("guest"), isController = false).apply { putUserData(PROTOCOL_KEY, protocol) }

  @BeforeEach
  fun startApplication() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stopApplication() = ApplicationManager.setApplication(null)

  @Test
  fun `a trial request goes to the client and its answer comes back`() = runBlocking {
    val requests = mutableListOf<IssueTrialLicenseParams>()
    // Records each request and answers with a one-licence list and a null error, so the test can
    // check both what was sent and what the host returns.
    protocol.jbaInfoModel.issueTrialLicense.set { requests.add(it); LicenseListResultModel(listOf("trial-1"), null) }

    val result = BackendJbaInfoModelHost.getInstance(session).issueTrialLicense("XY", listOf("consent"))

    // The host is called with code then consents, but the params hold consents then code, so the
    // host has to reorder them.
    assertEquals(listOf(IssueTrialLicenseParams(listOf("consent"), "XY")), requests)
    assertEquals(JBAccountInfoService.LicenseListResult.LicenseList(listOf("trial-1")), result)
  }

  @Test
  fun `a failed licence load and the signed-in user come through as the host's types`() = runBlocking {
    // A null list with an error message is a failed load, expected to come back as LoadFailed
    // carrying the same message.
    protocol.jbaInfoModel.getAvailableLicenses.set { LicenseListResultModel(null, "offline") }
    val host = BackendJbaInfoModelHost.getInstance(session)

    assertEquals(JBAccountInfoService.LicenseListResult.LoadFailed("offline"), host.getAvailableLicenses("XY"))

    // The auth data is set after the host exists, so userData and idToken must follow later
    // changes of the model's property, not only its value at creation.
    protocol.jbaInfoModel.jbaAuthData.set(JbaAuthData(JbaUserModel("42", "login", null, "Name"), "token"))
    assertEquals(JBAccountInfoService.JBAData("42", "login", null, "Name"), host.userData.value)
    assertEquals("token", host.idToken.value)
  }
}
