// Stand-in for the rd client's project session: the protocol a project's models live on, kept in the project's user data.
package com.jetbrains.rdclient.client

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.jetbrains.rd.framework.IProtocol

class FrontendProjectSession(val protocolModel: IProtocol)

val FRONTEND_PROJECT_SESSION_KEY: Key<FrontendProjectSession> = Key.create("rdclient.frontendProjectSession")

fun Project.getFrontendProjectSession(): FrontendProjectSession =
  getUserData(FRONTEND_PROJECT_SESSION_KEY) ?: error("the project ${name} has no session with a host")

fun FrontendProjectSession.getProtocolModel(): IProtocol = protocolModel
