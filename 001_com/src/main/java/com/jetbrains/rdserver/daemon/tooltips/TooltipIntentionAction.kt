/*
 * Turns an intention into a tooltip action that, when performed, runs that intention on the
 * editor's PSI file through the intention handler, passing along the tooltip action's text.
 */
package com.jetbrains.rdserver.daemon.tooltips

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.rd.actions.TooltipActionId

internal class TooltipIntentionAction(
  private val editor: Editor,
  private val project: Project,
  private val intention: IntentionAction,
  private val tooltipActionId: TooltipActionId
) : AnAction() {

  override fun actionPerformed(e: AnActionEvent) {
    // If the editor has no PSI file, the action ends here and does nothing.
    val file: PsiFile = PsiUtilBase.getPsiFileInEditor(editor, project) ?: return
    ShowIntentionActionsHandler.chooseActionAndInvoke(file, editor, intention, tooltipActionId.myActionText)
  }

}
