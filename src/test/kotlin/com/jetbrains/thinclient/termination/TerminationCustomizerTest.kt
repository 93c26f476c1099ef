/*
 * Checks both termination customizers. The signal one returns a client-disconnected action once
 * the client lifecycle fires, and running it requests the application's exit. The server one
 * returns whatever action the server lifecycle's shutdown signal carries.
 */
package com.jetbrains.thinclient.termination

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.thinclient.session.ClientLifecycle
import com.jetbrains.thinclient.session.ServerLifecycle
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TerminationCustomizerTest {
  @Test
  fun `a disconnect gives the action that terminates the client, and a server shutdown gives the action it sends`() = runBlocking {
    // The application is kept so its exitRequest can be read afterwards.
    val application = Application().also { ApplicationManager.setApplication(it) }
    val disconnected = async { SignalTerminationCustomizer().getTerminationActionSuspending() }
    // The signal is re-fired every 10 ms until the deferred completes, so the test does not depend
    // on when the customizer starts listening; withTimeout fails it after 5 s.
    withTimeout(5000) { while (!disconnected.isCompleted) { ClientLifecycle.get().clientDisconnected.fire(Unit); delay(10) } }
    val action = disconnected.await()
    assertTrue(action is ClientDisconnectedAction)
    action.runAfterTermination()
    // Running the action after termination leaves a non-null exit request.
    assertNotNull(application.exitRequest)

    val shutdown = async { ServerTerminationCustomizer().getTerminationActionSuspending() }
    // The disconnect action is reused as the shutdown payload.
    withTimeout(5000) { while (!shutdown.isCompleted) { ServerLifecycle.get().serverShutdownFinished.fire(action); delay(10) } }
    // assertSame shows the customizer returns the very object that was fired.
    assertSame(action, shutdown.await())
    ApplicationManager.setApplication(null)
  }
}
