package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.codeWithMe.model.RdUserModel

// the questions and notices about following
object UserNotifications {
  // a forced request is followed at once; otherwise the user is asked
  fun askForFollowOtherUser(project: Project, user: RdUserModel, force: Boolean, onAccept: () -> Unit) {
    // with force the dialog is never shown; without it, onAccept runs only on OK, and Ignore or
    // closing does nothing
    if (force || Messages.showOkCancelDialog(project, "${user.name} asks you to follow them.", "Follow ${user.name}", "Follow", "Ignore", null) == Messages.OK) {
      onAccept()
    }
  }

  fun showFollowingRetargetNotification(project: Project, fromUser: RdUserModel, toUser: RdUserModel) {
    // written to standard error, not to the IDE log
    System.err.println("[${project.name}] you now follow ${toUser.name}, whom ${fromUser.name} follows")
  }
}

// marks the following changes this side makes, so that their echoes are not taken as requests
object UserRequestFollowingCookie {
  /**
   * per thread: a change made on another thread during using() is not marked
   */
  private val local = ThreadLocal.withInitial { false }

  fun isLocalChange(): Boolean = local.get()

  /**
   * not reentrant: a nested using sets the flag back to false on exit, so the rest of the outer
   * action is no longer marked
   */
  fun using(action: () -> Unit) {
    local.set(true)
    try {
      action()
    }
    finally {
      local.set(false)
    }
  }
}

// the host's own user
fun RdUserModel.isHost(): Boolean = userId.clientIdValue == ClientId.localId.value
