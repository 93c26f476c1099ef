// Stand-in for the host IDE platform's PSI file: a project file, in its folder.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class PsiFile extends PsiFileSystemItem {
  public PsiFile(VirtualFile virtualFile, Project project) {
    super(virtualFile, project);
  }

  @Override
  public PsiFile getContainingFile() {
    return this;
  }

  public PsiDirectory getContainingDirectory() {
    return new PsiDirectory(new VirtualFile(getVirtualFile().getToNioPath().getParent()), getProject());
  }
}
