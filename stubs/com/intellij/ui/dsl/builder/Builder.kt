// Stand-in for the host IDE platform's Kotlin UI DSL: rows of Swing components laid out top to bottom, with their values bound.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.components.ActionLink
import javax.swing.BoxLayout
import javax.swing.ButtonGroup
import javax.swing.Icon
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener

enum class AlignX { LEFT, CENTER, RIGHT, FILL }

enum class RightGap { SMALL, COLUMNS }

enum class TopGap { SMALL, MEDIUM }

// the gaps between rows and components; the stand-in lays components out without them
interface SpacingConfiguration

// a value a component is bound to
interface MutableProperty<T> {
  fun get(): T

  fun set(value: T)
}

fun <T> MutableProperty<T>.toMutableProperty(): MutableProperty<T> = this

@Suppress("UNCHECKED_CAST")
fun <T : Any> MutableProperty<T>.toNullableProperty(): MutableProperty<T?> = object : MutableProperty<T?> {
  override fun get(): T? = this@toNullableProperty.get()

  override fun set(value: T?) {
    if (value != null) this@toNullableProperty.set(value)
  }
}

// a component in a row
class Cell<T : JComponent>(val component: T, internal val owner: DialogPanel) {
  /**
   * The gap is ignored here; the platform's DSL adds that space to the right of the cell.
   */
  fun gap(gap: RightGap): Cell<T> = this

  fun align(align: AlignX): Cell<T> = this

  fun applyToComponent(block: T.() -> Unit): Cell<T> = apply { component.block() }

  fun validationOnApply(validation: (T) -> ValidationInfo?): Cell<T> = apply { owner.onValidate { validation(component) } }

  /**
   * Only text fields with a browse button report changes here; the platform's DSL listens on other
   * kinds of component too.
   */
  fun onChanged(listener: (T) -> Unit): Cell<T> = apply {
    val field = (component as? TextFieldWithBrowseButton)?.textField ?: return@apply
    field.document.addDocumentListener(object : DocumentListener {
      override fun insertUpdate(e: DocumentEvent) = listener(component)

      override fun removeUpdate(e: DocumentEvent) = listener(component)

      override fun changedUpdate(e: DocumentEvent) = listener(component)
    })
  }
}

fun Cell<JRadioButton>.selected(value: Boolean) {
  component.isSelected = value
}

fun Cell<TextFieldWithBrowseButton>.bindText(property: MutableProperty<String>): Cell<TextFieldWithBrowseButton> = apply {
  component.text = property.get()
  owner.onApply { property.set(component.text) }
}

fun <T> Cell<JComboBox<T>>.bindItem(property: MutableProperty<T?>): Cell<JComboBox<T>> = apply {
  component.selectedItem = property.get()
  @Suppress("UNCHECKED_CAST")
  owner.onApply { property.set(component.selectedItem as T?) }
}

class Row(private val owner: DialogPanel, private val group: ButtonsGroup?) {
  val panel: JPanel = JPanel().apply { layout = BoxLayout(this, BoxLayout.X_AXIS) }

  private fun <T : JComponent> cell(component: T): Cell<T> = Cell(component, owner).also { panel.add(component) }

  fun label(text: String): Cell<JLabel> = cell(JLabel(text))

  fun comment(text: String): Cell<JLabel> = cell(JLabel(text))

  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  fun <T> radioButton(text: String, value: T): Cell<JRadioButton> = cell(JRadioButton(text)).also { group?.add(it.component, value) }

  /**
   * The title is ignored here, while the platform uses it for the file chooser the browse button
   * opens.
   */
  fun textFieldWithBrowseButton(browseDialogTitle: String?): Cell<TextFieldWithBrowseButton> = cell(TextFieldWithBrowseButton())

  fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> = cell(JComboBox<T>().apply { items.forEach { addItem(it) } })

  fun link(text: String, action: (java.awt.event.ActionEvent) -> Unit): Cell<ActionLink> = cell(ActionLink(text) { action(it) })

  /**
   * The gap is ignored; the platform puts it above the row.
   */
  fun topGap(gap: TopGap): Row = this
}

open class Panel(internal val owner: DialogPanel, private val container: JPanel, private val group: ButtonsGroup? = null) {
  fun row(label: String? = null, init: Row.() -> Unit): Row = Row(owner, group).also { row ->
    if (label != null) row.label(label)
    row.init()
    container.add(row.panel)
  }

  fun panel(init: Panel.() -> Unit): Panel = nested(group, init)

  /**
   * The title is ignored; the platform shows it above the group's buttons.
   */
  fun buttonsGroup(title: String?, init: Panel.() -> Unit): ButtonsGroup =
    ButtonsGroup(owner).also { group -> nested(group, init) }

  fun customizeSpacingConfiguration(configuration: SpacingConfiguration, init: Panel.() -> Unit) {
    init()
  }

  private fun nested(group: ButtonsGroup?, init: Panel.() -> Unit): Panel {
    val inner = JPanel().apply { layout = BoxLayout(this, BoxLayout.Y_AXIS) }
    container.add(inner)
    return Panel(owner, inner, group).apply(init)
  }
}

// radio buttons of which one is chosen, each standing for a value
class ButtonsGroup(private val owner: DialogPanel) {
  private val buttons = ButtonGroup()
  private val values = LinkedHashMap<JRadioButton, Any?>()

  internal fun add(button: JRadioButton, value: Any?) {
    buttons.add(button)
    values[button] = value
  }

  fun <T> bind(property: MutableProperty<T>, type: Class<T>): ButtonsGroup = apply {
    values.entries.firstOrNull { it.value == property.get() }?.key?.isSelected = true
    owner.onApply {
      values.entries.firstOrNull { it.key.isSelected }?.let { property.set(type.cast(it.value)) }
    }
  }
}

// a panel built by the DSL; its bound values are written back when it is applied
fun panel(init: Panel.() -> Unit): DialogPanel {
  val dialogPanel = DialogPanel().apply { layout = BoxLayout(this, BoxLayout.Y_AXIS) }
  Panel(dialogPanel, dialogPanel).init()
  return dialogPanel
}
