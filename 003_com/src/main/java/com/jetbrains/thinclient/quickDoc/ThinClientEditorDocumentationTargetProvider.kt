package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

// the documentation targets of a project's editors, each asked of the host in a lifetime that ends with the next one
class ThinClientEditorDocumentationTargetProvider(val project: Project) {
  private val lifetimes = SequentialLifetimes(project.lifetime)

  /**
   * Each read ends the lifetime handed out before it, so only the latest request stays live.
   */
  val nextLifetime: Lifetime get() = lifetimes.next().lifetime
}
