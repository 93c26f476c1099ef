// Stand-in for the rd protocol library's lifetime-bound coroutine launch.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// runs block in a coroutine that is cancelled when the lifetime ends
fun Lifetime.launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
  val scope = CoroutineScope(context + SupervisorJob())
  onTermination { scope.cancel() }
  return scope.launch(block = block)
}
