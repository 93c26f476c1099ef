/*
 * Wraps a client session and its lifetime, and makes graphics adapters for streamed windows drawn
 * over that connection.
 */
package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.adapter.LuxGraphicsAdapter

// a client's connection that streamed windows are drawn over, while it lives
class LuxHostConnection(val session: ClientAppSession, val lifetime: Lifetime) {
  /**
   * The adapter's back buffer is dropped when the given lifetime ends, which may be sooner than
   * the connection's lifetime.
   */
  fun bindAdapter(lifetime: LifetimeDefinition, adapter: LuxComponentAdapter, model: LxPanel): LuxGraphicsAdapter =
    LuxGraphicsAdapter(this, adapter.window, model).also { graphics -> lifetime.onTermination { graphics.dispose() } }
}
