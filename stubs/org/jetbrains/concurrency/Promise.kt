// Stand-in for the host IDE platform's promises: a result to come, with handlers for success and failure.
package org.jetbrains.concurrency

import java.util.concurrent.CompletableFuture

class Promise<T> internal constructor(internal val future: CompletableFuture<T>) {
  fun onSuccess(handler: (T) -> Unit): Promise<T> = apply { future.thenAccept(handler) }

  fun onError(handler: (Throwable) -> Unit): Promise<T> = apply { future.exceptionally { handler(it); null } }
}

object Promises {
  @JvmStatic
  fun <T> resolvedPromise(value: T): Promise<T> = Promise(CompletableFuture.completedFuture(value))

  @JvmStatic
  fun <T> cancelledPromise(): Promise<T> = Promise(CompletableFuture<T>().also { it.cancel(false) })
}
