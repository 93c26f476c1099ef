/*
 * Gives connection work one shared coroutine scope and its dispatcher through a single instance
 * held by the companion.
 */
package com.intellij.platform.split.connection.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// the scope and dispatcher that connection work runs in
class ConnectionCoroutines {
  /**
   * A supervisor job lets one failed child fail alone, without cancelling the scope or its sibling
   * jobs.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  fun getScope(): CoroutineScope = scope

  companion object {
    private val instance = ConnectionCoroutines()

    fun getInstance(): ConnectionCoroutines = instance

    fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO
  }
}
