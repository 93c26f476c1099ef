// Stand-in for the host IDE platform's virtual files: a file on the local disk.
package com.intellij.openapi.vfs

import com.intellij.openapi.util.UserDataHolderBase
import java.nio.file.Files
import java.nio.file.Path

open class VirtualFile(val toNioPath: Path) : UserDataHolderBase() {
  val name: String get() = toNioPath.fileName?.toString().orEmpty()
  val path: String get() = toNioPath.toString()
  val url: String get() = "file://$path"
  val isDirectory: Boolean get() = Files.isDirectory(toNioPath)
  /**
   * Checks the disk on each call, while the platform's file stays valid until a refresh finds it
   * gone.
   */
  val isValid: Boolean get() = Files.exists(toNioPath)

  fun contentsToByteArray(): ByteArray = Files.readAllBytes(toNioPath)

  fun setBinaryContent(content: ByteArray) {
    Files.write(toNioPath, content)
  }

  override fun equals(other: Any?): Boolean = other is VirtualFile && other.toNioPath == toNioPath

  override fun hashCode(): Int = toNioPath.hashCode()

  override fun toString(): String = url
}
