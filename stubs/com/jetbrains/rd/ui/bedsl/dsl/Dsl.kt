// Stand-in for the rd protocol library's client-control builders.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorder
import com.jetbrains.ide.model.uiautomation.BeCheckbox
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeScrollablePanel
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeIcon
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeRichTextPart
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeValidationResult
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import javax.swing.Icon

fun icon(lifetime: Lifetime, icon: IProperty<Icon>): BeIcon = BeIcon(icon)

fun label(text: String): BeLabel = BeLabel(text)

fun label(text: IPropertyView<String>, lifetime: Lifetime): BeLabel = BeLabel().also { label -> text.advise(lifetime) { label.text.set(it) } }

fun checkbox(text: String, checked: IProperty<Boolean>, lifetime: Lifetime): BeCheckbox = BeCheckbox(text, checked)

// a combo box of the values, each shown by its presentation, whose selection follows the property both ways
fun <T> combobox(selected: IProperty<T>, lifetime: Lifetime, values: List<T>, presentation: (T) -> BeControl): BeComboBox = BeComboBox().apply {
  this.values.addAll(values.map(presentation))
  selected.advise(lifetime) { selectedIndex.set(values.indexOf(it)) }
  selectedIndex.change.advise(lifetime) { index -> values.getOrNull(index)?.let { selected.set(it) } }
}

// a combo box of the items; each choice is handed to the action
fun Lifetime.combobox(items: List<BeControl>, selected: BeControl, id: String, onChange: (BeControl) -> Unit, presentation: (BeControl) -> BeControl): BeComboBox =
  BeComboBox().apply {
    values.addAll(items.map(presentation))
    selectedIndex.set(items.indexOf(selected))
    controlId.set(id)
    selectedIndex.change.advise(this@combobox) { index -> items.getOrNull(index)?.let(onChange) }
  }

fun scrollablePanel(verticalScrollbarPolicy: BeScrollbarPolicy, content: () -> BeControl): BeScrollablePanel =
  BeScrollablePanel(content(), verticalScrollbarPolicy)

// a grid of rows, each one control
class VerticalGridBuilder {
  val grid = BeGrid()

  fun row(control: () -> BeControl) {
    grid.items.add(control())
  }
}

// a grid of rows whose children are laid out in columns
class SpanGridBuilder(val name: String) {
  val rows = ArrayList<BeGrid>()

  fun newRowChild(width: BeSizingType, height: BeSizingType, span: Int, fill: Boolean, control: () -> BeControl) {
    rows.add(BeGrid().apply { items.add(control()) })
  }

  fun existingRowChild(width: BeSizingType, span: Int, fill: Boolean, control: () -> BeControl) {
    rows.last().items.add(control())
  }
}

fun verticalGrid(init: VerticalGridBuilder.() -> Unit): BeGrid = VerticalGridBuilder().apply(init).grid

fun verticalGrid(name: String, init: SpanGridBuilder.() -> Unit): BeGrid =
  BeGrid().apply { items.addAll(SpanGridBuilder(name).apply(init).rows) }

fun <T : BeControl> T.withCustomTextStyle(style: BeFontStyle): T = apply { textStyle.set(style) }

fun <T : BeControl> T.withMinSize(size: Int): T = apply { minSize.set(size) }

fun <T : BeControl> T.withMaxSize(size: Int): T = apply { maxSize.set(size) }

fun <T : BeControl> T.withMinSize(width: Int, height: Int): T = apply { minSize.set(width) }

fun <T : BeControl> T.withMaxSize(width: Int, height: Int): T = apply { maxSize.set(width) }

fun <T : BeControl> T.withPreferredSize(width: Int, height: Int): T = apply { preferredSize.set(width to height) }

fun <T : BeControl> T.withBorder(border: BeBorder): T = apply { this.border.set(border) }

fun <T : BeControl> T.withMargin(left: Int, top: Int = 0, right: Int = 0, bottom: Int = 0): T = withMargin(BeMargin(left, top, right, bottom))

fun richText(parts: List<BeRichTextPart>): BeRichText = BeRichText(parts)

fun textBox(text: IProperty<String>, lifetime: Lifetime): BeTextBox = BeTextBox(text)

fun horizontalGrid(init: BeGrid.() -> Unit): BeGrid = BeGrid().apply(init)

// the grid shows this one control in place of what it showed
fun BeGrid.setElement(control: BeControl) {
  items.clear()
  items.add(control)
}

fun <T : BeControl> T.withMargin(margin: BeMargin): T = apply { this.margin.set(margin) }

// checks each text the box takes and keeps the last result in its validation result
fun BeTextBox.withValidationRule(lifetime: Lifetime, rule: (String) -> ValidationCheckResult): BeTextBox = apply {
  text.advise(lifetime) { value ->
    val result = rule(value)
    validationResult.set(BeValidationResult(result.states, result.message))
  }
}
