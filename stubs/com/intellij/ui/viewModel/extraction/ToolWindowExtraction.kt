// Stand-in for the host IDE platform's tool-window extraction modes: how a tool window reaches a client.
package com.intellij.ui.viewModel.extraction

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.wm.ToolWindowFactory

enum class ToolWindowExtractorMode {
  DISABLE, MIRROR, PER_CLIENT, FALLBACK, PROJECTOR_INSTANCING, PROJECTOR_STEALING, UNSUPPORTED;

  val isUnsupported: Boolean get() = this == UNSUPPORTED
}

// a mode fixed for a tool window id
class ToolWindowExtractorEP(val id: String, val mode: ToolWindowExtractorMode) {
  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ToolWindowExtractorEP> = ExtensionPointName.create("com.intellij.toolWindowExtractor")
  }
}

// a tool window that builds its own view model for each client
interface ViewModelToolWindowFactory : ToolWindowFactory

// extracts the view model of a tool window it applies to
interface ToolWindowViewModelExtractor {
  fun isApplicable(toolWindowId: String, session: ClientProjectSession): Boolean

  fun getMode(): ToolWindowExtractorMode

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ToolWindowViewModelExtractor> = ExtensionPointName.create("com.intellij.toolWindowViewModelExtractor")
  }
}
