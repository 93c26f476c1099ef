/*
 * Holds the parameters of one session: a required host plus five optional strings that default to
 * null.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Because of the null defaults, decoding accepts input that omits any field except host.
 */
@Serializable
data class SessionParams(val host: String,
                         val user: String? = null,
                         val token: String? = null,
                         val projectId: String? = null,
                         val joinLink: String? = null,
                         val password: String? = null) {
  /**
   * Empty; it can only gain members through extension functions.
   */
  companion object
}
