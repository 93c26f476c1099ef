/*
 * Tests ThinClientUserManager bound to a UserModel. Users in the model are registered with cleaned
 * names, and followers and the followed lead track the model's maps and signals. Each user's
 * actions act back through model signals. A fresh Application is installed around each test.
 * manager() fills the model with this client and with Alice, sent as Al<ice>, before binding, so
 * the binding sees both users from the start.
 */
package com.intellij.cwm.frontend.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ThinClientUserManagerTest {
  private val project = Project("p", null)
  private val model = UserModel()
  /**
   * Its id is the current ClientId, so the manager takes this user as itself.
   */
  private val self = RdUserModel(RdUserId(ClientId.current.value), "Me", 0)
  private val alice = RdUserModel(RdUserId("alice"), "Alice", 1)
  /**
   * Same id as alice but with angle brackets in the name, which must be registered under the plain
   * name Alice.
   */
  private val aliceAsSent = RdUserModel(alice.userId, "Al<ice>", 1)

  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  private fun manager() = ThinClientUserManager(project).apply {
    model.users[self.userId] = self
    model.users[alice.userId] = aliceAsSent
    bindWithModel(model)
  }

  @Test
  fun `a guest registers the model's users with clean names, lists its followers, and follows on a forced request until asked to stop`() {
    val manager = manager()
    // Registered under the cleaned name, equal to alice rather than to the name as sent.
    assertEquals(alice, manager.connectableUsers.getValue(alice.userId).user)
    assertEquals(self, manager.me.value)
    model.followers[0] = alice.userId
    // Followers are listed as the model holds them, with the name as sent.
    assertEquals(listOf(aliceAsSent), manager.followers.toList())

    // A forced following request makes the manager set the model's follow value to that user.
    model.followingRequest.fire(RdUserFollowingRequest(alice.userId, force = true))
    assertEquals(alice.userId, model.follow.value)
    // The lead is the model's own entry, again with the name as sent.
    assertEquals(aliceAsSent, manager.lead.value)

    // A stop request carrying this client's own id ends following and clears the lead.
    model.stopFollowingRequest.fire(self.userId)
    assertNull(manager.lead.value)
  }

  @Test
  fun `a user's actions jump to them, and remove them while a control session is open`() {
    val manager = manager()
    val jumps = mutableListOf<RdUserId>()
    model.jumpTo.advise(LifetimeDefinition()) { jumps += it }
    val event = AnActionEvent(project, "test")
    // The first action for a user fires jumpTo with that user's id.
    manager.createUserActions(alice).single().actionPerformed(event)
    assertEquals(listOf(alice.userId), jumps)

    val controlModel = CodeWithMeUnattendedHostControlModel().apply { session.value = RemoteControlSession() }
    // A control session on the host singleton is what makes the last action remove the user.
    ThinClientUnattendedHostControlHost.getInstance().session.value = ThinClientUnattendedHostControlHost.ControlSession(controlModel)
    val kicked = mutableListOf<RdUserId>()
    controlModel.session.value!!.kick.advise(LifetimeDefinition()) { kicked += it }
    // The last action fires the open session's kick signal with the user's id.
    manager.createUserActions(alice).last().actionPerformed(event)
    assertEquals(listOf(alice.userId), kicked)
  }
}
