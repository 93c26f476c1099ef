package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.ProjectSessionModel
import com.intellij.openapi.util.Key
import com.jetbrains.rd.framework.IProtocol

// the connection layer puts a session's protocol here when the client connects
val PROTOCOL_KEY: Key<IProtocol> = Key.create("rdserver.session.protocol")

/**
 * Throws IllegalStateException until the connection layer has stored the protocol under
 * PROTOCOL_KEY.
 */
val ClientAppSession.protocol: IProtocol
  get() = getUserData(PROTOCOL_KEY) ?: error("session $clientId has no protocol")

// the models of a client's project session, on the client's protocol
val ClientProjectSession.protocolModel: ProjectSessionModel
  get() = appSession.protocol.getOrCreateExtension(ProjectSessionModel::class) { ProjectSessionModel() }
