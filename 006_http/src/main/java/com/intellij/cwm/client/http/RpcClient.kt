package com.intellij.cwm.client.http

import com.jetbrains.codeWithMe.protocol.ClientToken
import com.jetbrains.codeWithMe.protocol.ServerCall
import com.jetbrains.codeWithMe.protocol.ServerCallResult
import com.jetbrains.codeWithMe.protocol.Transport
import com.jetbrains.codeWithMe.protocol.TypedCall
import com.jetbrains.codeWithMe.protocol.TypedCallResult
import java.io.IOException
import java.net.URI

// the calls a client makes to the collaboration server
interface RpcClient {
  /**
   * the server address this client sends its calls to
   */
  val uri: URI

  fun onClientConnected(transport: Transport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)

  fun onClientDisconnected(transport: Transport, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String, disconnectedClientMoniker: String?, disconnectedUserSubject: String?)

  /**
   * a ServerCall names a method and passes its arguments as strings
   */
  fun sendRequest(request: ServerCall): ServerCallResult

  /**
   * a TypedCall and its result each carry a type name and a string payload
   */
  fun sendTypedRequest(request: TypedCall): TypedCallResult

  fun refreshSession()

  /**
   * gives back a ClientToken in exchange for the one-time token
   */
  fun exchangeOneTimeToken(oneTimeToken: String): ClientToken
}

// where the server is
open class RpcClientConfig(private val serverUrl: String) {
  fun serverUrl(): String = serverUrl
}

// a client of a session: the session's key and secret go with its reports
class SessionClientConfig(serverUrl: String, private val serverRsaPublicKey: String, private val secret: String) : RpcClientConfig(serverUrl) {
  fun serverRsaPublicKey(): String = serverRsaPublicKey

  fun secret(): String = secret
}

// a client that holds only a one-time token to exchange
class OneTimeTokenClientConfig(serverUrl: String) : RpcClientConfig(serverUrl)

// the answer of a call that returns nothing
@kotlinx.serialization.Serializable
object EmptyResponse

// the server has nothing at the called address
class NotFoundException(message: String?, cause: Throwable) : IOException(message, cause)
