package com.intellij.cwm.host.session.join

import com.intellij.cwm.host.reporting.GuestConnectionListener
import com.intellij.cwm.plugin.join.JoinLinkData

// the obfuscator's control value; the normal path is 0
object ControlFlags {
  /**
   * always 0 here
   */
  @JvmStatic
  fun current(): Int = 0
}

// a join link for guests, with what hears of their connections
class GuestJoinLinkData(sessionId: String, private val listenerProvider: ListenerProvider?) : JoinLinkData(sessionId) {
  /**
   * null when the link was made with no provider; the provider's listener may be null as well
   */
  fun getListenerProvider(): ListenerProvider? = listenerProvider

  fun interface ListenerProvider {
    fun getListener(): GuestConnectionListener?
  }
}
