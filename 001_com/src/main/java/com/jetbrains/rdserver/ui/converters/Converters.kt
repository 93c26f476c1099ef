package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import java.awt.Component
import java.awt.Container
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel

// where a converted component is shown
enum class BeConversionContext { DEFAULT, SCROLL_PANE, TREE_GRID, POPUP, LUX }

// how a conversion follows its component: whether component changes reach the control, and control changes the component
class TrackOptions(
  val session: ClientAppSession,
  val componentChangeTrack: Boolean = true,
  val conversionContext: BeConversionContext = BeConversionContext.DEFAULT,
  val modelChangeTrack: Boolean = true,
  val beforeModelChange: (() -> Unit)? = null,
  val afterModelChange: (() -> Unit)? = null,
  val modelChangeComponentProvider: (() -> Component?)? = null,
)

// converts one kind of Swing component into the client control that shows it
interface RdConverter<T : Component> {
  fun convert(component: T, trackOptions: TrackOptions, lifetime: Lifetime): BeControl
}

// the client control for a Swing component: by the converter for its kind, a label for a label, else a grid of its children
fun Component.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl = when (this) {
  is JComboBox<*> -> @Suppress("UNCHECKED_CAST") JComboBoxConverter<Any?>().convert(this as JComboBox<Any?>, trackOptions, lifetime)
  is JLabel -> BeLabel(text.orEmpty()).also { ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(this, trackOptions, it, lifetime) }
  is Container -> BeGrid().also { grid ->
    components.forEach { grid.items.add(it.toBeModel(trackOptions, lifetime)) }
    if (this is JComponent) ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(this, trackOptions, grid, lifetime)
  }
  else -> BeGrid()
}
