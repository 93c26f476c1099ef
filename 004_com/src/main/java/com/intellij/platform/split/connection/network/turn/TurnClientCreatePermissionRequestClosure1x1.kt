package com.intellij.platform.split.connection.network.turn

import org.ice4j.TransportAddress
import org.ice4j.message.Message

// Records the permission for the peer after a successful CreatePermission response.
internal class TurnClientCreatePermissionRequestClosure1x1(
  private val turnClient: TurnClient,
  private val transportPeerAddress: TransportAddress,
) : suspend (Message) -> Message {
  override suspend fun invoke(
    successResponse: Message,
  ): Message {
    turnClient.updatePeerPermissions(transportPeerAddress)
    return successResponse
  }
}
