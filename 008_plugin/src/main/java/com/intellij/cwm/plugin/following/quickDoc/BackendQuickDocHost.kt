package com.intellij.cwm.plugin.following.quickDoc

import com.jetbrains.rd.platform.util.idea.LifetimedService
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

// the host side of a client's quick documentation: bound to the client's model while the service lives
class BackendQuickDocHost : LifetimedService() {
  init {
    // launched in the service lifetime's scope, so it is cancelled when the service ends
    serviceLifetime.coroutineScope.launch { BackendQuickDocHostClosure(this@BackendQuickDocHost)(this) }
  }

  /**
   * never returns; it suspends until the calling coroutine is cancelled
   */
  suspend fun bindWithModel(): Nothing = awaitCancellation()
}
