package com.jetbrains.thinclient.ui

import com.jetbrains.thinclient.connection.spi.AppServices
import com.jetbrains.thinclient.session.ClientRuntime
import com.jetbrains.thinclient.session.services.terminate

object DisconnectHelper {
  // ends the client's session with the host at once
  fun forceDisconnect() {
    // Exits the whole application, not just this session.
    AppServices.terminate(ClientRuntime.CLIENT_DISCONNECTED.id)
  }
}
