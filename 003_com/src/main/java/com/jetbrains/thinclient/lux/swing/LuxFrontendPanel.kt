package com.jetbrains.thinclient.lux.swing

import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import javax.swing.JPanel

// the Swing panel that shows a streamed host window
class LuxFrontendPanel(val luxId: Int) : JPanel(null) {
  // told of the signals the panel receives from the host and sends to it
  interface LuxComponentSignalListener {
    fun signalReceived(name: String, value: Any?)

    fun signalSent(name: String, value: Any?)
  }

  /**
   * Null until an adapter is bound; volatile so listeners on other threads see it.
   */
  @Volatile
  var adapter: LuxFrontendPanelAdapter? = null
}
