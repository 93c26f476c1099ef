package com.intellij.cwm.frontend.ui

import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.CoroutineScope

// the guest's connection progress, with the fingerprint of the host's PIN to compare
class CWMConnectionProgressDialog(val cs: CoroutineScope) : ConnectionProgressWindow {
  /**
   * volatile so a value set on one thread is seen on another; null until a fingerprint is known
   */
  @Volatile
  var fingerprintString: String? = null
}
