package com.intellij.platform.split.connection.network.turn.attribute

import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.XorMappedAddressAttribute
import org.ice4j.message.Message

/**
 * getMappedAddress casts without a check, so a message lacking XOR-MAPPED-ADDRESS throws instead
 * of returning null.
 */
object TurnAttributeCollector {
  // the address a server saw the request come from, as its XOR-MAPPED-ADDRESS attribute gives it
  fun getMappedAddress(message: Message): TransportAddress =
    (message.getAttribute(Attribute.XOR_MAPPED_ADDRESS) as XorMappedAddressAttribute).getAddress(message.transactionID)
}
