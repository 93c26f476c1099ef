package com.intellij.platform.split.connection.b

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.net.URI

// the client's side of a host connection: whether it needs a licensing session, and its id
class a(private val licensed: Boolean, private val id: String) {
  fun R(): Boolean = licensed

  fun Y(): String = id
}

// a plug-in of the host product: its name, id and product code
class Plugin(private val name: String, private val id: String, private val code: String?) {
  fun e(): String = name

  fun R(): String = id

  fun b(): String? = code
}

// the host product: its code, its plug-ins and its build
class t(private val code: String, private val plugins: List<Plugin>, private val build: String) {
  fun R(): String = code

  fun b(): List<Plugin> = plugins

  fun f(): String = build
}

// the client's connection state: the server it goes to, whether it is connecting and linked, and its scope
class z {
  /**
   * Each field is volatile and set on its own, so two fields read together may come from different
   * updates.
   */
  @Volatile
  var serverUri: URI? = null
    /**
     * Written only through b(uri).
     */
    private set

  @Volatile
  var connecting: Boolean = false
    private set

  @Volatile
  var linked: Boolean = false
    private set

  /**
   * A supervisor job: a failing child cancels neither its siblings nor the scope.
   */
  private val scope = CoroutineScope(SupervisorJob())

  fun b(uri: URI) {
    serverUri = uri
  }

  fun b(): CoroutineScope = scope

  fun b(connecting: Boolean) {
    this.connecting = connecting
  }

  fun R(linked: Boolean) {
    this.linked = linked
  }

  object D {
    /**
     * The one state handed out by D.b().
     */
    private val state = z()

    fun b(): z = state
  }
}
