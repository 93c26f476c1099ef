/*
 * Checks that connecting a session that asks for no licensing runs the given action directly. The
 * connection is built from a host protocol and a parsed host certificate. The action's exception
 * reaching the test shows it was run.
 */
package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.b.a
import com.intellij.platform.split.connection.b.t
import com.jetbrains.rd.framework.IProtocol
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class ThinClientSessionTest {
  // a host certificate whose extension 1.3.6.1.4.1.99999.1 holds the licence server's address
  private val certificate = CertificateFactory.getInstance("X.509").generateCertificate("""
-----BEGIN CERTIFICATE-----
MIIBZjCCAQ2gAwIBAgIIPDPUh8kyfBQwCgYIKoZIzj0EAwMwFDESMBAGA1UEAxMJ
aG9zdC50ZXN0MCAXDTI2MTIxMjIzMjgzNloYDzIxMjYxMTE4MjMyODM2WjAUMRIw
EAYDVQQDEwlob3N0LnRlc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAR++ape
74wfcRsocnjdx7Le0QKtBCGBmYcARuAm8MDcgbSDDsOW+MnuYf3wSUlNcJox6dn2
dtBDMBt5F4mZ1L88o0cwRTAkBgkrBgEEAYaNHwEEFwwVaHR0cHM6Ly9saWNlbmNl
cy50ZXN0MB0GA1UdDgQWBBTjUKDBnNdUkefTUkPRDGbkEmwPGTAKBggqhkjOPQQD
AwNHADBEAiAUts1iVulbeo244MyXtqhtgF5NiuWiSW06cfj2LZEGWQIgIYg1ao6L
XZosrDtGzRn0hOYlleb0mqRJ0Hh3YO9INTM=
-----END CERTIFICATE-----
""".trimIndent().byteInputStream()) as X509Certificate

  @Test
  fun `a connection that asks for no licensing session runs its action directly`() {
    // The protocol is named "host"; the certificate is the one parsed above.
    val connection = ClientConnection(a(false, "c1"), t("XX", emptyList(), "1"), IProtocol("host"), certificate)
    // The action's IllegalStateException escapes runBlocking and connect unchanged, so
    // assertThrows sees it.
    val ran = assertThrows<IllegalStateException> {
      runBlocking { ThinClientSession.connect(connection) { throw IllegalStateException("ran") } }
    }
    // Checking the message tells the action's own exception apart from any other
    // IllegalStateException that connect might throw.
    assertEquals("ran", ran.message)
  }
}
