package com.intellij.platform.split.connection.impl

// flag holder that the traffic meter reads and sets
object ConnectionDiagnostics {
  /**
   * Starts null until setToken is called.
   */
  private var token: String? = null

  @JvmStatic
  fun getToken(): String? = token

  @JvmStatic
  fun setToken(value: String?) {
    token = value
  }
}
