// Stand-in for the host IDE platform's action that may run while indexes are built; a shortcut set runs it on its component.
package com.intellij.openapi.project

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.ShortcutSet
import javax.swing.JComponent
import javax.swing.KeyStroke

abstract class DumbAwareAction : AnAction() {
  open fun update(e: AnActionEvent) {
  }

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  // the keystrokes run the action on the component, when it is enabled
  fun registerCustomShortcutSet(shortcuts: ShortcutSet, component: JComponent) {
    for (stroke in shortcuts.keyStrokes) {
      val name = "${javaClass.name}.$stroke"
      component.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(stroke), name)
      component.actionMap.put(name, object : javax.swing.AbstractAction() {
        override fun actionPerformed(event: java.awt.event.ActionEvent) {
          val e = AnActionEvent(null, "keyboard")
          update(e)
          if (e.presentation.isEnabled) actionPerformed(e)
        }
      })
    }
  }
}
