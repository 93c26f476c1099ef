// Stand-in for the host IDE platform's hints: the hints shown, which can all be hidden.
package com.intellij.codeInsight.hint

class HintManager private constructor() {
  @Volatile
  var shownHints: Int = 0

  fun hideAllHints() {
    shownHints = 0
  }

  companion object {
    private val instance = HintManager()

    @JvmStatic
    fun getInstance(): HintManager = instance
  }
}
