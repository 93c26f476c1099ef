// Stand-in for the host IDE platform's file helpers.
package com.intellij.openapi.util.io

import java.io.File

object FileUtil {
  @JvmStatic
  fun createTempFile(prefix: String, suffix: String, deleteOnExit: Boolean): File =
    File.createTempFile(prefix, suffix).also { if (deleteOnExit) it.deleteOnExit() }

  // the name with every character a file name may not hold replaced by '_'
  @JvmStatic
  fun sanitizeFileName(name: String): String = name.replace(Regex("[^a-zA-Z0-9._ -]"), "_")
}
