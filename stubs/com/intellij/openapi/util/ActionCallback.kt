// Stand-in for the host IDE platform's callback of work that is done or not yet.
package com.intellij.openapi.util

class ActionCallback(@Volatile var isDone: Boolean = false) {
  companion object {
    @JvmField
    val DONE = ActionCallback(true)
  }
}
