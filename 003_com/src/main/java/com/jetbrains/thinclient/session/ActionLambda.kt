/*
 * Builds a suspend coroutine body that, when run, passes ClientSession.DEFAULT, the connection and
 * the target to ActionDispatcher.dispatch.
 */
package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

internal fun actionLambda(
    connection: ClientConnection,
    target: ClientSession,
): suspend CoroutineScope.() -> Unit = {
    ActionDispatcher.dispatch(ClientSession.DEFAULT, connection, target)
}
