package com.jetbrains.rdserver.unattendedHost

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

// Keeps the new-UI choice that premain made for this session as the IDE's own setting.
internal class UnattendedStarterUtilStartClosure2 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Writes back the value isNewUI reports for this session, so it becomes the stored setting.
    ExperimentalUI.setNewUI(ExperimentalUI.isNewUI())
    UnattendedStarterUtil.needsToStoreNewUiInStart = false
  }
}
