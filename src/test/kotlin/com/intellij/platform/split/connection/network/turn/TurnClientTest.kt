/*
 * Feeds hand-built ice4j STUN messages into TurnClient's response closures. An allocation success
 * response is passed through, and one lacking XOR-RELAYED-ADDRESS is rejected. A channel-bind
 * success marks that channel active in the client's channel table, while other channel numbers
 * stay pending.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.data.ChannelState
import kotlinx.coroutines.runBlocking
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.message.MessageFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class TurnClientTest {
  private val peer = TransportAddress("127.0.0.1", 40000, Transport.UDP)

  @Test
  fun `success responses activate the allocation and bind the channel, and an allocation needs its relayed address`() = runBlocking {
    val client = TurnClient()
    val request = MessageFactory.createAllocateRequest()
    // STUN transaction IDs are 12 bytes; any fixed bytes work as long as request and response
    // share them.
    request.transactionID = ByteArray(12) { it.toByte() }
    val relayed = TransportAddress("127.0.0.1", 50000, Transport.UDP)
    val response = MessageFactory.createAllocationResponse(request, TransportAddress("127.0.0.1", 3478, Transport.UDP), relayed,
                                                           request.transactionID, 120)
    // The response carries the request's transaction ID, which ties it to that request.
    response.transactionID = request.transactionID

    assertSame(response, TurnClientAllocateTurnRequestClosure1x1(client).invoke(response))
    val withoutRelayedAddress = MessageFactory.createAllocationResponse(request, TransportAddress("127.0.0.1", 3478, Transport.UDP), relayed,
                                                                        request.transactionID, 120)
    withoutRelayedAddress.removeAttribute(Attribute.XOR_RELAYED_ADDRESS)
    assertThrows(IllegalArgumentException::class.java) {
      // assertThrows takes a plain lambda, so the suspending invoke needs its own runBlocking
      // inside it.
      runBlocking { TurnClientAllocateWithAuthTurnRequestClosure1x1(client).invoke(withoutRelayedAddress) }
    }

    val bound = MessageFactory.createChannelBindResponse()
    // 0x4000 is the lowest channel number TURN allows.
    TurnClientChannelBindRequestClosure1x1(client, 0x4000.toChar(), peer).invoke(bound)
    val channel = client.getOrPutChannelInfo(0x4000.toChar(), peer)
    assertEquals(ChannelState.ACTIVE, channel.state.get())
    // A channel number that was never bound gets a fresh entry that starts PENDING.
    assertEquals(ChannelState.PENDING, client.getOrPutChannelInfo(0x4001.toChar(), peer).state.get())
  }
}
