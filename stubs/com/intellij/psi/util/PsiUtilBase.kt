// Stand-in for the host IDE platform's PSI helpers.
package com.intellij.psi.util

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

object PsiUtilBase {
  // the file of the editor's document, or null when the document belongs to no file
  @JvmStatic
  fun getPsiFileInEditor(editor: Editor, project: Project): PsiFile? =
    FileDocumentManager.getInstance().getFile(editor.document)?.let { PsiFile(it, project) }
}
