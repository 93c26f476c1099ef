// Stand-in for the host IDE platform's alarm: requests run on the event dispatch thread after their delay, until the parent is disposed.
package com.intellij.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.util.Disposer
import java.awt.EventQueue
import javax.swing.Timer

open class Alarm(parent: Disposable) : Disposable {
  @Volatile
  var isDisposed: Boolean = false
    private set

  init {
    Disposer.register(parent, this)
  }

  @JvmOverloads
  fun addRequest(request: Runnable, delayMillis: Int, modality: ModalityState = ModalityState.any()) {
    if (isDisposed) return
    val timer = Timer(delayMillis) { if (!isDisposed) EventQueue.invokeLater(request) }
    timer.isRepeats = false
    timer.start()
  }

  override fun dispose() {
    isDisposed = true
  }
}
