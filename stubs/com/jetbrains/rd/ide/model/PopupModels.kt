// Stand-in for the rd protocol's balloon and popup models between the host and its client.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

enum class BePopupPosition { Below, Above, AtLeft, AtRight }

// where a popup is placed on the client
sealed class BePopupContext
data class BePopupPositionEditorContext(val textControlId: TextControlId, val position: BePopupPosition?) : BePopupContext()
data class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)
data class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, val textControlId: TextControlId, val position: BePopupPosition?) : BePopupContext()
data class BePopupPositionEditorGutterContext(val line: Int, val textControlId: TextControlId, val position: BePopupPosition?) : BePopupContext()
data class BePopupPositionPointContext(val x: Int, val y: Int, val position: BePopupPosition?) : BePopupContext()

data class BeBalloonSettings(val title: String?)

class BeBalloon(val content: BeControl, val settings: BeBalloonSettings) {
  val hideWithResult: Signal<Boolean> = Signal()
  val updateLayout: Signal<Unit> = Signal()
  val context: Property<BePopupContext?> = Property(null)
}

// the popups a client shows
class PopupsUiModel {
  val beBalloons: ViewableMap<Int, BeBalloon> = ViewableMap()
}
