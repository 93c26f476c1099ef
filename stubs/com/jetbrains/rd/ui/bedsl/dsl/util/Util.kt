// Stand-in for the rd protocol library's control-builder helpers: margins and validation results.
package com.jetbrains.rd.ui.bedsl.dsl.util

import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.ValidationStates

class ValidationCheckResult(val message: String? = null, val states: ValidationStates = ValidationStates.validationError) {
  companion object {
    // the same result, with its state named as the connection tab names it
    operator fun invoke(message: String? = null, validationState: ValidationStates) = ValidationCheckResult(message, states = validationState)
  }
}

class BeMarginsBuilder {
  companion object {
    fun margin(left: Int, top: Int, right: Int, bottom: Int): BeMargin = BeMargin(left, top, right, bottom)
  }
}
