package com.intellij.platform.split.connection.network.quic

// a STUN or TURN server; without a port the protocol's default one is used
data class StunTurnUrl(val protocol: Protocol, val host: String, val port: Int? = null) {
  /**
   * 3478 is the standard STUN and TURN port for both UDP and TCP.
   */
  val portNotNull: Int get() = port ?: 3478

  enum class Protocol { UDP, TCP }
}
