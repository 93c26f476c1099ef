// Stand-in for the rd platform's lifetime-bound coroutine and thread helpers.
package com.jetbrains.rd.platform.codeWithMe.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

// runs block until the lifetime ends; then cancels it softly and waits for it at most the given time
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun Lifetime.launchAndJoinOnTerminationWithSoftCancellation(
  name: String,
  joinTimeout: Duration,
  onCancel: (Job) -> Unit,
  dispatcher: CoroutineDispatcher,
  block: suspend CoroutineScope.() -> Unit,
): Job {
  val job = GlobalScope.launch(dispatcher + CoroutineName(name)) { block() }
  onTermination {
    onCancel(job)
    runBlocking { withTimeoutOrNull(joinTimeout) { job.join() } }
  }
  return job
}

object ThreadUtil {
  fun gracefullyJoinThread(thread: Thread) {
    thread.join(500)
    if (thread.isAlive) thread.interrupt()
  }
}
