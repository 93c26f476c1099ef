package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class ConnectionWidgetDelayableUiProcessorLaunchUiDelaysProcessorInternalClosure2x1 : suspend (Duration?) -> Unit {
  override suspend fun invoke(duration: Duration?) {
    if (duration == null) {
      return
    }
    // Sleep step is capped at 100 ms so cancellation is noticed quickly
    val threadSleepDelay = if (duration.toLong(DurationUnit.MILLISECONDS) < 100L) {
      duration.toLong(DurationUnit.MILLISECONDS)
    }
    else {
      100L
    }
    while (true) {
      coroutineScope {
        val innerScope = this
        withContext(Dispatchers.EDT) {
          // Keeps the EDT busy for the whole delay, checking for cancellation between short sleeps
          val startedTime = System.nanoTime()
          while (System.nanoTime() < startedTime + duration.inWholeNanoseconds) {
            innerScope.ensureActive()
            Thread.sleep(threadSleepDelay)
          }
        }
      }
      delay(1.seconds)
    }
  }
}
