/*
 * Keeps a registry of session users keyed by client id, their properties, who-follows-whom
 * relations and connectable wrappers, all as reactive maps that other code can observe.
 * registerUser picks a color bucket, creates properties whose connected flag mirrors the user's
 * connectable entry, and ties all cleanup to the given lifetime. That cleanup also drops follow
 * relations in both directions. registerFollower stores one target per follower and redirects it
 * one step to the target's own target, telling the subclass through onFollowingRetargeted.
 * Registration and lookup methods call the subclass's assertIsDispatchThread, so those maps are
 * expected to change on one thread.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.common.users.ConnectableUser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdserver.BackendUserSettings

abstract class FollowMeManager(private val lifetime: Lifetime) {

  companion object {
    private val LOG = Logger.getInstance(FollowMeManager::class.java)

    fun getInstance(project: Project): FollowMeManager = project.service()
  }

  private var nextId: Int = 0
  private val myUsers = ViewableMap<ClientId, RdUserModel>()
  private val myUserProperties = ViewableMap<RdUserId, RdUserProperties>()
  /**
   * Maps each follower to the one client it follows, so a client follows at most one other at a
   * time.
   */
  private val myFollowers = ViewableMap<ClientId, ClientId>()
  private val myConnectableUsers = ViewableMap<ClientId, ConnectableUser>()

  val telephonyUsersCounter: OptProperty<Int> = OptProperty(0)

  init {
    // Every registered user becomes a connectable user, connected by default
    myUsers.flowInto(lifetime, myConnectableUsers) { user -> ConnectableUser(user, Property(true)) }
  }

  /** Indicates what colors buckets are occupied. */
  private val occupiedColorBuckets = mutableListOf<Int>()

  val users: IViewableMap<ClientId, RdUserModel>
    get() = myUsers
  val connectableUsers: IViewableMap<ClientId, ConnectableUser>
    get() = myConnectableUsers
  /**
   * Builds a new map filtered on each connected value at call time, so the result does not update
   * when users connect or disconnect later.
   */
  val connectedUsers: Map<ClientId, ConnectableUser>
    get() =
      myConnectableUsers.toMap().filter { it.value.connected.value }
  val userProperties: IViewableMap<RdUserId, RdUserProperties>
    get() = myUserProperties

  val followers: IViewableMap<ClientId, ClientId>
    get() = myFollowers

  protected abstract fun assertIsDispatchThread()
  protected abstract fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel)

  protected fun initializeHostUser(lifetime: Lifetime) {
    registerUser(lifetime, ClientId.localId, BackendUserSettings.getHostUserName())
  }

  fun registerUser(lifetime: Lifetime, clientId: ClientId, userName: String) {
    assertIsDispatchThread()
    assert(!users.containsKey(clientId)) { "User is already registered: $clientId" }

    // The bucket is added to the list so later registrations see it as taken; termination removes
    // one occurrence of it again.
    val i = CodeWithMeColors.calculateColorBucketForUser(userName, occupiedColorBuckets)
    occupiedColorBuckets.add(i)

    val id = RdUserId(clientId.value)

    // The view also reacts to entries added later. So subscribing before the user enters myUsers
    // still catches the ConnectableUser that the init flow creates from it. The connected flow
    // stops when that entry's lifetime lt ends.
    myUserProperties[id] = RdUserProperties().also { properties ->
      connectableUsers.view(lifetime) { lt, entry ->
        if (entry.key.value == id.clientIdValue) {
          entry.value.connected.flowInto(lt, properties.connected)
        }
      }
    }

    val userModel = RdUserModel(id, userName, i)
    myUsers[clientId] = userModel
    LOG.debug { "$userName (${clientId.value}) is registered as user" }
    // On termination the user, its color and its properties are released. Its own follow entry and
    // every entry that follows it are removed.
    lifetime.onTermination {
      assertIsDispatchThread()
      assert(users.containsKey(clientId)) { "User is already unregistered: ${clientId.value}" }
      LOG.debug { "$userName (${clientId.value}) is unregistered as user" }

      occupiedColorBuckets.remove(i)
      myUsers.remove(clientId)
      myUserProperties.remove(id)

      myFollowers.remove(clientId)
      // Iterates over a copied list so that entries can be removed from the map during the loop.
      for ((follower, followWho) in followers.toList()) {
        if (followWho == clientId) {
          myFollowers.remove(follower)
        }
      }
    }
  }

  fun getUser(clientId: ClientId): RdUserModel {
    assertIsDispatchThread()
    // An unregistered client is treated as a programming error and throws instead of returning
    // null.
    return users[clientId] ?: error("Trying to access unknown user: $clientId")
  }

  fun getUserProperties(rdUserId: RdUserId): RdUserProperties? {
    assertIsDispatchThread()
    return userProperties[rdUserId]
  }

  @Deprecated(message = "Do not use. To be removed after ClientId -> RdUserId")
  fun getUserProperties(clientId: ClientId): RdUserProperties {
    assertIsDispatchThread()
    return userProperties[RdUserId(clientId.value)] ?: error("Trying to access unknown user: $clientId")
  }

  fun registerFollower(who: ClientId, whom: ClientId) {
    assertIsDispatchThread()

    assert(who != whom) { "Follower is the same client: $who" }
    val whoUser = getUser(who)
    val whomUser = getUser(whom)
    LOG.info("New following relation: ${whoUser.name}($who) -> ${whomUser.name}($whom)")
    // Transitive following is forbidden
    // (new performed following should end the previous one)
    val transitiveFollow = followers[whom]
    myFollowers[who] = whom

    if (transitiveFollow != null &&
        transitiveFollow != who) {
      // Client "who" end his following to "whom"
      // due "whom" becomes follower of "transitiveFollow"
      myFollowers[who] = transitiveFollow
      onFollowingRetargeted(transitiveFollow, who, whomUser)
    }
  }

  fun unregisterFollower(who: ClientId) {
    assertIsDispatchThread()

    val whoUser = getUser(who)

    LOG.info("Following relation removed: following for ${whoUser.name}($who) is ended")
    // Only the follower's own entry goes; clients following who keep following it.
    myFollowers.remove(who)
  }

  fun isHostFollowingClient(whom: ClientId): Boolean {
    return isFollowing(ClientId.localId, whom)
  }

  fun isClientFollowingHost(who: ClientId): Boolean {
    return isFollowing(who, ClientId.localId)
  }

  fun isFollowing(who: ClientId, whom: ClientId): Boolean {
    return followers[who] == whom
  }

  /**
   * True when either user follows the other, whichever direction.
   */
  fun isFullSyncBetween(user1: ClientId, user2: ClientId): Boolean =
    isFollowing(user1, user2) || isFollowing(user2, user1)

  fun isFullSyncBetweenHostAndClient(client: ClientId): Boolean =
    isFollowing(ClientId.localId, client) || isFollowing(client, ClientId.localId)

  /** @param whom target of following */
  fun getFollowers(whom: ClientId): List<ClientId> {
    // Scans every follow entry, so the cost grows with the number of followers.
    return followers.entries.filter { (_, followWho) -> followWho == whom }.map { (some, _) -> some }.toList()
  }

  /** @param whom target of following */
  fun getFollowersWithoutHost(whom: ClientId): List<ClientId> {
    // Same list as getFollowers, but with the local host's id filtered out.
    return getFollowers(whom).filter { clientId -> clientId != ClientId.localId }.toList()
  }
}
