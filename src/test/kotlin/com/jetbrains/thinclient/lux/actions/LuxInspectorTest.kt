/*
 * Checks two inspector pieces: a listener that appends each sent event to a list model, and a
 * predicate that is true while the dialog has a picked component and notifies its listeners on
 * each change.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxKeyEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import javax.swing.DefaultListModel
import javax.swing.JLabel

class LuxInspectorTest {
  @Test
  fun `the inspector lists the events sent, and its actions are enabled while a component is picked`() {
    val events = DefaultListModel<com.jetbrains.rd.ide.model.LxEvent>()
    val sent = LxKeyEvent(401, 65, 'a', 0, 1L)
    EventModelListener(events).eventSent(sent)
    assertEquals(listOf(sent), events.elements().toList())

    val dialog = LuxInspectorDialog()
    val predicate = SelectedComponentPredicate(dialog)
    val seen = mutableListOf<Boolean>()
    predicate.addListener { seen.add(it) }
    assertFalse(predicate())
    dialog.selectedComponent.set(JLabel())
    dialog.selectedComponent.set(null)
    // Only changes reach the listener: true when a label is picked, false when the pick is
    // cleared, and nothing for the initial read.
    assertEquals(listOf(true, false), seen)
  }
}
