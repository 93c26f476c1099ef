/*
 * Finds the controlling client's session. The property fails when no controller is connected, and
 * the function returns null instead.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager

// the session of the client that controls this host
@Suppress("UnusedReceiverParameter")
val Application.controllerSession: ClientAppSession
  get() = ClientSessionsManager.getAppSessions(ClientKind.CONTROLLER).firstOrNull() ?: error("no controlling client is connected")

/**
 * The application argument is unused. Like the property, this returns the first controller session
 * that the sessions manager lists.
 */
@Suppress("UnusedReceiverParameter")
fun getControllerSessionOrNull(application: Application): ClientAppSession? =
  ClientSessionsManager.getAppSessions(ClientKind.CONTROLLER).firstOrNull()
