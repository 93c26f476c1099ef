// Stand-in for the host IDE platform's client id: which client the current thread works for.
package com.intellij.codeWithMe

import kotlinx.coroutines.asContextElement

// a coroutine context that carries the client id
fun ClientId.asContextElement(): kotlin.coroutines.CoroutineContext = ClientId.contextElement(this)

data class ClientId(val value: String) {
  companion object {
    // the host's own user
    @JvmField
    val localId: ClientId = ClientId("Host")

    private val currentId = ThreadLocal.withInitial { localId }

    @JvmStatic
    val currentOrNull: ClientId? get() = currentId.get()

    @JvmStatic
    val current: ClientId get() = currentOrNull ?: localId

    @JvmStatic
    fun isCurrentlyUnderLocalId(): Boolean = currentId.get() == localId

    // a coroutine context that carries the current client id
    @JvmStatic
    fun coroutineContext(): kotlin.coroutines.CoroutineContext = currentId.asContextElement(currentId.get())

    fun contextElement(clientId: ClientId): kotlin.coroutines.CoroutineContext = currentId.asContextElement(clientId)

    // runs action on behalf of the client
    @JvmStatic
    fun <T> withClientId(clientId: ClientId, action: () -> T): T {
      val previous = currentId.get()
      currentId.set(clientId)
      try {
        return action()
      }
      finally {
        currentId.set(previous)
      }
    }
  }
}
