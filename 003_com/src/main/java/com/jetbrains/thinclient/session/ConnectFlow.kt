/*
 * Runs one connection attempt for a URI: it writes a fingerprint, starts and executes a connection
 * flow with the given state, then calls the completion callback.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.connection.spi.AppServices
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import java.net.URI

internal class ConnectFlow(
    private val uri: URI,
    private val state: String,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        AppServices.SessionStarter.writeFingerprint(uri)
        val flowArgs = ConnectionFlowArguments(state, uri)
        val flow = ConnectionFlow.start(flowArgs)
        flow.execute()

        // Runs only after execute returns normally; if any earlier step throws, the callback is
        // skipped.
        onComplete()
    }
}
