// Stand-in for the host IDE platform's dialog builder and panels: no window is shown, as no user is here; a shown dialog is cancelled.
package com.intellij.openapi.ui

import javax.swing.JComponent
import javax.swing.JPanel

class ValidationInfo(val message: String)

// a panel whose bound values are written back on apply
open class DialogPanel : JPanel() {
  private val appliers = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()
  private val validators = java.util.concurrent.CopyOnWriteArrayList<() -> ValidationInfo?>()

  fun onApply(applier: () -> Unit) {
    appliers.add(applier)
  }

  fun onValidate(validator: () -> ValidationInfo?) {
    validators.add(validator)
  }

  // the problems of the values entered, if any
  fun validateAll(): List<ValidationInfo> = validators.mapNotNull { it() }

  fun apply() = appliers.forEach { it() }
}

open class DialogBuilder {
  class CustomizableAction {
    var text: String? = null
      private set

    fun setText(text: String) {
      this.text = text
    }
  }

  private var title: String? = null

  /**
   * The panel is dropped in this stub; the platform shows it.
   */
  fun setCenterPanel(panel: JComponent) {}

  fun setTitle(title: String) {
    this.title = title
  }

  fun addOkAction(): CustomizableAction = CustomizableAction()

  fun addCancelAction(): CustomizableAction = CustomizableAction()

  // no user is here to answer: the dialog is cancelled
  fun show(): Int {
    println("dialog: $title")
    return DialogWrapper.CANCEL_EXIT_CODE
  }
}

// a text field with a button that picks a file
class TextFieldWithBrowseButton : JPanel() {
  val textField: javax.swing.JTextField = javax.swing.JTextField()

  var text: String
    get() = textField.text
    set(value) {
      textField.text = value
    }

  init {
    add(textField)
  }
}
