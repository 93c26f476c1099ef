/*
 * Saves project fingerprints through FingerprintJsonManager under a temporary system directory and
 * checks what getFingerprints returns, both for a valid file and for one holding text that is not
 * JSON.
 */
package com.jetbrains.rdserver.diagnostics

import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import java.nio.file.Files
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FingerprintsTest {
  private val systemDir = Files.createTempDirectory("system")

  init {
    // The property is set in init so it is in place before FingerprintJsonManager is made and
    // resolves its file path; clear removes it after each test.
    System.setProperty("idea.system.path", systemDir.toString())
  }

  @AfterEach
  fun clear() {
    System.clearProperty("idea.system.path")
  }

  @Test
  fun `the host's project fingerprints go to the client, none when the file is unreadable`() {
    val manager = FingerprintJsonManager()
    manager.saveFingerprints(manager.projectFingerprintFilePath, listOf(Fingerprint("a1"), Fingerprint("b2")))
    assertEquals(FingerprintsData(listOf("a1", "b2")), getFingerprints())

    Files.writeString(manager.projectFingerprintFilePath, "not json")
    // An unreadable file yields empty data rather than an exception.
    assertEquals(FingerprintsData(emptyList()), getFingerprints())
  }
}
