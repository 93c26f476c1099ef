package com.jetbrains.rd.platform.codeWithMe.demo

import com.intellij.openapi.components.service
import java.io.File
import kotlin.random.Random

// the internal file-transfer demo: test files of a given size, and the transfers launched with them
object FileTransferSimulation {
  // a temporary file of the given size, filled with random bytes
  fun generateTestFile(size: Long): File {
    val file = File.createTempFile("transfer", ".bin")
    file.outputStream().buffered().use { out ->
      var left = size
      val chunk = ByteArray(8192)
      // A size of zero or below leaves the file empty.
      while (left > 0) {
        Random.nextBytes(chunk)
        // The last chunk is cut to what is left: a size of 10000 writes 8192 bytes, then 1808.
        val count = minOf(left, chunk.size.toLong()).toInt()
        out.write(chunk, 0, count)
        left -= count
      }
    }
    return file
  }
}

class FileTransferSimulationApi {
  // no channel between host and client is here, so a launched transfer goes nowhere
  fun launchTransfer(toHost: Boolean, fileName: String, size: Long) = Unit

  companion object {
    fun getInstance(): FileTransferSimulationApi = service()
  }
}
