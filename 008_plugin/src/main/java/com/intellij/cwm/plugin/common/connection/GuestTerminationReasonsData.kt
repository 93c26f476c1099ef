package com.intellij.cwm.plugin.common.connection

import com.intellij.platform.split.connection.ConnectionDeclineReason

// why a guest's connection ended, and what the guest was told
data class GuestTerminationReasonsData(val reason: ConnectionDeclineReason, val message: String?)
