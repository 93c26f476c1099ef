package com.jetbrains.rdserver.requests

import com.jetbrains.rd.framework.impl.RdCall
import kotlinx.coroutines.sync.Mutex

// a generation counter: requests started under an older generation are retried
data class RetryTimestamp(val generation: Long) {
  /**
   * This returns a new value and leaves this one unchanged. For example, generation 3 gives
   * generation 4.
   */
  fun incrementGeneration(): RetryTimestamp = RetryTimestamp(generation + 1)
}

// keeps the generation of a client's requests
class BackendAsyncRequestExecutor {
  val retryTimestampMutex = Mutex()

  /**
   * Volatile, so readers on other threads see the latest generation.
   */
  @Volatile
  var globalRetryTimestamp: RetryTimestamp = RetryTimestamp(0)

  // a call of the client's retry request moves the generation on
  fun bindWithModel(retry: RdCall<Unit, Unit>) = retry.set(BackendAsyncRequestExecutorBindWithModelClosure2(this))
}
