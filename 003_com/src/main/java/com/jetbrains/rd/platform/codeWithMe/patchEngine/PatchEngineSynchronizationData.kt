package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.Serializable

// the last request the client queued, for the host's patch engine to wait for
@Serializable
data class PatchEngineSynchronizationData(val lastQueuedRequest: Long)
