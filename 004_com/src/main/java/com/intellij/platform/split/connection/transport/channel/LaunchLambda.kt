/*
 * Starts two concurrent child coroutines in the given scope, one handling connection events with
 * the shared markers and state, the other handling connection status.
 */
package com.intellij.platform.split.connection.transport.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchLambda(
    private val markers: Markers,
    private val state: ConnectionState
) {
    /**
     * Returns as soon as both jobs are launched, without waiting for them to finish.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            ConnectionEventsLambda(markers, state)(this)
        }
        scope.launch {
            ConnectionStatusLambda(markers)(this)
        }
    }

}
