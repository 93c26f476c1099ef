/*
 * Adds a suspending extension that connects a SessionConnector under a lifetime definition
 * supplied by the caller.
 */
package com.intellij.cwm.client.session.connection

import com.intellij.platform.split.connection.impl.client.connector.ConnectedSession
import com.intellij.platform.split.connection.impl.client.connector.SessionConnector
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * Passes lifetimeDef straight to connect and returns the ConnectedSession it produces.
 */
internal suspend fun SessionConnector.connectWithLifetime(lifetimeDef: LifetimeDefinition): ConnectedSession =
  connect(lifetimeDef)
