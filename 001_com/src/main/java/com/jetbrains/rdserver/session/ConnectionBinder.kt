package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.R.R.b.b
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

internal class ConnectionBinder(private val connector: b, private val definition: LifetimeDefinition) {

  suspend fun bind(): com.intellij.platform.split.connection.R.R.b.k {
    // Without a state token the binder hands back itself instead of a result
    val _ignored = ConnectionManager.stateToken() ?: return this as com.intellij.platform.split.connection.R.R.b.k
    return connector.b(definition)
  }
}
