package com.jetbrains.rdserver.portForwarding.utils

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The map is concurrent, so ids can be added, read and removed from any thread.
 */
object PortForwardingSessionUtils {
  // the port suggestions shown to clients, by id
  val sessionsMap: MutableMap<UUID, Any> = ConcurrentHashMap()
}
