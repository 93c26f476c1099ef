/*
 * Holds a project's collaboration users in reactive collections: registered users by id,
 * followers, the current and last lead, this side's own user, and whether the session is on. Users
 * enter and leave the map only through registerUser, whose lifetime decides how long they stay.
 * Watchers get read-only views over the same collections that subclasses write through the
 * protected members. The open members supply defaults that a subclass can replace.
 */
package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

// a project's collaboration users as one side sees them: who is there, who follows, whom this user
// follows, and whether the session is on
open class UserManager(val project: Project) : LifetimedService() {
  /**
   * True by default; a subclass can override it to withhold the actions.
   */
  open val cwmActionsAllowed: Boolean get() = true

  /**
   * Keyed by user id, so registering a second user with the same id replaces the first entry.
   */
  private val connectableUsersMap = ViewableMap<RdUserId, ConnectableUser>()
  val connectableUsers: IViewableMap<RdUserId, ConnectableUser> get() = connectableUsersMap

  protected val followersList: ViewableList<RdUserModel> = ViewableList()
  val followers: IViewableList<RdUserModel> get() = followersList

  protected val leadProperty: Property<RdUserModel?> = Property(null)
  val lead: IPropertyView<RdUserModel?> get() = leadProperty
  // whom this user followed last
  var recentLead: Property<RdUserModel?> = Property(null)

  // this side's own user
  val me: Property<RdUserModel?> = Property(null)

  protected val sessionEnabledProperty: Property<Boolean> = Property(false)
  val sessionEnabled: IPropertyView<Boolean> get() = sessionEnabledProperty

  // the user is there, not yet connected, while the lifetime lasts; the current client's user is this side's own
  fun registerUser(lifetime: Lifetime, user: RdUserModel) {
    // Every user starts out not connected; nothing in this class sets the flag to true.
    connectableUsersMap[user.userId] = ConnectableUser(user, Property(false))
    // Compared with the ClientId current on the calling thread, so the result depends on the
    // client context that registerUser runs in.
    if (user.userId.clientIdValue == ClientId.current.value) me.value = user
    lifetime.onTermination {
      // Removal is by id, so when an earlier lifetime ends after the same id was registered again,
      // the newer entry goes too.
      connectableUsersMap.remove(user.userId)
      // me is cleared only while it still equals this user, so a later own user is left in place.
      if (me.value == user) me.value = null
    }
  }

  open fun jumpTo(user: RdUserModel) = Unit

  open fun getUserProperties(user: RdUserModel): RdUserProperties? = null

  /**
   * The default list holds one action that calls jumpTo, which does nothing unless a subclass
   * overrides it.
   */
  open fun createUserActions(user: RdUserModel): List<AnAction> = listOf(action("Jump to ${user.name}") { jumpTo(user) })

  fun createKickAction(session: RemoteControlSession, user: RdUserModel): AnAction =
    action("Remove ${user.name} from the session") { session.kick.fire(user.userId) }

  /**
   * Builds an anonymous action whose template text is the label and whose run just calls the
   * block.
   */
  private fun action(text: String, perform: () -> Unit): AnAction = object : AnAction() {
    init {
      templatePresentation.text = text
    }

    override fun actionPerformed(e: AnActionEvent) = perform()
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): UserManager = project.service()
  }
}
