/*
 * Suspending extension that passes a rearrange request to the host's rearrangeActions, whose reply
 * uses the same response type as group expansion.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest

internal suspend fun BackendAsyncActionHost.bindWithModelRearrange(request: AsyncActionRearrangeRequest): AsyncActionGroupExpandResponse = rearrangeActions(request)
