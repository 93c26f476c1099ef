/*
 * Wraps one call to a client session listener, telling it a project session is about to be
 * initialized.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

private class ProjectSessionInitializer(
    private val listener: RemoteClientSessionListener,
    private val lifetimeDefinition: LifetimeDefinition,
    private val projectSession: RemoteProjectSessionImpl,
) {
    /**
     * Passes the session's lifetime definition along with the session itself, unchanged, to the
     * listener.
     */
    suspend operator fun invoke() {
        listener.beforeProjectSessionInitialized(
            lifetimeDefinition,
            projectSession,
        )
    }
}
