package com.jetbrains.thinclient.session

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] implementation that only passes `true` values to the downstream collector.
 */
class FilteringCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
