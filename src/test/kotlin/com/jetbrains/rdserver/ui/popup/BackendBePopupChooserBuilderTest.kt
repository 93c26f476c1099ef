/*
 * Checks the backend popup chooser builder for one guest client. The title, item callback and
 * close listener set on the builder must carry over to the popup it creates. Choosing through the
 * content provider must pass on the matching list item, and cancelling must hide the popup and
 * notify the listener once with the popup as source. A second test checks that a live balloon does
 * not report being faded out.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.util.Consumer
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings
import javax.swing.JLabel
import javax.swing.JList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class BackendBePopupChooserBuilderTest {
  private val session = ClientAppSession(ClientId("guest"), isController = false)

  @Test
  fun `a list popup for a client carries its settings and hands on the item the client picks`() {
    val chosen = mutableListOf<String>()
    val closed = mutableListOf<Any>()
    val builder = BackendBePopupChooserBuilder(session, JList(arrayOf("first", "second")))
    builder.setTitle("Pick")
    builder.setItemChosenCallback(Consumer<String> { chosen.add(it) })
    builder.addListener(object : JBPopupListener {
      override fun onClosed(event: LightweightWindowEvent) {
        closed.add(event.source)
      }
    })

    val popup = builder.createPopup() as BackendBeAbstractPopup
    assertEquals("Pick", popup.settings.title)

    // choose takes indices into the list, so index 1 must hand "second" to the callback.
    popup.getPopupContentProvider().choose(listOf(1))
    assertEquals(listOf("second"), chosen)

    popup.cancel()
    assertFalse(popup.isVisible)
    // The listener must fire exactly once, with the popup itself as the event source.
    assertEquals(listOf<Any>(popup), closed)
  }

  @Test
  fun `a balloon that is still alive has not faded out`() {
    assertFalse(RdBalloon(session, RdBalloonSettings(JLabel())).wasFadedOut())
  }
}
