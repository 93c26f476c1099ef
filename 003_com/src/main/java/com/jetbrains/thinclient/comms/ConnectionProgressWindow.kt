package com.jetbrains.thinclient.comms

import kotlinx.coroutines.CoroutineScope

// the window that shows a thin client's connection while it is made
interface ConnectionProgressWindow

// makes the connection's progress window, or none
interface ConnectionProgressWindowProvider {
  /**
   * Null means no window is shown for this connection.
   */
  fun createConnectionProgressWindow(isUnattendedMode: Boolean, cs: CoroutineScope): ConnectionProgressWindow?
}
