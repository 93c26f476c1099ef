/*
 * Checks that ClientCausalityRequestInterceptor.interceptCallRequest hands back the very same
 * CallRequest object in two cases: with no frontend session stored on the application, and with a
 * controller session stored under FRONTEND_SESSION_KEY.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.client.FRONTEND_SESSION_KEY
import fleet.rpc.core.RpcMessage
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ClientCausalityRequestInterceptorTest {
  /**
   * One application instance is kept so the test can put user data on the same object that start
   * installs.
   */
  private val application = Application()

  @BeforeEach
  fun start() = ApplicationManager.setApplication(application)

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  @Test
  fun `a call goes out as it is without a client clock or a queued request`() = runBlocking {
    val request = RpcMessage.CallRequest("call")
    assertSame(request, ClientCausalityRequestInterceptor.interceptCallRequest(request))

    // assertSame checks identity, so a copied but equal request would fail here.
    application.putUserData(FRONTEND_SESSION_KEY, ClientAppSession(ClientId("client"), isController = true))
    assertSame(request, ClientCausalityRequestInterceptor.interceptCallRequest(request))
  }
}
