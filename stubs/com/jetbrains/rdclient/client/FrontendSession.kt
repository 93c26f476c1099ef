// Stand-in for the rd client library: the frontend's session with the host, once the connection has set it on the application.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.util.Key

val FRONTEND_SESSION_KEY: Key<ClientAppSession> = Key.create("rdclient.frontendSession")

fun getFrontendSessionOrNull(application: Application): ClientAppSession? = application.getUserData(FRONTEND_SESSION_KEY)
