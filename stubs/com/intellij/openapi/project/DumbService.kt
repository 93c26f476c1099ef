// Stand-in for the host IDE platform's indexing state: projects here are never indexing, so every action is usable.
package com.intellij.openapi.project

class DumbService private constructor() {
  fun isUsableInCurrentContext(action: Any): Boolean = true

  companion object {
    private val instance = DumbService()

    @JvmStatic
    fun getInstance(project: Project): DumbService = instance
  }
}
