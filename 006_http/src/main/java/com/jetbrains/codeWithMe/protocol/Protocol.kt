package com.jetbrains.codeWithMe.protocol

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// the messages that the collaboration server's RPC calls take and give, sent as JSON

// the kind of wire a client came over
@Serializable
enum class Transport { TCP, QUIC, TURN }

/**
 * wraps one string, so it is sent as an object with a value field
 */
@Serializable
data class StringValue(val value: String)

@Serializable
data class SessionCredentials(val serverRsaPublicKey: String, val secret: String)

/**
 * the nullable fields have no defaults, so a null is still written out as a JSON null
 */
@Serializable
data class ClientConnectedInfo(
  val serverRsaPublicKey: String,
  val secret: String,
  val transport: Transport,
  val connectionClientId: String,
  val connectedClient: StringValue?,
  val connectedUser: StringValue?,
)

@Serializable
data class ClientDisconnectedInfo(
  val serverRsaPublicKey: String,
  val secret: String,
  val transport: Transport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
  val disconnectedClient: StringValue?,
  val disconnectedUser: StringValue?,
)

// what is reported when the session's own data can't be sent
@Serializable
data class BasicClientConnectedInfo(val transport: Transport, val connectionClientId: String)

/**
 * like BasicClientConnectedInfo, it leaves out the key, the secret and the client and user fields
 */
@Serializable
data class BasicClientDisconnectedInfo(val transport: Transport, val connectionTimeMs: Long, val disconnectReason: String, val connectionClientId: String)

// a call of a server method by name, and its answer
@Serializable
data class ServerCall(val method: String, val arguments: List<String>)

/**
 * result may be null, and a JSON null decodes to it
 */
@Serializable
data class ServerCallResult(val result: String?)

// a call that carries a typed payload, and its answer
@Serializable
data class TypedCall(val type: String, val payload: String)

@Serializable
data class TypedCallResult(val type: String, val payload: String)

// the token a one-time token is exchanged for
@Serializable
data class ClientToken(val token: String)

// writes and reads the protocol's messages as JSON
class ProtocolSerializer private constructor(val json: Json) {
  /**
   * json is public because these inline functions read it where they are called; T must be a
   * concrete type there so its serializer can be found
   */
  inline fun <reified T> serialize(value: T): String = json.encodeToString(value)

  inline fun <reified T> deserialize(text: String): T = json.decodeFromString(text)

  companion object {
    // unknown keys in an answer are skipped, so extra fields from the server do not break
    // decoding; a missing field without a default still throws
    private val INSTANCE = ProtocolSerializer(Json { ignoreUnknownKeys = true })

    fun instance(): ProtocolSerializer = INSTANCE
  }
}
