package com.intellij.platform.split.connection.impl.transport.info

import com.intellij.platform.split.connection.TransportType

// how a client's connection came: its transport
class ClientConnectionInfo(private val transportType: TransportType) {
  fun getTransportType(): TransportType = transportType
}
