/*
 * Serializable record of one connection: name, two URIs, capabilities and links are required,
 * while description, settings, token, port and flags default to null.
 */
package com.jetbrains.codeWithMe.config

import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
data class ConnectionInfo(
  val name: String,
  val description: String? = null,

  @Serializable(UriSerializer::class) val primaryUri: URI,
  @Serializable(UriSerializer::class) val secondaryUri: URI,

  val settings: ClientSettings? = null,

  val capabilities: Set<Capability>,

  val token: String? = null,
  val links: List<Link>,

  val port: Int? = null,
  val options: FeatureFlags? = null,
) {
  /**
   * An empty companion gives extensions a ConnectionInfo.Companion receiver.
   */
  companion object
}
