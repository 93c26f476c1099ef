// Stand-in for the host IDE platform's intention that runs an inspection over the project.
package com.intellij.codeInspection.actions

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

open class RunInspectionIntention(val shortName: String) : IntentionAction {
  override val text: String get() = shortName
  override val familyName: String get() = shortName

  override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?): Boolean = true

  /**
   * Runs no inspection, unlike the platform.
   */
  override fun invoke(project: Project, editor: Editor?, file: PsiFile?) = Unit
}
