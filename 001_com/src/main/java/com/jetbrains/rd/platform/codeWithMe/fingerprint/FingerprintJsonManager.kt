package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// a fingerprint the host keeps of a project it opened
@Serializable
data class Fingerprint(val fingerprint: String)

// reads and writes the fingerprints file, a JSON list
class FingerprintJsonManager {
  /**
   * The file lives in the IDE's system directory.
   */
  val projectFingerprintFilePath: Path get() = PathManager.getSystemDir().resolve("fingerprints.json")

  // the fingerprints of the file; none when it is missing, or unreadable and lenient is set
  fun getFingerprints(path: Path, lenient: Boolean): List<Fingerprint> {
    // A missing file yields an empty list whether or not lenient is set.
    if (!Files.exists(path)) return emptyList()
    return try {
      Json.decodeFromString(ListSerializer(Fingerprint.serializer()), Files.readString(path))
    }
    catch (e: Exception) {
      // Lenient callers get an empty list for a file that cannot be read or parsed; others get the
      // read or parse exception.
      if (lenient) emptyList() else throw e
    }
  }

  // the client's last session, kept beside the fingerprints
  fun writeSessionFingerprint(fingerprint: ClientFingerprint) {
    val path = PathManager.getSystemDir().resolve("session-fingerprint.json")
    // Creates the system directory if it is absent; the file is rewritten whole each time.
    Files.createDirectories(path.parent)
    Files.writeString(path, Json.encodeToString(ClientFingerprint.serializer(), fingerprint))
  }

  fun saveFingerprints(path: Path, fingerprints: List<Fingerprint>) {
    // Creates missing parent folders; the whole list replaces whatever the file held.
    Files.createDirectories(path.parent)
    Files.writeString(path, Json.encodeToString(ListSerializer(Fingerprint.serializer()), fingerprints))
  }
}
