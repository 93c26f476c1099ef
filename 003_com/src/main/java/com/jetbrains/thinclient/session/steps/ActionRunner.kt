package com.jetbrains.thinclient.session.steps

import com.jetbrains.thinclient.session.ClientConnection
import com.jetbrains.thinclient.session.ConnectionManager

internal class ActionRunner(
    val connection: ClientConnection
) {
    suspend fun run() {
        // Hands the connection over; this call never returns normally.
        ConnectionManager.handler.process(connection)
    }
}
