// Stand-in for the rd protocol library's call: one side sets the handler, the other starts requests.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.async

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

  // starts the request without waiting for its answer
  fun start(lifetime: Lifetime, request: TReq): kotlinx.coroutines.Deferred<TRes> =
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).async { startSuspending(lifetime, request) }

  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes = (handler ?: error("no handler for the call"))(lifetime, request)
}
