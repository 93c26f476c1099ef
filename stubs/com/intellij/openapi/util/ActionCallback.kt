// Stand-in for the host IDE platform's callback of work that is done or not yet.
package com.intellij.openapi.util

class ActionCallback(@Volatile var isDone: Boolean = false) {
  @Volatile
  var isRejected: Boolean = false
    private set

  fun setDone() {
    isDone = true
  }

  fun setRejected() {
    isRejected = true
  }

  companion object {
    @JvmField
    val DONE = ActionCallback(true)

    @JvmField
    val REJECTED = ActionCallback().apply { setRejected() }
  }
}
