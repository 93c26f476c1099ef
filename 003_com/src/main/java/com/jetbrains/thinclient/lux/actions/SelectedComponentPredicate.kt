/*
 * Reports true while the inspector dialog has a selected component, and re-evaluates that for the
 * registered listener after every selection change.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.layout.ComponentPredicate

class SelectedComponentPredicate(private val dialog: LuxInspectorDialog) : ComponentPredicate() {
    override fun addListener(listener: (Boolean) -> Unit) {
        dialog.selectedComponent.afterChange {
            listener(invoke())
        }
    }

    override fun invoke(): Boolean {
        return dialog.selectedComponent.get() != null
    }
}
