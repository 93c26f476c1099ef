// Stand-in for the rd protocol library's generated client-control models.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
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

open class BeControl {
  val enabled: Property<Boolean> = Property(true)
  val tooltip: Property<String> = Property("")
  val margin: Property<BeMargin?> = Property(null)
}

class BeIcon(val icon: IProperty<Icon>) : BeControl()

class BeLabel(val text: String) : BeControl()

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
