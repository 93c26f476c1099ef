package com.intellij.platform.split.connection.wire.stats.storage

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.R.R.R.TrafficMeter
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlin.time.Duration

// the wires of the connected clients, with their state and transport
interface WireStorage {
  val entries: Collection<WireStat>

  fun findEntry(clientId: ClientId): WireStat?

  fun findClient(clientId: ClientId): TransportClient?
}

class WireStat(val connection: WireConnection)

class WireConnection(val model: WireModel)

interface WireModel {
  val connected: IPropertyView<Boolean>
  val connectionState: IPropertyView<Any>
  val transportClient: TransportClient?
}

// the client side of a transport: its traffic, and the delay added to each packet
class TransportClient(val trafficMeter: TrafficMeter, val delaySimulator: DelaySimulator)

class DelaySimulator {
  /**
   * Volatile, so a delay set on one thread is seen on other threads without locking.
   */
  @Volatile
  var delay: Duration = Duration.ZERO
    /**
     * Written only through setDelay.
     */
    private set

  fun setDelay(value: Duration) {
    delay = value
  }
}
