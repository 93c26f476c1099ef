package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.platform.util.userData
import com.jetbrains.rd.util.lifetime.Lifetime

private var Editor.crumbLifetime: Lifetime by userData()

// the breadcrumbs of a client editor, as the host computes them
internal class ThinClientBreadcrumbsCollector {
  // a crumb of a project's editor
  class RdCrumb(val project: com.intellij.openapi.project.Project, val text: String)
}
