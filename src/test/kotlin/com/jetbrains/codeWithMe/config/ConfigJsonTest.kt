/*
 * Decodes, encodes and decodes again SessionParams and ConnectionInfo with kotlinx.serialization,
 * checking equality after each round trip and the JSON form of a URI.
 */
package com.jetbrains.codeWithMe.config

import java.net.URI
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConfigJsonTest {
  @Test
  fun `session and connection documents round-trip through JSON`() {
    // ignoreUnknownKeys lets the "extra" field below be skipped instead of failing the decode.
    val json = Json { ignoreUnknownKeys = true }
    val params = json.decodeFromString(SessionParams.serializer(), """{"host":"127.0.0.1","token":"t","extra":1}""")
    assertEquals(SessionParams(host = "127.0.0.1", token = "t"), params)
    // Encoding and then decoding must give back an equal object.
    assertEquals(params, json.decodeFromString(SessionParams.serializer(), json.encodeToString(SessionParams.serializer(), params)))

    val info = ConnectionInfo(name = "host", primaryUri = URI("tcp://127.0.0.1:5990"), secondaryUri = URI("http://127.0.0.1/join"),
                              capabilities = setOf(Capability("lux")), links = listOf(Link("http://127.0.0.1/join")))
    val text = json.encodeToString(ConnectionInfo.serializer(), info)
    // The URI is written as its plain string form.
    assertEquals(true, text.contains("\"primaryUri\":\"tcp://127.0.0.1:5990\""))
    assertEquals(info, json.decodeFromString(ConnectionInfo.serializer(), text))
  }
}
