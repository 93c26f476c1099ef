/*
 * A sealed set of connection states: three stateless objects, and cases carrying an exit code, an
 * optional message or a decline reason.
 */
package com.jetbrains.rd.platform.codeWithMe.comms.state

import com.intellij.platform.split.connection.ConnectionDeclineReason

// the states a connection to the other side passes through
sealed class ConnectionStateKind {
  data object NotConnected : ConnectionStateKind()
  data object Connecting : ConnectionStateKind()
  data object Connected : ConnectionStateKind()
  /**
   * Faulted and Terminated hold the same fields; only the type tells them apart.
   */
  data class Faulted(val exitCode: Int, val message: String?) : ConnectionStateKind()
  data class Closed(val exitCode: Int) : ConnectionStateKind()
  data class Declined(val reason: ConnectionDeclineReason) : ConnectionStateKind()
  data class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind()
}
