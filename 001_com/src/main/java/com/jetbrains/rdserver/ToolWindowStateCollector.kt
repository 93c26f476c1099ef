package com.jetbrains.rdserver

import kotlinx.coroutines.flow.collectLatest

internal class ToolWindowStateCollector(
  private val host: BackendFileStructureHost,
) {
  // Reports the new visibility; while visible, follows the selected editor until cancelled.
  suspend operator fun invoke(visible: Boolean) {
    host.toolWindowStateChanged(visible)

    if (!visible) return

    host.selectedEditorFlow.collectLatest { editor ->
      editor?.let { host.editorChangeHandler() }
    }
  }

}
