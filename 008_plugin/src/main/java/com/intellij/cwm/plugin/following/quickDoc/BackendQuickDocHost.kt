package com.intellij.cwm.plugin.following.quickDoc

import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

// the host side of a client's quick documentation: bound to the client's model while the service lives
class BackendQuickDocHost : LifetimedService() {
  val bound: Property<Boolean> = Property(false)

  init {
    serviceLifetime.coroutineScope.launch { BackendQuickDocHostClosure(this@BackendQuickDocHost)(this) }
  }

  suspend fun bindWithModel() {
    bound.set(true)
    try {
      awaitCancellation()
    }
    finally {
      bound.set(false)
    }
  }
}
