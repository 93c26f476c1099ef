// Stand-in for the host IDE platform's PSI elements: an element of a project, in a file.
package com.intellij.psi;

import com.intellij.openapi.project.Project;

public class PsiElement {
  private final Project project;

  public PsiElement(Project project) {
    this.project = project;
  }

  public Project getProject() {
    return project;
  }

  public PsiFile getContainingFile() {
    return null;
  }
}
