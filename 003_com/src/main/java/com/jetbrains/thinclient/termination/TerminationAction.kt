/*
 * Contract for an action: a message plus a suspending step run after termination.
 */
package com.jetbrains.thinclient.termination

internal interface TerminationAction {
  val message: String

  suspend fun runAfterTermination()
}
