// Stand-in for the host IDE platform's intention kinds: customizable, prioritised and delegating intentions.
package com.intellij.codeInsight.intention

interface CustomizableIntentionAction : IntentionAction {
  val isShowIcon: Boolean
  val isSelectable: Boolean
  val isShowSubmenu: Boolean
  val tooltipText: String?
}

interface PriorityAction {
  enum class Priority { TOP, HIGH, NORMAL, LOW, BOTTOM }

  val priority: Priority
}

interface IntentionActionDelegate {
  val delegate: IntentionAction

  companion object {
    // the intention a chain of delegates stands for
    @JvmStatic
    fun unwrap(action: IntentionAction): IntentionAction = if (action is IntentionActionDelegate) unwrap(action.delegate) else action
  }
}
