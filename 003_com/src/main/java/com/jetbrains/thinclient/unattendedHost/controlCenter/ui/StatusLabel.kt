package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import javax.swing.JLabel

// the host's status beside the host label
open class StatusLabel : JLabel() {
  fun updateStatus(kind: String, status: String) {
    // The kind is shown only as the tooltip.
    text = status
    toolTipText = kind
  }
}
