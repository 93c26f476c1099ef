package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.ui.viewModel.extraction.ToolWindowViewModelExtractor
import com.jetbrains.rdserver.actions.ActionTimestamp

// flag holders of the tool-window code: non-null selects the normal path
object BackendToolWindowHost {
  private val timestamps: Any? = Any()
  /**
   * Empty rather than null, so a null check passes with nothing to go through.
   */
  private val actionTimestamps: Array<ActionTimestamp<*>>? = emptyArray()

  fun timestamps(): Any? = timestamps

  fun actionTimestamps(): Array<ActionTimestamp<*>>? = actionTimestamps
}

// the view-model extractor that applies to the tool window for the client
internal fun findViewModelExtractor(id: String, session: ClientProjectSession): ToolWindowViewModelExtractor? =
  ToolWindowViewModelExtractor.EP_NAME.findFirstSafe { it.isApplicable(id, session) }

internal fun findToolWindowFactory(id: String): ToolWindowFactory? = ToolWindowFactory.find(id)
