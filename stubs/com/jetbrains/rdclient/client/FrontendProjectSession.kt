// Stand-in for the rd client's project session: the protocol a project's models live on, made on first request and kept in the project's user data.
package com.jetbrains.rdclient.client

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.jetbrains.rd.framework.IProtocol

class FrontendProjectSession private constructor(val protocolModel: IProtocol) {
  companion object {
    private val KEY: Key<FrontendProjectSession> = Key.create("rdclient.frontendProjectSession")

    internal fun of(project: Project): FrontendProjectSession = synchronized(project) {
      project.getUserData(KEY) ?: FrontendProjectSession(IProtocol(project.name)).also { project.putUserData(KEY, it) }
    }
  }
}

fun Project.getFrontendProjectSession(): FrontendProjectSession = FrontendProjectSession.of(this)

fun FrontendProjectSession.getProtocolModel(): IProtocol = protocolModel
