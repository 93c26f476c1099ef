// Stand-in for the rd platform's control helpers: sizes are not scaled here.
package com.jetbrains.rd.ui.bedsl.util

object BeUtil {
  @JvmStatic
  fun descale(value: Int): Int = value
}
