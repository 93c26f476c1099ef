/*
 * Checks that the progress window provider gives no window in unattended mode and a
 * CWMConnectionProgressDialog otherwise. It also checks that the pin handler closure writes the
 * given bytes into the dialog's fingerprint string.
 */
package com.intellij.cwm.frontend.ui

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ConnectionProgressTest {
  @Test
  fun `an attended guest gets a progress dialog that shows the PIN's fingerprint, an unattended one none`() = runBlocking {
    val provider = CWMConnectionProgressWindowProvider()
    assertNull(provider.createConnectionProgressWindow(isUnattendedMode = true, cs = this))
    val dialog = provider.createConnectionProgressWindow(isUnattendedMode = false, cs = this) as CWMConnectionProgressDialog
    // The closure is built from the dialog and the bytes, then invoked with the test's coroutine
    // scope.
    CWMConnectionProgressDialogGetPinHandlerHandlePinClosure1x1(dialog, byteArrayOf(1, -2, 30))(this)
    // Each byte is written as its signed decimal value, separated by single spaces: 1, -2 and 30
    // give 1 -2 30.
    assertEquals("1 -2 30", dialog.fingerprintString)
  }
}
