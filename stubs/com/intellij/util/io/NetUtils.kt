// Stand-in for the host IDE platform's network helpers: the advice shown for a network error.
package com.intellij.util.io

object NetUtils {
  fun getNetworkErrorSolutionMessage(error: Throwable, isHtml: Boolean): String? = error.message
}
