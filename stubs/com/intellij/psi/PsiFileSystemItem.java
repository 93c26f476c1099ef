// Stand-in for the host IDE platform's PSI files and folders: an element that is one file or folder on disk.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.Objects;

public class PsiFileSystemItem extends PsiElement {
  private final VirtualFile virtualFile;

  public PsiFileSystemItem(VirtualFile virtualFile, Project project) {
    super(project);
    this.virtualFile = virtualFile;
  }

  public VirtualFile getVirtualFile() {
    return virtualFile;
  }

  @Override
  public boolean equals(Object other) {
    return other != null && other.getClass() == getClass() && ((PsiFileSystemItem)other).virtualFile.equals(virtualFile);
  }

  @Override
  public int hashCode() {
    return Objects.hash(getClass(), virtualFile);
  }
}
