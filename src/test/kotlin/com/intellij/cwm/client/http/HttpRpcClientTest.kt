/*
 * Runs HttpRpcClient against an in-process HTTP server on the loopback interface and checks both
 * sides of each call. It checks the JSON body the client posts to each path and the value the
 * client makes of the server's answer. The server handler runs on a server thread, so it keeps the
 * last body per path in a concurrent map. It answers 404 for any path without a canned reply. Each
 * test gets a new server on a free port, and the server is stopped after the test.
 */
package com.intellij.cwm.client.http

import com.jetbrains.codeWithMe.protocol.ClientToken
import com.jetbrains.codeWithMe.protocol.ServerCall
import com.jetbrains.codeWithMe.protocol.ServerCallResult
import com.jetbrains.codeWithMe.protocol.Transport
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class HttpRpcClientTest {
  // a local server that answers each known path and remembers what was posted to it
  private val received = ConcurrentHashMap<String, String>()
  /**
   * Canned JSON replies by request path; any other path gets 404.
   */
  private val answers = mapOf("/clientConnected" to "{}", "/serverCall" to """{"result":"42"}""", "/oneTimeToken" to """{"token":"t-1"}""")
  /**
   * Port 0 lets the system pick a free port, which is read back for the URL; a backlog of 0 means
   * the system default.
   */
  private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
    createContext("/") { exchange ->
      val path = exchange.requestURI.path
      // Only the last body per path is kept, so each test reads what its own call posted.
      received[path] = exchange.requestBody.readAllBytes().decodeToString()
      val answer = answers[path]?.toByteArray()
      // A length of -1 declares no response body, which the 404 case needs.
      exchange.sendResponseHeaders(if (answer == null) 404 else 200, answer?.size?.toLong() ?: -1)
      // The body stream is closed in both cases, which ends the exchange.
      exchange.responseBody.use { if (answer != null) it.write(answer) }
    }
    start()
  }
  private val url = "http://127.0.0.1:${server.address.port}/"

  @AfterEach
  fun stop() = server.stop(0)

  @Test
  fun `a connected client is reported with the session's key and secret`() {
    HttpRpcClient(SessionClientConfig(url, "key", "secret")).onClientConnected(Transport.TURN, "c1", "moniker", null)
    // The expected body fixes the field order, wraps the client in a value object and writes the
    // absent user as null.
    assertEquals("""{"serverRsaPublicKey":"key","secret":"secret","transport":"TURN","connectionClientId":"c1","connectedClient":{"value":"moniker"},"connectedUser":null}""",
                 received["/clientConnected"])
  }

  @Test
  fun `a server call gives the server's result, and an unknown address is NotFoundException`() {
    val client = HttpRpcClient(RpcClientConfig(url))
    // The result string 42 from the server is wrapped in a ServerCallResult.
    assertEquals(ServerCallResult("42"), client.sendRequest(ServerCall("answer", listOf("a"))))
    assertEquals("""{"method":"answer","arguments":["a"]}""", received["/serverCall"])
    // The typed call goes to a path with no canned answer, so its 404 becomes NotFoundException.
    assertThrows(NotFoundException::class.java) { client.sendTypedRequest(com.jetbrains.codeWithMe.protocol.TypedCall("t", "p")) }
  }

  @Test
  fun `a one-time token is exchanged for a client token`() {
    assertEquals(ClientToken("t-1"), HttpRpcClient(OneTimeTokenClientConfig(url)).exchangeOneTimeToken("once"))
    // The one-time token is posted wrapped as a value object, and the token in the reply becomes
    // the ClientToken.
    assertEquals("""{"value":"once"}""", received["/oneTimeToken"])
  }
}
