// Stand-in for the rd protocol library's call: one side sets the handler, the other starts requests.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (Lifetime, TReq) -> TRes)? = null

  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = { _, request -> handler(request) }
  }

  // the handler gets the lifetime of the request with it
  fun set(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  suspend fun startSuspending(request: TReq): TRes = startSuspending(Lifetime.Eternal, request)

  // starts the request; its result is handed to the handler on the scheduler, unless the lifetime ended first
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: com.jetbrains.rd.util.reactive.IScheduler, request: TReq,
                       handler: (com.jetbrains.rd.framework.RdTaskResult<TRes>) -> Unit) {
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
      val result = try {
        com.jetbrains.rd.framework.RdTaskResult.Success(startSuspending(lifetime, request))
      }
      catch (e: kotlinx.coroutines.CancellationException) {
        com.jetbrains.rd.framework.RdTaskResult.Cancelled()
      }
      catch (e: Throwable) {
        com.jetbrains.rd.framework.RdTaskResult.Fault(e)
      }
      if (lifetime.isAlive) scheduler.queue { handler(result) }
    }
  }

  // starts the request without waiting for its answer
  fun start(lifetime: Lifetime, request: TReq): kotlinx.coroutines.Deferred<TRes> =
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).async { startSuspending(lifetime, request) }

  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes = (handler ?: error("no handler for the call"))(lifetime, request)
}

// starts the request and hands a successful answer to the handler
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, handler: (TRes) -> Unit) {
  kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
    runCatching { startSuspending(request) }.onSuccess(handler)
  }
}
