// Stand-in for the host IDE platform's tree nodes: a node of a project's tree, showing one value.
package com.intellij.ide.util.treeView;

import com.intellij.openapi.project.Project;

public class AbstractTreeNode<T> {
  private final Project project;
  private final T value;

  public AbstractTreeNode(Project project, T value) {
    this.project = project;
    this.value = value;
  }

  public Project getProject() {
    return project;
  }

  public T getValue() {
    return value;
  }
}
