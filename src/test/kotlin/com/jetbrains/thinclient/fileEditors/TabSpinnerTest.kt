/*
 * Checks that a holder given a 50 ms delay waits at least that long before its spinner step marks
 * the tab loading; 50_000_000 ns is those 50 ms.
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TabSpinnerTest {
  @Test
  fun `the tab's spinner shows once the registry's delay has passed`() = runBlocking {
    val holder = ThinClientTabIconHolder(50)
    val start = System.nanoTime()
    holder.waitForLoadingSpinnerDelay()
    holder.setLoadingSpinnerStep()
    assertTrue(holder.loading && System.nanoTime() - start >= 50_000_000)
  }
}
