/*
 * Wraps each value emitted upstream in a TerminationReasonsEvent and forwards it to the downstream
 * collector.
 */
package com.intellij.cwm.termination.flow

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import kotlinx.coroutines.flow.FlowCollector

internal class TerminationReasonsCollector<T>(
    private val downstream: FlowCollector<TerminationReasonsEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not GuestTerminationReasonsData throws ClassCastException here, so
        // nothing reaches downstream.
        downstream.emit(
            TerminationReasonsEvent((value as GuestTerminationReasonsData))
        )
    }
}
