/*
 * Describes a transport that has a name and type and connects asynchronously within a given
 * lifetime, yielding transport info or null.
 */
package com.intellij.platform.split.connection.impl.transport.channel

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.impl.transport.BaseTransport
import com.jetbrains.rd.util.lifetime.Lifetime

interface Transport2 : BaseTransport {
  val transportName: String

  val transportType: TransportType

  suspend fun connect(transportLifetime: Lifetime): TransportInfo?
}
