// Stand-in for the host IDE platform's archive writer.
package com.intellij.util.io

import java.io.Closeable
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

sealed class Compressor : Closeable {
  class Zip(file: File) : Compressor() {
    private val out = ZipOutputStream(file.outputStream())

    fun addFile(entryName: String, content: ByteArray) {
      out.putNextEntry(ZipEntry(entryName))
      out.write(content)
      out.closeEntry()
    }

    // the folder's files under the prefix
    fun addDirectory(prefix: String, directory: Path) {
      if (!Files.isDirectory(directory)) return
      Files.walk(directory).use { paths ->
        paths.filter { Files.isRegularFile(it) }.forEach { addFile("$prefix/${directory.relativize(it)}", Files.readAllBytes(it)) }
      }
    }

    override fun close() = out.close()
  }
}
