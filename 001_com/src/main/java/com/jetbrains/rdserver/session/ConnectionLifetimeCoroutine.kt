/*
 * Adapts a Connection into a suspend function taking a CoroutineScope; invoking it ignores the
 * scope, calls connect with the stored lifetime definition and returns that ConnectionResult.
 */
package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.core.remote.session.Connection
import com.intellij.platform.split.connection.core.remote.session.ConnectionResult
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope

internal class ConnectionLifetimeCoroutine(
  val connection: Connection,
  val lifetimeDefinition: LifetimeDefinition,
) : suspend (CoroutineScope) -> ConnectionResult {

  override suspend fun invoke(scope: CoroutineScope): ConnectionResult {
    return connection.connect(lifetimeDefinition)
  }
}
