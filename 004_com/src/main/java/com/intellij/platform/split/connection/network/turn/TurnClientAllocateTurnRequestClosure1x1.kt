/*
 * A suspend success callback that passes an Allocate response to the TURN client for activation
 * and then returns it.
 */
package com.intellij.platform.split.connection.network.turn

import org.ice4j.message.Message

// Activates the allocation from a successful Allocate response.
internal class TurnClientAllocateTurnRequestClosure1x1(
  private val turnClient: TurnClient,
) : suspend (Message) -> Message {
  override suspend fun invoke(successResponse: Message): Message {
    turnClient.activateAllocationFromSuccessResponse(successResponse)
    // Returned unchanged, so the caller receives the original response.
    return successResponse
  }
}
