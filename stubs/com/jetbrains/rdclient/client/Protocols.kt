// Stand-in for the rd client's protocol lookup: the protocol of a session with a host, kept in its user data.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.util.Key
import com.jetbrains.rd.framework.IProtocol

val CLIENT_PROTOCOL_KEY: Key<IProtocol> = Key.create("rdclient.protocol")

fun ClientAppSession.getProtocol(): IProtocol = getUserData(CLIENT_PROTOCOL_KEY) ?: error("the session has no protocol")
