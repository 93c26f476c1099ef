/*
 * Suspend function of CoroutineScope that waits a given number of milliseconds, then runs a
 * Runnable in the calling coroutine.
 */
package com.intellij.ide.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class DelayedRunnable(private val millis: Long, private val runnable: Runnable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking a thread; if the coroutine is cancelled during it, the
        // runnable is not run.
        delay(millis.toDuration(DurationUnit.MILLISECONDS))
        runnable.run()
    }
}
