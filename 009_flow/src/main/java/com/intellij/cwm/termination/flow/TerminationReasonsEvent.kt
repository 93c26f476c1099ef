package com.intellij.cwm.termination.flow

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData

// a guest's connection ended, for the reasons given
data class TerminationReasonsEvent(val data: GuestTerminationReasonsData)
