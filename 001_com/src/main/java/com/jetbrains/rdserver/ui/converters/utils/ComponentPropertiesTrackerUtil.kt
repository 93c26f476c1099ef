/*
 * Copies a Swing component's visibility, enabled state, focus and tooltip onto the client control
 * that stands for it. When the track options ask for component change tracking, it keeps copying
 * on each change until the lifetime ends. Listeners are added and removed as a bracket of the
 * lifetime, so they exist only while it is alive.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.utils.ComponentConverterUtil.initDefaultProperties
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.beans.PropertyChangeListener
import javax.swing.JComponent

object ComponentPropertiesTrackerUtil {
  // the control takes the component's visibility, enabled state, focus and tooltip, and follows them while tracked
  fun trackComponentDefaultProperties(component: JComponent, trackOptions: TrackOptions, control: BeControl, lifetime: Lifetime) {
    control.initDefaultProperties(component)
    if (!trackOptions.componentChangeTrack) return
    // Any property change recopies all default properties, not only the changed one.
    val listener = PropertyChangeListener { control.initDefaultProperties(component) }
    // Show and hide arrive as component events, not property changes, so a separate listener
    // covers visibility.
    val visibility = object : ComponentAdapter() {
      override fun componentShown(e: ComponentEvent) = control.initDefaultProperties(component)
      override fun componentHidden(e: ComponentEvent) = control.initDefaultProperties(component)
    }
    lifetime.bracketIfAlive({
      component.addPropertyChangeListener(listener)
      component.addComponentListener(visibility)
    }, {
      component.removePropertyChangeListener(listener)
      component.removeComponentListener(visibility)
    })
  }

  // the handler gets the component's client property of the name, then each new value while tracked
  @Suppress("UNCHECKED_CAST")
  fun <T, R> trackComponentNamedProperty(component: JComponent, name: String, trackOptions: TrackOptions, lifetime: Lifetime, handler: (T?) -> Unit) {
    // The current value is sent even when tracking is off; the cast is unchecked, so a value of
    // another type fails only where the handler uses it.
    handler(component.getClientProperty(name) as T?)
    if (!trackOptions.componentChangeTrack) return
    val listener = PropertyChangeListener { handler(it.newValue as T?) }
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(name, listener) }, { component.removePropertyChangeListener(name, listener) })
  }
}
