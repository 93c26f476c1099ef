/*
 * Checks that the connection page built from a session model gains a participant's button once the
 * model lists that participant, and that clicking the button runs the participant's callback.
 * Emptying the list must leave only the cancel button.
 */
package com.intellij.ide.R.settings.panels

import com.intellij.ide.R.license.R.ParticipantInfo
import com.intellij.ide.R.license.R.SessionModel
import java.awt.Container
import javax.swing.AbstractButton
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectionPanelTest {
  @Test
  fun `the connection page shows a button for each participant once they arrive, which connects to it`() {
    val model = SessionModel()
    val content = ConnectionPanel(model).createContentPanel(0L)
    var connected = false
    model.setParticipants(listOf(ParticipantInfo("Alice", "a guest") { connected = true }))

    (content.components[1] as Container).components.filterIsInstance<AbstractButton>().first().doClick()
    assertTrue(connected)

    model.setParticipants(emptyList())
    assertEquals(listOf("button.cancel"), (content.components[1] as Container).components.filterIsInstance<AbstractButton>().map { it.text })
  }
}
