package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

// a remote client's session in a project
class RemoteProjectSessionImpl(project: Project, appSession: ClientAppSession) : ClientProjectSession(project, appSession)

/**
 * Work tied to the lifetime ends with the project session.
 */
interface RemoteClientSessionListener {
  // called before a remote client's project session starts; it ends with the lifetime
  fun beforeProjectSessionInitialized(lifetime: LifetimeDefinition, session: RemoteProjectSessionImpl)
}
