// Stand-in for the host IDE platform's settings dialog: its editor, a page's marker and project, update requests.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.intellij.util.messages.Topic
import javax.swing.JPanel

interface ConfigurableMarkerProvider {
  fun getMarkerText(): String?

  fun setMarkerText(text: String?)
}

// asks the settings dialog to look at a page's changes again
fun interface ExternalUpdateRequest {
  fun requestUpdate(configurable: Configurable)

  companion object {
    @JvmField
    val TOPIC: Topic<ExternalUpdateRequest> = Topic(ExternalUpdateRequest::class.java)
  }
}

// the settings dialog's editor; no dialog is shown here, so selecting a page shows nothing
open class SettingsEditor : JPanel() {
  fun select(configurable: Configurable) = Unit
}
