package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TrustedDomainTest {
  @Test
  fun `a link's domain is trusted only when the user ticks the option`() {
    val settings = TrustedDomainsSettings()
    UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1("a.example", settings).rememberChoice(false, 0)
    assertFalse(settings.isTrusted("a.example"))
    UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1("a.example", settings).rememberChoice(true, 0)
    assertTrue(settings.isTrusted("a.example"))
  }
}
