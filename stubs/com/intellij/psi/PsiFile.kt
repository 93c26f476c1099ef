// Stand-in for the host IDE platform's PSI file: a file of a project.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

open class PsiFile(val virtualFile: VirtualFile, val project: Project)
