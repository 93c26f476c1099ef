package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.data.ChannelState
import kotlinx.coroutines.runBlocking
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.message.MessageFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TurnClientTest {
  private val peer = TransportAddress("127.0.0.1", 40000, Transport.UDP)

  @Test
  fun `success responses activate the allocation, bind the channel and permit the peer`() = runBlocking {
    val client = TurnClient()
    val request = MessageFactory.createAllocateRequest()
    request.transactionID = ByteArray(12) { it.toByte() }
    val relayed = TransportAddress("127.0.0.1", 50000, Transport.UDP)
    val response = MessageFactory.createAllocationResponse(request, TransportAddress("127.0.0.1", 3478, Transport.UDP), relayed,
                                                           request.transactionID, 120)
    response.transactionID = request.transactionID
    val before = System.currentTimeMillis()

    assertSame(response, TurnClientAllocateTurnRequestClosure1x1(client).invoke(response))
    assertEquals(relayed, client.relayedAddress)
    assertTrue(client.allocationExpiresAtMillis in before + 119_000..before + 121_000)

    val bound = MessageFactory.createChannelBindResponse()
    TurnClientChannelBindRequestClosure1x1(client, 0x4000.toChar(), peer).invoke(bound)
    val channel = client.getOrPutChannelInfo(0x4000.toChar(), peer)
    assertEquals(ChannelState.ACTIVE, channel.state.get())
    assertTrue(channel.expiresAtMillis > before)
    assertEquals(ChannelState.PENDING, client.getOrPutChannelInfo(0x4001.toChar(), peer).state.get())

    assertFalse(client.hasPermission(peer))
    TurnClientCreatePermissionRequestClosure1x1(client, peer).invoke(MessageFactory.createCreatePermissionResponse())
    assertTrue(client.hasPermission(TransportAddress("127.0.0.1", 40001, Transport.UDP)))
  }
}
