/*
 * Drives a LockedProperty through its states and records what a subscriber sees. It shows that a
 * repeated value is dropped, that a failure locks the value until reset, and that reset and
 * setValueAndRun work afterwards.
 */
package com.intellij.platform.split.connection.R

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LockedPropertyTest {
  @Test
  fun `the state moves forward once, ends in a final state and starts over on reset`() = runBlocking {
    val property = LockedProperty()
    val seen = ArrayList<ConnectionDiagnostics>()
    val lifetime = LifetimeDefinition()
    // The subscriber gets the current value on advise, which is why seen begins with
    // ConnectingState.
    property.advise(lifetime) { seen.add(it) }

    property.value = ConnectedState
    property.value = ConnectedState
    val failure = ConnectionError(java.io.IOException("reset by peer"))
    assertTrue(property.trySetValue(failure))
    // After the failure is set, neither this assignment nor the trySetValue below changes the
    // value or reaches the subscriber.
    property.value = ConnectionState
    assertFalse(property.trySetValue(Cancelled))
    assertEquals(listOf(ConnectingState, ConnectedState, failure), seen)
    assertEquals(failure, property.asFlow().first())

    property.reset()
    assertEquals(ConnectingState, property.value)
    var ran = false
    property.setValueAndRun(Cancelled) { ran = true }
    assertTrue(ran)
    lifetime.terminate()
  }
}
