/*
 * Checks that tasks submitted to Z.b run in submission order, one after another. It also checks
 * that X.b_3 gives a matcher that accepts an equal but separate string.
 */
package com.intellij.ide.R.t

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.TimeUnit

class LicensingPlumbingTest {
  @Test
  fun `licensing tasks run one at a time on their own executor`() {
    val order = java.util.Collections.synchronizedList(mutableListOf<Int>())
    // The first task sleeps 50 ms before recording, so if both ran at once, 2 would come first.
    val first = Z.b.submit { Thread.sleep(50); order.add(1) }
    val second = Z.b.submit { order.add(2) }
    first.get(5, TimeUnit.SECONDS)
    second.get(5, TimeUnit.SECONDS)
    assertEquals(listOf(1, 2), order)
  }

  @Test
  fun `the value matcher compares by equality`() {
    // A String built from the chars equals card but is a separate object, so only a comparison by
    // equality passes.
    assertTrue(X.b_3("card").b(String(charArrayOf('c', 'a', 'r', 'd'))))
  }
}
