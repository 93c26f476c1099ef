/*
 * Checks three small wrappers by invoking each with a coroutine scope. DeferredAwaiter returns the
 * deferred's value, DelayedRunnable runs its block only after its delay, and SupplierInvoker
 * returns the supplier's value.
 */
package com.intellij.ide.coroutines

import java.util.function.Supplier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CoroutineClosuresTest {
  @Test
  fun `a deferred is awaited, a runnable runs after its delay, a supplier gives its value`() = runBlocking {
    coroutineScope {
      // The deferred is already completed, so awaiting it returns at once.
      assertEquals("done", DeferredAwaiter(CompletableDeferred("done")).invoke(this))

      val started = System.nanoTime()
      var ran = false
      DelayedRunnable(100) { ran = true }.invoke(this)
      // 100 ms is 100,000,000 ns; both the run flag and the elapsed time must hold once invoke
      // returns.
      assertTrue(ran && System.nanoTime() - started >= 100_000_000)

      assertEquals(7, SupplierInvoker(Supplier { 7 }).invoke(this))
    }
  }
}
