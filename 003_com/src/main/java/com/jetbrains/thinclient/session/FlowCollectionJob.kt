package com.jetbrains.thinclient.session

class FlowCollectionJob(
    private val connection: ClientConnection,
    private val sink: StateOwner
) {
    // Forwards every state published by the connection to the sink.
    suspend fun collectStates() {
        connection
            .stateHolder
            .stateFlow
            .asFlow()
            .collect(SinkCollector(sink))
    }
}
