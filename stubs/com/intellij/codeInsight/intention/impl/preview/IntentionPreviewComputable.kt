// Stand-in for the host IDE platform's intention preview: the text an intention would leave in the file.
package com.intellij.codeInsight.intention.impl.preview

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import java.util.concurrent.Callable

sealed class IntentionPreviewInfo {
  object EMPTY : IntentionPreviewInfo()
  class Diff(val originalText: String, val modifiedText: String) : IntentionPreviewInfo()
}

// runs the intention on a copy of the editor's text and compares
class IntentionPreviewComputable(
  private val project: Project,
  private val action: IntentionAction,
  private val file: PsiFile,
  private val editor: Editor,
  private val fixOffset: Int,
) : Callable<IntentionPreviewInfo> {
  override fun call(): IntentionPreviewInfo {
    val copy = Editor(Document(editor.document.text), project)
    if (!action.isAvailable(project, copy, file)) return IntentionPreviewInfo.EMPTY
    // The file is not copied here, unlike in the platform's preview.
    action.invoke(project, copy, file)
    return if (copy.document.text == editor.document.text) IntentionPreviewInfo.EMPTY else IntentionPreviewInfo.Diff(editor.document.text, copy.document.text)
  }
}
