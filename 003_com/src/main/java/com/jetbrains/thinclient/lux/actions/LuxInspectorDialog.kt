package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import java.awt.Component

// the inspector of streamed windows: the component picked in it
class LuxInspectorDialog {
  /**
   * Null while nothing is picked; the property's listeners hear of each change.
   */
  val selectedComponent: AtomicProperty<Component?> = AtomicProperty(null)
}
