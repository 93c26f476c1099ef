package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession

/**
 * Every session gets the same answer, false; the session is never read.
 */
object BackendDebuggerHost {
  // whether the debugger's tool window reaches the client as a streamed window; here it is converted instead
  fun useLuxDebugger(session: ClientAppSession): Boolean = false
}
