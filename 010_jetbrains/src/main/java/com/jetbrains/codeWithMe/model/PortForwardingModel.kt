package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

// port-forwarding calls between the host and a client
class PortForwardingModel {
  // the client opens this address in its browser
  val openUrlInBrowser: Signal<String> = Signal()

  // the client answers whether its users agree to forward the port
  val askReverseForwardingConfirmation: RdCall<Int, Boolean> = RdCall()
}

/**
 * one model per protocol, created on first read
 */
val IProtocol.portForwardingModel: PortForwardingModel
  get() = getOrCreateExtension(PortForwardingModel::class) { PortForwardingModel() }
