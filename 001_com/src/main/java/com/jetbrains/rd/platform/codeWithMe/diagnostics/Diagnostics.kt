package com.jetbrains.rd.platform.codeWithMe.diagnostics

import java.nio.file.Files
import java.nio.file.Path

class LogTransmissionException(message: String) : Exception(message)

// deletes the temporary file or folder with all it holds
fun Path.deleteTempDirectory() {
  /**
   * A missing path is not an error; there is nothing to delete.
   */
  if (!Files.exists(this)) return
  /**
   * Reverse order puts children before their folder, so each folder is already empty when it is
   * deleted.
   */
  Files.walk(this).use { paths -> paths.sorted(Comparator.reverseOrder()).forEach { Files.deleteIfExists(it) } }
}
