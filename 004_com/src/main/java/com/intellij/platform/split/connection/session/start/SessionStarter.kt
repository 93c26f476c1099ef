package com.intellij.platform.split.connection.session.start

import java.net.URI

// starts a session with a host at an address
interface SessionStarter {
  suspend fun start(uri: URI)
}
