/*
 * Gives the client's reconnect settings through one shared instance.
 */
package com.jetbrains.thinclient.session.options

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

// the client's options
class ClientOptions {
  class Reconnect(private val delay: Duration) {
    fun retryDelay(): Duration = delay
  }

  /**
   * Each call builds a new Reconnect with a fixed five-second retry delay.
   */
  fun reconnect(): Reconnect = Reconnect(5.seconds)

  companion object {
    val instance: ClientOptions = ClientOptions()
  }
}
