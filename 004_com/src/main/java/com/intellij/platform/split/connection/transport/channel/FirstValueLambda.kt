package com.intellij.platform.split.connection.transport.channel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class FirstValueLambda(
    private val markers: Markers,
) {
    suspend operator fun invoke() {
        val source: Flow<ConnectionData?> = markers.sourceFlow
        // Suspends until the source flow emits its first non-null value
        source.first { it != null }
    }
}
