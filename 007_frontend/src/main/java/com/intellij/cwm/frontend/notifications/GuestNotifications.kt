/*
 * Shows the guest's session dialogs. Every one goes through a single helper that shows a modal
 * error dialog and then runs the optional close action, so the texts and titles here are the only
 * differences between them.
 */
package com.intellij.cwm.frontend.notifications

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

// the dialogs and notifications a guest sees about its session; closing a dialog runs its close action
object GuestNotifications {
  /**
   * The error dialog is modal, so onClose runs only after the user dismisses it, and it runs on
   * every call where it was passed.
   */
  private fun show(title: String, message: String?, onClose: (() -> Unit)?) {
    Messages.showErrorDialog(message, title)
    onClose?.invoke()
  }

  /**
   * Passes no close action, yet it still appears as a modal error dialog rather than a passing
   * notification.
   */
  fun showFollowingStoppedNotification(project: Project) = show("Following stopped", "You no longer follow in ${project.name}.", null)

  fun showGuestLimitReachedDialog(onClose: (() -> Unit)?) = show("Guest limit reached", "The session has as many guests as it takes.", onClose)

  fun showNoRetriesLeftDialog(onClose: (() -> Unit)?) = show("Connection lost", "No reconnection attempts are left.", onClose)

  /**
   * The message is supplied by the caller here and in the dialogs below that take one; the others
   * use fixed English text.
   */
  fun showSessionNotFoundDialog(message: String, onClose: (() -> Unit)?) = show("Session not found", message, onClose)

  fun showCwmConnectionDeclinedDialog(message: String?, onClose: (() -> Unit)?) = show("Connection declined", message, onClose)

  fun showFreeSessionEndedDialog(onClose: (() -> Unit)?) = show("Session ended", "The free session has ended.", onClose)

  fun showKickedByHostDialog(onClose: (() -> Unit)?) = show("Removed from session", "The host removed you from the session.", onClose)

  fun showSessionEndedByHostDialog(message: String?, onClose: (() -> Unit)?) = show("Session ended", message, onClose)

  fun showCwmHostExitingDialog(message: String?, onClose: (() -> Unit)?) = show("Host exiting", message, onClose)

  fun showCwmErrorDialog(message: String, onClose: (() -> Unit)?) = show("Connection error", message, onClose)
}
