package com.jetbrains.thinclient.lux

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.R.R.R.b
import com.intellij.platform.split.connection.R.b.m
import com.jetbrains.rd.ide.model.LxEvent

// the client's side of window streaming: the wire statistics, when they are gathered
class LuxClientService {
  // the statistics of the wire: their mode, and the data of each streamed window
  class WireStats(private val mode: m) {
    fun b(): m = mode

    fun b(rdid: Int): b = b(rdid.toString())
  }

  /**
   * Null while no statistics are gathered; volatile so readers on any thread see it set.
   */
  @Volatile
  var wireStats: WireStats? = null

  companion object {
    /**
     * The application-level instance.
     */
    fun getInstance(): LuxClientService = service()
  }
}

// the events the client sends for streamed windows, and who hears of them
class LuxEventSynchronizer {
  fun interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }
}
