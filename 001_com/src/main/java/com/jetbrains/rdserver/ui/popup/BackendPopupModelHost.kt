package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.PopupsUiModel

// the popups a client shows; disposed with the client's session
class BackendPopupModelHost private constructor() : Disposable {
  val uiModel = PopupsUiModel()

  override fun dispose() = uiModel.beBalloons.clear()

  companion object {
    private val KEY = Key.create<BackendPopupModelHost>("BackendPopupModelHost")

    fun getInstance(session: ClientAppSession): BackendPopupModelHost =
      synchronized(session) { session.getUserData(KEY) ?: BackendPopupModelHost().also { session.putUserData(KEY, it) } }
  }
}
