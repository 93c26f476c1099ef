/*
 * Holds the connection state in a state flow that starts at NotConnected. The shared current
 * instance is written by update and followed through flow.
 */
package com.jetbrains.thinclient.session.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// the state of the client's connection, and who follows it
class ConnectionStates {
  private val state = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)

  val flow: StateFlow<ConnectionStateKind> get() = state

  /**
   * A StateFlow ignores a value equal to the current one, so repeating a state wakes no collector.
   */
  fun update(kind: ConnectionStateKind) {
    state.value = kind
  }

  companion object {
    val current: ConnectionStates = ConnectionStates()
  }
}
