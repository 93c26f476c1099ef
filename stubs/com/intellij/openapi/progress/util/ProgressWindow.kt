// Stand-in for the host IDE platform's progress window: no window is shown, its listeners hear of each one made.
package com.intellij.openapi.progress.util

open class ProgressWindow(val title: String) {
  fun interface Listener {
    fun progressWindowCreated(pw: ProgressWindow)
  }
}
