/*
 * Runs a link connection flow as a named negotiation step, but only once the string table is
 * loaded.
 */
package com.jetbrains.thinclient.session.steps

import com.jetbrains.thinclient.link.LinkConnectionFlow

internal class LinkConnectionRunner(
    private val flow: LinkConnectionFlow
) : SessionNegotiationStep {
    override val name: String = flow.name

    override suspend fun execute() {
        // Without the table the step ends quietly, without connecting.
        if (ClientSessionStarter.getStringTable() == null) {
            return
        }
        flow.connect()
    }
}
