/*
 * Tests the two ways PluginInfo is built: from the single plug-in descriptor that
 * PluginManagerCore reports, and from explicit values with a lambda for the enabled state.
 */
package com.intellij.ide.pluginstate.impl

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PluginInfoTest {
  @Test
  fun `a plug-in's info comes from its descriptor, or from its values with a live enabled state`() {
    // single fails the test unless exactly one plug-in is loaded.
    val descriptor = PluginManagerCore.getPlugins().single()
    val info = PluginInfo.fromDescriptor(descriptor)
    // Each getter takes a long argument, and the test passes 1L to every one.
    assertEquals("com.jetbrains.rdserver", info.getPluginId(1L).idString)
    assertEquals("Remote Development Host", info.getName(1L))
    assertTrue(info.isVisible(1L))
    assertFalse(info.isDisabled(1L))

    var enabled = true
    // The lambda reads enabled on each call, so changing the variable changes isEnabled without
    // rebuilding the info.
    val created = PluginInfo.create("Other", PluginId("other"), "1.0", null, 3, false) { enabled }
    assertTrue(created.isEnabled(1L))
    enabled = false
    assertFalse(created.isEnabled(1L))
    assertEquals("1.0", created.getVersion(1L))
  }
}
