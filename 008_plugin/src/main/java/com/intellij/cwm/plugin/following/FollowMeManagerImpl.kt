package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.util.lifetime

// the project's user and follow registry on the host, with the host's own user: it runs on the event thread and logs retargeted following
class FollowMeManagerImpl(project: Project) : FollowMeManager(project.lifetime) {
  init {
    // the host's user is set up at construction, bound to the project's lifetime
    initializeHostUser(project.lifetime)
  }

  /**
   * fails when called off the event dispatch thread
   */
  override fun assertIsDispatchThread() = ThreadingAssertions.assertEventDispatchThread()

  override fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel) {
    LOG.info("${who.value} now follows ${transitiveFollowId.value}, whom ${whomUser.name} follows")
  }

  private companion object {
    val LOG: Logger = Logger.getInstance(FollowMeManagerImpl::class.java)
  }
}
