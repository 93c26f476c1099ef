package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

// the state of the server socket that takes a forwarded port's traffic
sealed class ServerSocketPortState {
  object NotAssigned : ServerSocketPortState()
  /**
   * Assigned holds the port the socket got, and FailedToAssign the reason it could not get one.
   */
  class Assigned(val port: Int) : ServerSocketPortState()
  class FailedToAssign(val reason: String) : ServerSocketPortState()
}
