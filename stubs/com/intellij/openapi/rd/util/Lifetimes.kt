// Stand-in for the host IDE platform's bridge from the application to rd lifetimes.
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val Application.lifetime: Lifetime get() = lifetimeDefinition

// runs block in the background until the lifetime ends
fun Lifetime.launchNonUrgentBackground(block: suspend CoroutineScope.() -> Unit): Job = coroutineScope.launch(Dispatchers.Default, block = block)

// runs block in the background as a child of this scope
fun CoroutineScope.launchChildBackground(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Default, block = block)

// runs action on the UI thread as a child of this scope
fun CoroutineScope.launchChildOnUi(action: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.EDT, block = action)

// runs block on the UI thread until the lifetime ends
fun Lifetime.launchOnUi(block: suspend CoroutineScope.() -> Unit): Job = coroutineScope.launch(Dispatchers.EDT, block = block)

// the handler runs with the client id of the thread that set it
fun <TReq, TRes> com.jetbrains.rd.framework.impl.RdCall<TReq, TRes>.setSuspendPreserveClientId(handler: suspend (Lifetime, TReq) -> TRes) {
  val clientId = com.intellij.codeWithMe.ClientId.current
  set { lifetime: Lifetime, request: TReq ->
    kotlinx.coroutines.withContext(com.intellij.codeWithMe.ClientId.contextElement(clientId)) { handler(lifetime, request) }
  }
}
