package com.jetbrains.rdserver.ports

// which ports the host may listen on
sealed interface PortSpec {
  val candidates: IntProgression
}

class FixedPort(val port: Int) : PortSpec {
  /**
   * A one-element range, so the caller tries exactly this port.
   */
  override val candidates: IntProgression get() = port..port
}

class PortRange(val range: IntRange) : PortSpec {
  /**
   * An empty range yields no candidates at all.
   */
  override val candidates: IntProgression get() = range
}

object DefaultPorts {
  // the first free port of this range is taken
  @JvmField
  val DEFAULT: PortSpec = PortRange(5990..5999)
}
