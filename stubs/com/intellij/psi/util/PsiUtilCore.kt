// Stand-in for the host IDE platform's PSI lookup: a file or folder of the disk as its PSI item.
package com.intellij.psi.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem

object PsiUtilCore {
  @JvmStatic
  fun findFileSystemItem(project: Project?, file: VirtualFile): PsiFileSystemItem? = when {
    project == null || !file.isValid -> null
    file.isDirectory -> PsiDirectory(file, project)
    else -> PsiFile(file, project)
  }
}
