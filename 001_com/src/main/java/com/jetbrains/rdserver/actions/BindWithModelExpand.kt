/*
 * Suspending extension that forwards an update request to the host's expandGroup and returns its
 * group-expand response as is.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest

internal suspend fun BackendAsyncActionHost.bindWithModelExpand(request: AsyncActionUpdateRequest): AsyncActionGroupExpandResponse = expandGroup(request)
