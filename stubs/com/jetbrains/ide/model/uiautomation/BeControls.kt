// Stand-in for the rd protocol library's generated client-control models.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableList
import java.awt.Color
import javax.swing.Icon

enum class ValidationStates { validationPassed, validationWarning, validationError }

class BeValidationResult(val state: ValidationStates, val message: String?)

class BeMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)

// one run of text and the colour it is drawn in
class BeRichTextPart(val text: String, val color: Color?)

enum class BeSizingType { Fit, Fill }

enum class BeFontStyle { MONOSPACE }

enum class BeScrollbarPolicy { VERTICAL }

open class BeControl {
  val enabled: Property<Boolean> = Property(true)
  val visible: Property<Boolean> = Property(true)
  val textStyle: Property<BeFontStyle?> = Property(null)
  val minSize: Property<Int?> = Property(null)
  val maxSize: Property<Int?> = Property(null)
  val tooltip: Property<String> = Property("")
  val margin: Property<BeMargin?> = Property(null)
}

class BeIcon(val icon: IProperty<Icon>) : BeControl()

class BeLabel(val text: IPropertyView<String>) : BeControl() {
  constructor(text: String) : this(Property(text))
}

class BeCheckbox(val text: String, val checked: IProperty<Boolean>) : BeControl()

class BeButton(val text: String) : BeControl() {
  val clicked: Signal<Unit> = Signal()
}

// a list to choose one value from, each shown by its own control
class BeComboBox<T>(val selected: IProperty<T>, val items: List<Pair<T, BeControl>>) : BeControl()

class BeScrollablePanel(val content: BeControl, val verticalScrollbarPolicy: BeScrollbarPolicy) : BeControl()

// a panel whose content can be collapsed under its title
class BeCollapsiblePanel(val title: String, val content: BeControl, expanded: Boolean) : BeControl() {
  val isExpanded: Property<Boolean> = Property(expanded)
}

class BeRichText(val parts: List<BeRichTextPart>) : BeControl()

class BeTextBox(val text: IProperty<String>) : BeControl() {
  val validationResult: Property<BeValidationResult> = Property(BeValidationResult(ValidationStates.validationPassed, null))
}

class BeLink(val text: String) : BeControl() {
  val clicked: Signal<Unit> = Signal()
}

class BeGrid : BeControl() {
  val items: ViewableList<BeControl> = ViewableList()
}

enum class BeToolWindowState { Hidden, Visible, Active }

enum class BeToolWindowAnchor { Top, Left, Bottom, Right }

// a tool window as a client shows it
class BeToolWindow(val title: BeLabel, val position: BeToolWindowAnchor, val canCloseContents: Boolean, val sideTool: Boolean) : BeControl() {
  val state: Property<BeToolWindowState?> = Property(BeToolWindowState.Hidden)
}
