package com.jetbrains.rdserver.connection.links

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.Property

// the links a client can join this host by, as the starter last printed them
class ConnectionLinks {
  /**
   * Both links are null until update is first called.
   */
  val httpLink: Property<String?> = Property(null)
  val gatewayLink: Property<String?> = Property(null)

  /**
   * The two links are set one after the other, so an observer of httpLink can briefly see the new
   * http link beside the old gateway one.
   */
  fun update(http: String, gateway: String) {
    httpLink.set(http)
    gatewayLink.set(gateway)
  }

  companion object {
    @JvmStatic
    fun getInstance(): ConnectionLinks = service<ConnectionLinks>()
  }
}
