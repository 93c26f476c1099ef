package com.jetbrains.thinclient.connection.spi

import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.session.ClientIdentity
import java.net.URI

// the thin client's application-wide services
object AppServices {
  // writes the fingerprint of the session with a host
  object SessionStarter {
    /**
     * Volatile, so b() on another thread sees the latest host.
     */
    @Volatile
    private var last: URI? = null

    fun writeFingerprint(uri: URI) {
      // The fingerprint is written before last is set, so if writing throws, last keeps the
      // previous host.
      FingerprintJsonManager().writeSessionFingerprint(ClientFingerprint.from(uri, ClientIdentity.instance.current()))
      last = uri
    }

    // the host of the last session
    fun b(): String = last.toString()
  }

  fun services(): AppServices = this

  fun sessionStarter(): SessionStarter = SessionStarter
}
