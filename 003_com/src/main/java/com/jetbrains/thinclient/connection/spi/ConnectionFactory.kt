package com.jetbrains.thinclient.connection.spi

import com.intellij.platform.split.connection.session.start.SessionStarter
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.ApiStatus
import java.net.URI

/**
 * Creates an implementation of [SessionStarter] from an input [URI].
 * [createConnection] should be able to establish a connection to an address derived from the provided [URI].
 * As an example, on subsequent reconnects the [SessionStarter] should establish a connection to the same address.
 */
@ApiStatus.Internal
@ApiStatus.Experimental
interface ConnectionFactory {

  companion object {
    @JvmField
    val DEFAULT: ConnectionFactories = ConnectionFactories.DEFAULT
  }

  fun isSupported(endpoint: URI): Boolean

  fun createConnection(endpoint: URI, coroutineScope: CoroutineScope): SessionStarter
}
