// Stand-in for the rd protocol library's task: the answer of a call, set once.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

class RdTask<T> {
  private val result = CompletableFuture<T>()

  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().also { it.set(value) }
  }

  fun set(value: T) {
    result.complete(value)
  }

  suspend fun await(): T = result.await()
}

// a call whose handler answers with a task it sets later
class RdAsyncCall<TReq, TRes> {
  @Volatile
  private var handler: ((Lifetime, TReq) -> RdTask<TRes>)? = null

  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = handler
  }

  // the handler runs on the handler scheduler, or where the request comes in when there is none
  fun set(cancellationScheduler: com.jetbrains.rd.util.reactive.IScheduler?, handlerScheduler: com.jetbrains.rd.util.reactive.IScheduler?,
          handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = if (handlerScheduler == null) handler else { lifetime, request ->
      RdTask<TRes>().also { task -> handlerScheduler.queue { task.set(kotlinx.coroutines.runBlocking { handler(lifetime, request).await() }) } }
    }
  }

  suspend fun startSuspending(request: TReq): TRes = (handler ?: error("no handler for the call"))(Lifetime.Eternal, request).await()
}
