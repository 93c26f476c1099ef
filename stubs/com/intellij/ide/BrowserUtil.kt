// Stand-in for the host IDE platform's browser launcher: names the address on standard output.
package com.intellij.ide

object BrowserUtil {
  @JvmStatic
  fun browse(url: String) {
    println("Open in browser: $url")
  }
}
