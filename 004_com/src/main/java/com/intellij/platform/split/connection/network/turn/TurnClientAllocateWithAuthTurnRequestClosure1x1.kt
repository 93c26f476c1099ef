package com.intellij.platform.split.connection.network.turn

import org.ice4j.message.Message

// Activates the allocation from a successful authenticated Allocate response.
internal class TurnClientAllocateWithAuthTurnRequestClosure1x1(
  private val turnClient: TurnClient,
) : suspend (Message) -> Message {
  override suspend fun invoke(successResponse: Message): Message {
    turnClient.activateAllocationFromSuccessResponse(successResponse)
    return successResponse
  }
}
