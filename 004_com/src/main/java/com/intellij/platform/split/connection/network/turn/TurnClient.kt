/*
 * Tracks a TURN client's allocation state: the relayed address and its expiry from the Allocate
 * success response, channel bindings keyed by channel number, and permission expiries per peer
 * address. Its fields are volatile and its maps concurrent.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.data.ChannelState
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.attribute.XorRelayedAddressAttribute
import org.ice4j.message.Message

// the client side of a TURN allocation: its relayed address, the channels bound to peers and the peers permitted
class TurnClient {
  class ChannelInfo(val channelNumber: Char, val peerAddress: TransportAddress) {
    /**
     * Every new channel starts PENDING.
     */
    val state: AtomicReference<ChannelState> = AtomicReference(ChannelState.PENDING)

    @Volatile
    private var expiresAtMillis: Long = 0

    fun updateChannelLifetimeFromNow() {
      // Each call moves the expiry to 600 s after now.
      expiresAtMillis = System.currentTimeMillis() + CHANNEL_LIFETIME_MILLIS
    }
  }

  @Volatile
  private var relayedAddress: TransportAddress? = null

  @Volatile
  private var allocationExpiresAtMillis: Long = 0

  private val channels = ConcurrentHashMap<Char, ChannelInfo>()
  private val permissionExpiry = ConcurrentHashMap<InetAddress, Long>()

  fun activateAllocationFromSuccessResponse(response: Message) {
    // Throws IllegalArgumentException when the response has no relayed address, and leaves the
    // earlier state untouched.
    val relayed = response.getAttribute(Attribute.XOR_RELAYED_ADDRESS) as? XorRelayedAddressAttribute
                  ?: throw IllegalArgumentException("the Allocate response has no relayed address")
    // Without a LIFETIME attribute, 600 s is assumed; a LIFETIME of 3600 sets the expiry 3,600,000
    // ms ahead.
    val lifetimeSeconds = (response.getAttribute(Attribute.LIFETIME) as? LifetimeAttribute)?.lifetime ?: DEFAULT_ALLOCATION_LIFETIME_SECONDS
    // The relayed address is XOR-encoded with the transaction id, so it is decoded with the
    // response's own id.
    relayedAddress = relayed.getAddress(response.transactionID)
    allocationExpiresAtMillis = System.currentTimeMillis() + lifetimeSeconds * 1000L
  }

  /**
   * An existing channel is returned as stored and keeps its first peer address, even if a
   * different one is passed.
   */
  fun getOrPutChannelInfo(channelNumber: Char, peerAddress: TransportAddress): ChannelInfo =
    channels.computeIfAbsent(channelNumber) { ChannelInfo(channelNumber, peerAddress) }

  // a permission covers every port of the peer's address
  fun updatePeerPermissions(peerAddress: TransportAddress) {
    permissionExpiry[peerAddress.address] = System.currentTimeMillis() + PERMISSION_LIFETIME_MILLIS
  }

  companion object {
    // lifetimes that RFC 5766 gives TURN allocations, permissions and channel bindings
    private const val DEFAULT_ALLOCATION_LIFETIME_SECONDS = 600
    private const val PERMISSION_LIFETIME_MILLIS = 300_000L
    private const val CHANNEL_LIFETIME_MILLIS = 600_000L
  }
}
