package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import java.nio.file.Files
import java.nio.file.Path

// warns when the host runs from a folder that is not there or that its user cannot write to
internal object CustomInstallPathHelper {
  private val logger = Logger.getInstance(CustomInstallPathHelper::class.java)

  /**
   * Only logs; the caller decides what a false result means. A missing folder fails isDirectory,
   * so it is reported the same as a read-only one.
   */
  fun checkPath(): Boolean {
    val home = Path.of(PathManager.getHomePath())
    val usable = Files.isDirectory(home) && Files.isWritable(home)
    if (!usable) {
      logger.warn("the host's install folder $home is missing or read-only")
    }
    return usable
  }
}
