package com.intellij.cwm.host.reporting

import com.jetbrains.codeWithMe.client.ClientDescriptor
import java.security.MessageDigest

// hears that a guest connected or disconnected
interface GuestConnectionListener {
  fun guestConnected(transport: String, clientAnonymizedInstallId: String, connectedClientMoniker: String?, connectedUserSubject: String?)

  fun guestDisconnected(transport: String, clientConnectionDurationInMillis: Long, disconnectReason: String,
                        clientAnonymizedInstallId: String, disconnectedClientMoniker: String?, disconnectedUserSubject: String?)
}

// a short name for a client that does not give away its user
object ClientMonikers {
  /**
   * null when the descriptor has no user subject; otherwise the first 6 bytes of the subject's
   * SHA-256 as lowercase hex, always 12 characters, and the same subject always gives the same
   * moniker
   */
  @JvmStatic
  fun getMoniker(descriptor: ClientDescriptor): String? = descriptor.getUserSubject()?.let { subject ->
    MessageDigest.getInstance("SHA-256").digest(subject.toByteArray()).take(6).joinToString("") { "%02x".format(it) }
  }
}
