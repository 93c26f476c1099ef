/*
 * Runs the connect step inside a fresh rd lifetime that ends when this call ends. The string table
 * must already be loaded, or the call fails before connecting.
 */
package com.jetbrains.thinclient.session.steps

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.session.ConnectionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class LifetimeScopeLambda(
    private val flow: StateFlow<ConnectionInfo>,
    private val starter: ClientSessionStarter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val definition = LifetimeDefinition()

        try {
            val lifetime = definition.lifetime
            if (ClientSessionStarter.getStringTable() == null) {
                // the scoped body never completes normally
                throw IllegalStateException()
            }
            // coroutineScope returns only after every child launched by ConnectScopeLambda
            // finishes, so the lifetime outlives them all.
            coroutineScope {
                ConnectScopeLambda(lifetime, flow, starter).invoke(this)
            }
        } finally {
            // Ends the lifetime on success, exception or cancellation alike.
            definition.terminate()
        }
    }
}
