package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

// a user of a collaboration session, by the value of their client id
data class RdUserId(val clientIdValue: String)

data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)

// what the session knows of a user
class RdUserProperties {
  val connected: Property<Boolean> = Property(false)
}
