/*
 * Opens two UdpChannel instances on loopback sockets, sends a ping one way and a pong back to the
 * address the ping arrived from. It then checks that receive on a channel nobody sends to throws
 * ReceiveTimeoutException.
 */
package com.intellij.udp.transport

import com.intellij.comm.transport.Packet
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class UdpChannelTest {
  /**
   * Port 0 lets the system pick a free port, so runs do not collide over a fixed one.
   */
  private fun loopbackSocket() = DatagramSocket(InetSocketAddress(InetAddress.getLoopbackAddress(), 0))

  @Test
  fun `packets go over loopback in both directions, and a receive without a packet times out`() {
    UdpChannel(loopbackSocket(), 2000).use { first ->
      UdpChannel(loopbackSocket(), 2000).use { second ->
        first.send(Packet("ping".toByteArray(), second.localAddress, 0))
        val ping = second.receive(0)
        assertArrayEquals("ping".toByteArray(), ping.data)
        // The reported source is the sender's socket address, so it can serve directly as the
        // reply destination.
        assertEquals((first.localAddress as UdpAddress).socketAddress, (ping.address as UdpAddress).socketAddress)
        second.waitFor()

        second.send(Packet("pong".toByteArray(), ping.address, 0))
        assertArrayEquals("pong".toByteArray(), first.receive(0).data)
      }
    }
    UdpChannel(loopbackSocket(), 100).use { idle ->
      assertThrows(ReceiveTimeoutException::class.java) { idle.receive(0) }
    }
  }

  /**
   * The finally closes the channel even when an assertion inside block throws.
   */
  private inline fun <T> UdpChannel.use(block: (UdpChannel) -> T): T = try { block(this) } finally { close() }
}
