/*
 * Serializable pair of host and client id for a client's connection.
 */
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import kotlinx.serialization.Serializable
import java.net.URI

// which client connected to which host
@Serializable
data class ClientFingerprint(val host: String, val clientId: String) {
  companion object {
    /**
     * A URI with no host falls back to its whole text.
     */
    fun from(uri: URI, clientId: String): ClientFingerprint = ClientFingerprint(uri.host ?: uri.toString(), clientId)
  }
}
