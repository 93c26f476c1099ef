package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.components.service
import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.PopupsUiModel

// the popups a client shows; disposed with the client's session
class BackendPopupModelHost : Disposable {
  val uiModel = PopupsUiModel()

  /**
   * Only the balloons are cleared on dispose.
   */
  override fun dispose() = uiModel.beBalloons.clear()

  companion object {
    // There is one host per client session.
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = session.service()
  }
}
