// Stand-in for the host IDE platform's screen-reader switch: no screen reader is used here.
package com.intellij.util.ui.accessibility

object ScreenReader {
  @JvmStatic
  fun isActive(): Boolean = false
}
