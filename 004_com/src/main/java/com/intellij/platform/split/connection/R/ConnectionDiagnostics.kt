package com.intellij.platform.split.connection.R

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// the states of a connection that a LockedProperty guards
sealed interface ConnectionDiagnostics

data object ConnectingState : ConnectionDiagnostics

data object ConnectedState : ConnectionDiagnostics

// the connection ended by this failure
class ConnectionError(val error: Throwable) : ConnectionDiagnostics

data object Cancelled : ConnectionDiagnostics

// the connection was closed
data object ConnectionState : ConnectionDiagnostics

// the property's value, then each new one, for as long as the flow is collected
class ValueFlow<T>(private val property: IPropertyView<T>) : Flow<T> by callbackFlow({
  val lifetime = LifetimeDefinition()
  /**
   * advise calls back with the property's current value at once, then with each change.
   */
  property.advise(lifetime) { trySend(it) }
  /**
   * Ends the subscription when collection stops, so the property keeps no callback.
   */
  awaitClose { lifetime.terminate() }
})
