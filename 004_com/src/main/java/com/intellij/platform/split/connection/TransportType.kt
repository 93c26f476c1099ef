package com.intellij.platform.split.connection

// the kind of transport a creator makes, by its id
enum class TransportType(val stringId: String) {
  /**
   * stringId is the transport's id as text; each constant has its own.
   */
  TCP("tcp"),
  QUIC("quic"),
  TURN("turn"),
}
