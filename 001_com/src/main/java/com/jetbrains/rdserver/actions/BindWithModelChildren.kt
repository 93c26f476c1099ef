/*
 * Suspending extension that hands an update request to the host's getChildren and returns that
 * list unchanged.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest

internal suspend fun BackendAsyncActionHost.bindWithModelChildren(request: AsyncActionUpdateRequest): List<ActionRegistrationModel> = getChildren(request)
