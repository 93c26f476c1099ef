// Stand-in for the rd client's protocol pumping under modal dialogs: no modal dialogs are shown here, so there is nothing to allow.
package com.jetbrains.rdclient.protocol

class IPermittedModalities {
  fun allowPumpProtocolUnderCurrentModality() {
  }

  companion object {
    private val instance = IPermittedModalities()

    fun getInstance(): IPermittedModalities = instance
  }
}
