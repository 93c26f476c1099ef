/*
 * Builds the server calls. Each request subclass fixes its path and turns its payload into JSON
 * once, in its constructor, through the shared protocol serializer. RpcEndpoint turns the URI into
 * a base address that the path is appended to.
 */
package com.intellij.cwm.client.http.requests

import com.jetbrains.codeWithMe.protocol.BasicClientConnectedInfo
import com.jetbrains.codeWithMe.protocol.BasicClientDisconnectedInfo
import com.jetbrains.codeWithMe.protocol.ClientConnectedInfo
import com.jetbrains.codeWithMe.protocol.ClientDisconnectedInfo
import com.jetbrains.codeWithMe.protocol.ProtocolSerializer
import com.jetbrains.codeWithMe.protocol.ServerCall
import com.jetbrains.codeWithMe.protocol.SessionCredentials
import com.jetbrains.codeWithMe.protocol.StringValue
import com.jetbrains.codeWithMe.protocol.TypedCall
import java.net.URI

// the server a request goes to
class RpcEndpoint(private val uri: URI) {
  /**
   * Trailing slashes are trimmed, so a base ending in '/' joined with '/serverCall' gives one
   * slash between them, not two.
   */
  fun baseUrl(): String = uri.toString().trimEnd('/')
}

// one call to the server: where it goes, how it is sent and the JSON it carries
abstract class RpcRequest(private val uri: URI, private val path: String, private val body: String) {
  fun endpoint(): RpcEndpoint = RpcEndpoint(uri)
  fun path(): String = path
  /**
   * These members are final, so every request class here is a POST with a JSON content type and no
   * extra headers.
   */
  fun method(): String = "POST"
  fun contentType(): String = "application/json"
  fun headers(): Map<String, String> = emptyMap()
  fun body(): String = body
}

/**
 * One serializer shared by all request classes; each constructor below calls it while building its
 * superclass arguments.
 */
private val serializer = ProtocolSerializer.instance()

/**
 * The connected and disconnected reports carry the session's key and secret; the basic variants
 * below send only transport, client id and timing.
 */
class ClientConnectedRequest(uri: URI, info: ClientConnectedInfo) : RpcRequest(uri, "/clientConnected", serializer.serialize(info))

class ClientDisconnectedRequest(uri: URI, info: ClientDisconnectedInfo) : RpcRequest(uri, "/clientDisconnected", serializer.serialize(info))

class BasicClientConnectedRequest(uri: URI, info: BasicClientConnectedInfo) : RpcRequest(uri, "/basicClientConnected", serializer.serialize(info))

class BasicClientDisconnectedRequest(uri: URI, info: BasicClientDisconnectedInfo) : RpcRequest(uri, "/basicClientDisconnected", serializer.serialize(info))

class ServerCallRequest(uri: URI, call: ServerCall) : RpcRequest(uri, "/serverCall", serializer.serialize(call))

class TypedCallRequest(uri: URI, call: TypedCall) : RpcRequest(uri, "/typedCall", serializer.serialize(call))

class RefreshSessionRequest(uri: URI, credentials: SessionCredentials) : RpcRequest(uri, "/refreshSession", serializer.serialize(credentials))

/**
 * The bare token is wrapped in StringValue, so the body is a JSON object with a value field rather
 * than a lone string.
 */
class OneTimeTokenRequest(uri: URI, oneTimeToken: String) : RpcRequest(uri, "/oneTimeToken", serializer.serialize(StringValue(oneTimeToken)))
