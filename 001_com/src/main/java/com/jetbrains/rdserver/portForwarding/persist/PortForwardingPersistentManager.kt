package com.jetbrains.rdserver.portForwarding.persist

import com.intellij.openapi.components.service
import java.util.concurrent.CopyOnWriteArraySet

// a port forwarded from the host, as it is kept between sessions
data class ForwardedPortInfo(val hostPort: Int, val name: String? = null)

// a port forwarded from the client, as it is kept between sessions
data class ReverseForwardedPortInfo(val clientPort: Int, val name: String? = null)

// the forwarded ports that are kept between sessions
class PortForwardingPersistentManager {
  /**
   * Copy-on-write sets, so callers can iterate while ports are saved or removed. The data classes
   * compare by port and name, so saving the same port twice keeps it once.
   */
  val directPorts: MutableSet<ForwardedPortInfo> = CopyOnWriteArraySet()
  val reversePorts: MutableSet<ReverseForwardedPortInfo> = CopyOnWriteArraySet()

  /**
   * Saving a port that is already kept has no effect.
   */
  fun saveDirectPort(info: ForwardedPortInfo) {
    directPorts.add(info)
  }

  fun removeDirectPort(info: ForwardedPortInfo) {
    directPorts.remove(info)
  }

  fun saveReversePort(info: ReverseForwardedPortInfo) {
    reversePorts.add(info)
  }

  fun removeReversePort(info: ReverseForwardedPortInfo) {
    reversePorts.remove(info)
  }

  companion object {
    fun getInstance(): PortForwardingPersistentManager = service()
  }
}
