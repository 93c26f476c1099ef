/*
 * Tests FollowMeManager's registry of users and followers. A follower is retargeted to whoever the
 * followed user follows, and ending a user's lifetime removes that user and moves their followers
 * to the host. Calls made off the Swing event thread fail. onEdt runs a block on that thread and
 * rethrows the block's own failure on the test thread. The last test checks that a guest's project
 * session starts a binding job in the quick-doc host, and that the job is cancelled once the
 * guest's session is unregistered.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.cwm.plugin.following.quickDoc.BackendQuickDocHost
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.PROTOCOL_KEY
import java.nio.file.Files
import javax.swing.SwingUtilities
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class FollowMeManagerTest {
  private val alice = ClientId("alice")
  private val bob = ClientId("bob")

  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  private fun onEdt(block: () -> Unit) {
    var failure: Throwable? = null
    // Catching inside the Swing task keeps the original exception, which invokeAndWait would
    // otherwise wrap in InvocationTargetException.
    SwingUtilities.invokeAndWait { try { block() } catch (t: Throwable) { failure = t } }
    // Rethrown on the calling thread, so JUnit reports it as the test's own failure.
    failure?.let { throw it }
  }

  @Test
  fun `following the one who follows someone else is retargeted, and a user who leaves takes their followers along`() = onEdt {
    val manager = FollowMeManager.getInstance(Project("p", null))
    val aliceLifetime = LifetimeDefinition()
    manager.registerUser(aliceLifetime, alice, "Alice")
    manager.registerUser(LifetimeDefinition(), bob, "Bob")
    // The local client is among the users without being registered here.
    assertTrue(manager.users.containsKey(ClientId.localId))
    assertTrue(manager.connectableUsers.getValue(alice).connected.value)

    manager.registerFollower(alice, ClientId.localId)
    // Bob follows Alice, who follows the host, so Bob is redirected and counts as following the
    // host.
    manager.registerFollower(bob, alice)
    assertTrue(manager.isFollowing(bob, ClientId.localId))
    assertEquals(setOf(alice, bob), manager.getFollowers(ClientId.localId).toSet())

    // Ending Alice's lifetime unregisters her, and Bob, her follower, then follows the host.
    aliceLifetime.terminate()
    assertFalse(manager.users.containsKey(alice))
    assertTrue(manager.isClientFollowingHost(bob))
    // Looking up a user who is no longer registered throws IllegalStateException.
    assertThrows(IllegalStateException::class.java) { manager.getUser(alice) }
  }

  @Test
  fun `the registry refuses work off the event thread`() {
    lateinit var manager: FollowMeManager
    // The manager is created on the event thread and then used from the test thread, where getUser
    // must throw.
    onEdt { manager = FollowMeManager.getInstance(Project("q", null)) }
    assertThrows(IllegalStateException::class.java) { manager.getUser(ClientId.localId) }
  }

  @Test
  fun `a guest's project session binds the quick-doc host until the guest leaves`() = runBlocking {
    // A non-controller session for a guest, with its own protocol.
    val guest = ClientAppSession(ClientId("guest"), isController = false).apply { putUserData(PROTOCOL_KEY, IProtocol("guest")) }
    ClientSessionsManager.registerSession(guest)
    try {
      val host = ClientSessionsManager.getProjectSession(ProjectManager.getInstance().loadAndOpenProject(Files.createTempDirectory("r").toString())!!, guest).getService(BackendQuickDocHost::class.java)
      // The binding is the single child job of the host's service scope.
      val binding = host.serviceLifetime.coroutineScope.coroutineContext[Job]!!.children.single()
      ClientSessionsManager.unregisterSession(guest)
      // Waits at most 5 seconds, so a binding that is never cancelled fails the test instead of
      // hanging it.
      withTimeout(5000) { binding.join() }
      assertTrue(binding.isCancelled)
    }
    finally {
      // Also runs when an assertion fails early, so the guest session does not outlive the test.
      ClientSessionsManager.unregisterSession(guest)
    }
  }
}
