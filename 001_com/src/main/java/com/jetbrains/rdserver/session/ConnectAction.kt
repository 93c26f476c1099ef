/*
 * Connects the owning log to an address, but only when the connection manager reports a non-null
 * status.
 */
package com.jetbrains.rdserver.session

import java.net.InetSocketAddress

private class ConnectAction(
    private val owner: Log,
    private val address: InetSocketAddress,
) {
    suspend operator fun invoke() {
        ConnectionManager.status() ?: return
        owner.connect(address)
    }
}
