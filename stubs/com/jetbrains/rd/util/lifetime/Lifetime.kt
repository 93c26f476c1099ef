// Stand-in for the rd protocol library's lifetimes: a scope that runs its termination actions once.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class Lifetime internal constructor(private val eternal: Boolean) {
  private val actions = ArrayList<() -> Unit>()

  @Volatile
  var isAlive: Boolean = true
    private set

  val isNotAlive: Boolean get() = !isAlive

  fun onTermination(action: () -> Unit) {
    if (eternal) return
    synchronized(actions) {
      if (isAlive) {
        actions.add(action)
        return
      }
    }
    action()
  }

  // a scope whose coroutines are cancelled when the lifetime ends
  val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } } }

  fun onTerminationIfAlive(action: () -> Unit): Boolean {
    if (!isAlive) return false
    onTermination(action)
    return true
  }

  // runs opening while alive, and terminationAction when the lifetime ends
  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!isAlive) return null
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  // as bracketIfAlive, but a terminated lifetime cancels the caller
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
    if (!isAlive) throw java.util.concurrent.CancellationException("the lifetime is terminated")
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  // runs the action while the lifetime lasts
  fun <T> executeIfAlive(action: () -> T): T? = if (isAlive) action() else null

  fun createNested(): LifetimeDefinition = LifetimeDefinition().also { nested -> onTermination { nested.terminate() } }

  protected fun terminateActions() {
    val toRun = synchronized(actions) {
      if (!isAlive) return
      isAlive = false
      actions.toList().asReversed().also { actions.clear() }
    }
    toRun.forEach { it() }
  }

  companion object {
    @JvmField
    val Eternal: Lifetime = Lifetime(true)
  }
}

class LifetimeDefinition() : Lifetime(false) {
  // a definition that also ends when the parent ends
  constructor(parent: Lifetime) : this() {
    parent.onTermination { terminate() }
  }

  val lifetime: Lifetime get() = this

  /**
   * supportsTerminationUnderExecuting is ignored, and executeIfAlive does not hold termination
   * back here, unlike rd, which waits for running executeIfAlive actions.
   */
  fun terminate(supportsTerminationUnderExecuting: Boolean = false) = terminateActions()
}

// a lifetime that ends when either ends
fun Lifetime.intersect(other: Lifetime): Lifetime = LifetimeDefinition(this).also { definition -> other.onTermination { definition.terminate() } }

val Lifetime.isAlive: Boolean get() = this.isAlive

val Lifetime.isNotAlive: Boolean get() = this.isNotAlive
