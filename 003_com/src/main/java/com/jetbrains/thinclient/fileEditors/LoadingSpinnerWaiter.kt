package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.delay

/**
 * Suspends for the delay taken from the registry.
 */
internal suspend fun ThinClientTabIconHolder.waitForLoadingSpinnerDelay() {
  delay(
    delayFromRegistry,
  )
}
