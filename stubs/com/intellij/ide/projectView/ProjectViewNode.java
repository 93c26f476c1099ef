// Stand-in for the host IDE platform's project-view node: a tree node that may stand for a file.
package com.intellij.ide.projectView;

import com.intellij.ide.util.treeView.AbstractTreeNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFileSystemItem;

public class ProjectViewNode<T> extends AbstractTreeNode<T> {
  public ProjectViewNode(Project project, T value) {
    super(project, value);
  }

  public VirtualFile getVirtualFile() {
    return getValue() instanceof PsiFileSystemItem item ? item.getVirtualFile() : null;
  }
}
