package com.jetbrains.codeWithMe.client

// a connecting client: the subject of its signed-in user, if any
class ClientDescriptor(private val userSubject: String?) {
  /**
   * null when no user is signed in; ClientMonikers then gives no moniker
   */
  fun getUserSubject(): String? = userSubject
}
