package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import java.awt.Component
import java.awt.Container
import java.beans.PropertyChangeListener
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

// the client control for a Swing component: by the converter for its kind, a label that follows a label's text, else a grid of its children
fun Component.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl = when (this) {
  is JComboBox<*> -> @Suppress("UNCHECKED_CAST") JComboBoxConverter<Any?>().convert(this as JComboBox<Any?>, trackOptions, lifetime)
  is JLabel -> BeLabel(text.orEmpty()).also { label ->
    ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(this, trackOptions, label, lifetime)
    // Without component tracking, the label keeps the text it was made with.
    if (trackOptions.componentChangeTrack) {
      // Null text is sent as an empty string.
      val listener = PropertyChangeListener { label.text.set(text.orEmpty()) }
      // The listener is added only while the lifetime is alive, and it is removed when the
      // lifetime ends.
      lifetime.bracketIfAlive({ addPropertyChangeListener("text", listener) }, { removePropertyChangeListener("text", listener) })
    }
  }
  is Container -> BeGrid().also { grid ->
    components.forEach { grid.items.add(it.toBeModel(trackOptions, lifetime)) }
    // Children are converted first. Only a JComponent has its default properties tracked; a plain
    // Container does not.
    if (this is JComponent) ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(this, trackOptions, grid, lifetime)
  }
  else -> BeGrid()
}
