/*
 * Handles a successful ChannelBind that was sent with a nonce, marking the channel-to-peer binding
 * active in the TURN client and restarting its lifetime.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.data.ChannelState
import org.ice4j.TransportAddress
import org.ice4j.message.Message

// Marks the bound channel as active and refreshes its lifetime.
internal class TurnClientChannelBindWithNonceRequestClosure1x1(
  private val turnClient: TurnClient,
  private val channelNumber: Char,
  private val peerAddress: TransportAddress,
) : suspend (Message) -> Message {
  override suspend fun invoke(successResponse: Message): Message {
    val channelInfo = turnClient.getOrPutChannelInfo(channelNumber, peerAddress)
    channelInfo.state.set(ChannelState.ACTIVE)
    // The lifetime restarts when this callback runs on the confirmed response, not when the
    // request was sent.
    channelInfo.updateChannelLifetimeFromNow()
    return successResponse
  }
}
