package com.intellij.platform.split.connection.R

import com.intellij.platform.split.connection.impl.client.connector.ConnectedSession

// a wire a guest joins over; its endpoint, once it has one
interface n {
  fun b(): ConnectedSession?
}

// an event on a joined wire's endpoint
sealed interface D

// the endpoint's connection came up; the join goes on
class s private constructor() : D {
  companion object {
    /**
     * One shared instance with a private constructor, so events of this kind compare by identity.
     */
    val t = s()
  }
}

// the endpoint's connection is being set up again; the join goes on
class i private constructor() : D {
  companion object {
    val t = i()
  }
}

// the endpoint's connection ended
class c private constructor() : D {
  companion object {
    val t = c()
  }
}

// how a guest's join ended
enum class g { ACCEPTED, DECLINED, USER_DECLINED, GUEST_LIMIT_REACHED, PASSWORD_REQUIRED }
