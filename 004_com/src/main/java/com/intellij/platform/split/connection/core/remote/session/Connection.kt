package com.intellij.platform.split.connection.core.remote.session

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

// a connection to a remote session, made for as long as the definition lives
interface Connection {
  suspend fun connect(lifetimeDefinition: LifetimeDefinition): ConnectionResult
}

/**
 * Either Connected, or Failed with the error that stopped the attempt.
 */
sealed class ConnectionResult {
  object Connected : ConnectionResult()

  class Failed(val error: Throwable) : ConnectionResult()
}
