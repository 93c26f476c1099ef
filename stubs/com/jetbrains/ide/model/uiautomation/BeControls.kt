// Stand-in for the rd protocol library's generated client-control models.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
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

enum class ControlVisibility { Visible, Hidden, Collapsed }

// a border a control is drawn in
sealed class BeBorder
class BeEmptyBorder(val margin: BeMargin = BeMargin(0, 0, 0, 0)) : BeBorder()
class BeTitledBorder(val title: String, val indent: Int, val margin: BeMargin) : BeBorder()

open class BeControl {
  val enabled: Property<Boolean> = Property(true)
  val visible: Property<ControlVisibility> = Property(ControlVisibility.Visible)
  val focusable: Property<Boolean> = Property(true)
  val controlId: Property<String> = Property("")
  val dataId: OptProperty<Any> = OptProperty()
  val border: Property<BeBorder?> = Property(null)
  val preferredSize: Property<Pair<Int, Int>?> = Property(null)
  val textStyle: Property<BeFontStyle?> = Property(null)
  val minSize: Property<Int?> = Property(null)
  val maxSize: Property<Int?> = Property(null)
  val tooltip: Property<String?> = Property(null)
  val margin: Property<BeMargin?> = Property(null)
}

class BeIcon(val icon: IProperty<Icon>) : BeControl()

// a control showing text; the index of its mnemonic character, or -1
abstract class BeAbstractText : BeControl() {
  val shortcutIndex: Property<Int> = Property(-1)
}

class BeLabel(val multiline: Boolean = false) : BeAbstractText() {
  val text: Property<String> = Property("")

  constructor(text: String) : this(false) {
    this.text.set(text)
  }
}

class BeCheckbox(val text: String, val checked: IProperty<Boolean>) : BeControl()

class BeButton(val text: String) : BeControl() {
  val clicked: Signal<Unit> = Signal()
}

class ValidationResult(val state: ValidationStates, val message: String? = null)

enum class ValidationStyle { Border, Tooltip }

// a control whose value is checked; the result of the last check
abstract class BeControlWithValidationOnProperty : BeControl() {
  val validationResult: Property<ValidationResult> = Property(ValidationResult(ValidationStates.validationPassed))
  val validationStyle: Property<ValidationStyle> = Property(ValidationStyle.Tooltip)
}

// a list to choose one value from, each shown by its own control
class BeComboBox : BeControlWithValidationOnProperty() {
  val values: ViewableList<BeControl> = ViewableList()
  val selectedIndex: Property<Int> = Property(-1)
}

// a combo box whose value is typed into its editor control
class BeEditorComboBox(val editor: BeControl) : BeControlWithValidationOnProperty() {
  val values: ViewableList<BeControl> = ViewableList()
  val selectedIndex: Property<Int> = Property(-1)
}

class BeScrollablePanel(val content: BeControl, val verticalScrollbarPolicy: BeScrollbarPolicy) : BeControl()

// a panel whose content can be collapsed under its title
class BeCollapsiblePanel(val title: String, val content: BeControl, expanded: Boolean) : BeControl() {
  val isExpanded: Property<Boolean> = Property(expanded)
}

class BeRichText(parts: List<BeRichTextPart>) : BeAbstractText() {
  val text: Property<List<BeRichTextPart>> = Property(parts)
}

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

// a control that the client shows with its own behaviour around it
class BeBehaviorControl(val control: BeControl) : BeControl()
