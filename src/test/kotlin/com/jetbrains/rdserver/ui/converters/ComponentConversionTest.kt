/*
 * Checks how Swing components become client models: a JPanel's toBeModel gives a BeGrid with one
 * item per child, and withBorder copies or drops a component's border depending on the
 * BeConversionContext. Conversion is bound to a LifetimeDefinition, which the first test ends once
 * its checks are done.
 */
package com.jetbrains.rdserver.ui.converters

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.ui.border.IdeaTitledBorder
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.ui.converters.utils.ComponentConverterUtil.withBorder
import java.awt.Insets
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTree
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ComponentConversionTest {
  private val lifetime = LifetimeDefinition()
  private val options = TrackOptions(ClientAppSession(ClientId("guest"), isController = false))

  @Test
  fun `a panel becomes a grid of its children, which follow their components`() {
    val label = JLabel("Name").apply { isEnabled = false }
    // toBeModel returns a general model, so the cast to BeGrid is itself part of the check.
    val grid = JPanel().apply { add(label) }.toBeModel(options, lifetime) as BeGrid
    val control = grid.items.single() as BeLabel

    assertEquals("Name", control.text.value)
    assertEquals(false, control.enabled.value)

    // Changing the JLabel after conversion must show up in the BeLabel, so the control keeps
    // following its component while the lifetime is alive.
    label.isEnabled = true
    label.text = "Hostname:"
    assertEquals(true, control.enabled.value)
    assertEquals("Hostname:", control.text.value)
    assertEquals(ControlVisibility.Visible, control.visible.value)
    lifetime.terminate()
  }

  @Test
  fun `a titled border comes with its title, and a tree in a scroll pane keeps none`() {
    val titled = JPanel().apply { border = IdeaTitledBorder("Options", 4, Insets(1, 2, 3, 4)) }

    // The title Options and indent 4 are carried over into a BeTitledBorder; the insets are not
    // checked.
    val converted = BeLabel("x").withBorder(titled, BeConversionContext.DEFAULT).border.value as BeTitledBorder
    assertEquals("Options" to 4, converted.title to converted.indent)

    val tree = JTree().apply { border = IdeaTitledBorder("Tree", 0, Insets(1, 1, 1, 1)) }
    // The same kind of border on a JTree converted in the SCROLL_PANE context gives no border at
    // all.
    assertNull(BeLabel("x").withBorder(tree, BeConversionContext.SCROLL_PANE).border.value)
  }
}
