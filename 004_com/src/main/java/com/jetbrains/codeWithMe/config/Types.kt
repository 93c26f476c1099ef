/*
 * Serializable configuration types: a connection kind, small wrappers for names, a URL and string
 * maps, and a serializer that stores a URI as its string form.
 */
package com.jetbrains.codeWithMe.config

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
enum class ConnectionKind { DIRECT, RELAY }

@Serializable
data class Capability(val name: String)

@Serializable
data class FeatureFlags(val name: String)

@Serializable
data class Link(val url: String)

/**
 * The empty-map default makes the field optional, so input without values decodes to no entries
 * instead of failing.
 */
@Serializable
data class Options(val values: Map<String, String> = emptyMap())

@Serializable
data class Bundle(val name: String)

@Serializable
data class ClientSettings(val values: Map<String, String> = emptyMap())

// writes a URI as its string
object UriSerializer : KSerializer<URI> {
  /**
   * A primitive string kind, so formats such as JSON write the URI as a plain string rather than
   * an object.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.net.URI", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: URI) = encoder.encodeString(value.toString())

  /**
   * Parsed with the URI constructor, so a malformed string throws URISyntaxException while
   * decoding.
   */
  override fun deserialize(decoder: Decoder): URI = URI(decoder.decodeString())
}
