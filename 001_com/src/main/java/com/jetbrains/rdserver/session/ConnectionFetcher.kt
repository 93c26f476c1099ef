package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.impl.client.connector.ConnectedSession

internal class ConnectionFetcher(private val provider: ConnectedSession) {

  suspend fun fetch(): com.intellij.platform.split.connection.R.k.b.f {
    // Without a state token the fetcher hands back itself instead of a result
    val _ignored = ConnectionManager.stateToken() ?: return this as com.intellij.platform.split.connection.R.k.b.f
    val exchange = provider.b().k()
    return exchange
  }
}
