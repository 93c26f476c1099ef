/*
 * Backs the "do not ask again" checkbox of a URL confirmation dialog: it supplies the checkbox
 * text built from the domain and, if the box was ticked, passes that domain to makeTrusted on the
 * trusted-domains settings.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.ui.DoNotAskOption
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings

internal class UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1(private val domain: String?, private val trustedDomainsSettings: TrustedDomainsSettings) : DoNotAskOption.Adapter() {
  /**
   * domain must be non-null whenever the label is read or the choice is reported; otherwise !!
   * throws.
   */
  override fun getDoNotShowMessage(): String = PlatformFrontendSplitBundle.message("", domain!!)

  override fun rememberChoice(isSelected: Boolean, exitCode: Int) {
    // exitCode is ignored, so the domain is stored whenever the box was ticked, whichever button
    // closed the dialog.
    if (isSelected) {
      trustedDomainsSettings.makeTrusted(domain!!)
    }
  }
}
