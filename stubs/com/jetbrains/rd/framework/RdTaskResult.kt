// Stand-in for the rd protocol library's task result: a value, a cancellation or a failure.
package com.jetbrains.rd.framework

sealed class RdTaskResult<out T> {
  class Success<T>(val value: T) : RdTaskResult<T>()

  class Cancelled<T> : RdTaskResult<T>()

  class Fault<T>(val error: Throwable) : RdTaskResult<T>()
}

// a scheduler that runs its actions one at a time on a thread of its own, while the lifetime lasts
fun createBackgroundScheduler(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, name: String): com.jetbrains.rd.util.reactive.IScheduler {
  val executor = java.util.concurrent.Executors.newSingleThreadExecutor { java.lang.Thread(it, name).apply { isDaemon = true } }
  lifetime.onTermination { executor.shutdown() }
  return object : com.jetbrains.rd.util.reactive.IScheduler {
    override fun queue(action: () -> Unit) = executor.execute(action)
  }
}
