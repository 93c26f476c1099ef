package com.jetbrains.rdserver.ui.popup.settings

import com.jetbrains.rd.ide.model.BeBalloonSettings
import javax.swing.JComponent

// what a balloon shows: its content and title
class RdBalloonSettings(val content: JComponent) {
  private var title: String? = null

  fun setTitle(title: String?) {
    this.title = title
  }

  /**
   * Only the title goes into the model. The content stays on the host.
   */
  fun toBeModel(): BeBalloonSettings = BeBalloonSettings(title)
}
