// Stand-in for the host IDE platform's PSI folder.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class PsiDirectory extends PsiFileSystemItem {
  public PsiDirectory(VirtualFile virtualFile, Project project) {
    super(virtualFile, project);
  }
}
