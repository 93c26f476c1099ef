/*
 * Suspending extension that forwards an update request to the host's updateAction and returns the
 * resulting presentation model unchanged.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel

internal suspend fun BackendAsyncActionHost.bindWithModelUpdate(request: AsyncActionUpdateRequest): PresentationModel = updateAction(request)
