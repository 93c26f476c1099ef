/*
 * Mirrors a shared user model into the frontend's user manager and forwards this client's
 * following actions back to it. After bindWithModel, the model's users, followers, follow target
 * and connection flags feed the base manager's state, and following requests from other users
 * become notifications. Local calls write to `follow` or fire model signals, and requests are
 * fired inside UserRequestFollowingCookie so this client's own handlers ignore them. Every method
 * that reads `model` needs bindWithModel to have run first, since the field is lateinit. Log and
 * error texts come from a string table in the companion that is decoded on first use and cached.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.common.users.UserRequestFollowingCookie
import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

class ThinClientUserManager(project: Project) : UserManager(project) {
  private lateinit var model: UserModel
  /**
   * True when the controller flag differs from whether bundles is null: a controller with bundles
   * set, or a non-controller with bundles null, gets true.
   */
  override val cwmActionsAllowed
    get() = FrontendProcessInfo.isController != (bundles == null)

  /**
   * Each call adds another set of subscriptions on serviceLifetime, so calling it twice would
   * handle every event twice.
   */
  internal fun bindWithModel(userModel: UserModel) {
    model = userModel

    // Ties each connectable user's connected flag to the model's flag for the lifetime of that
    // entry; a user with no properties entry gets no binding.
    connectableUsers.view(serviceLifetime) { connectableUserLt, _, connectableUser ->
      val properties = model.userProperties[connectableUser.user.userId] ?: return@view
      properties.connected.flowInto(connectableUserLt, connectableUser.connected)
    }
    
    // Users are registered with disallowed characters stripped from their names, under the
    // lifetime of their map entry.
    model.users.view(serviceLifetime) { lt, _, rdUserModel ->
      registerUser(lt, rdUserModel.sanitizeUser())
    }

    // Followers arrive as ids and are resolved through model.users, which throws if the id is
    // unknown; the user is added under the entry lifetime.
    model.followers.view(serviceLifetime) { lt, _, id ->
      val user = model.users[id] ?: error(decodeString(-626824899, 626845693, 44499529303728L.toInt()) + id +
                                          decodeString(-626824926, -626841333, 44499529303728L.toInt()))
      // The message is built only when debug logging is on, so no string decoding happens
      // otherwise.
      if (logger.isDebugEnabled) {
        logger.debug(decodeString(-626824925, 626843309, 44499529303728L.toInt()) + user.userId.clientIdValue +
                     decodeString(-626824928, -626819852, 44499529303728L.toInt()) + user.name)
      }
      followersList.addUnique(lt, user)
    }

    model.follow.advise(serviceLifetime) { userId ->
      if (userId == null) {
        if (logger.isDebugEnabled) {
          logger.debug(decodeString(802887676, 802885316, 45467326707821L.toInt()))
        }
      }
      else if (logger.isDebugEnabled) {
        logger.debug(decodeString(802887675, -802909036, 45467326707821L.toInt()) + userId)
      }
      // A null id, or an id missing from users, leaves no lead.
      leadProperty.value = userId?.let { model.users[it] }
    }

    model.followingRequest.advise(serviceLifetime) { request ->
      if (UserRequestFollowingCookie.isLocalChange()) return@advise
      val user = model.users[request.userId]
                 ?: error(decodeString(411519833, -411502297, 24309926405325L.toInt()) + request.userId +
                          decodeString(411519832, 411508597, 24309926405325L.toInt()))
      if (logger.isDebugEnabled) {
        logger.debug(decodeString(411519831, -411513532, 24309926405325L.toInt()) + user.userId.clientIdValue +
                     decodeString(411519830, -411503789, 24309926405325L.toInt()) + user.name)
      }
      // Following starts only from the notification's callback, not right away.
      UserNotifications.askForFollowOtherUser(project, user, request.force) { startFollowing(user) }
    }

    model.stopFollowingRequest.advise(serviceLifetime) { userId ->
      if (UserRequestFollowingCookie.isLocalChange()) return@advise
      val currentUserId = me.value?.userId
      // Stop requests are accepted only when they name the current user; any other id throws.
      if (currentUserId != userId) error(decodeString(-1068651735, -1068644780, 131815772636336L.toInt()))
      // Stopping and notifying happen only while a lead is set, so a request while not following
      // does nothing.
      if (lead.value != null) {
        if (logger.isDebugEnabled) {
          logger.debug(decodeString(-1068651730, -1068631868, 131815772636336L.toInt()))
        }
        stopFollowing()
        GuestNotifications.showFollowingStoppedNotification(project)
      }
    }

    model.followingRetarget.advise(serviceLifetime) { retarget ->
      UserNotifications.showFollowingRetargetNotification(project, retarget.fromUser, retarget.toUser)
    }

    // Deferred to the application event queue, so the session counts as enabled only after binding
    // has returned.
    application.invokeLater { sessionEnabledProperty.set(true) }
  }

  /**
   * Builds a new model that keeps the id and color bucket and changes only the name.
   */
  private fun RdUserModel.sanitizeUser() =
    RdUserModel(userId, RdConstants.notAllowedNameCharactersRegex.replace(name, ""), colorBucket)

  override fun jumpTo(user: RdUserModel) {
    if (logger.isDebugEnabled) {
      logger.debug(decodeString(1860183268, 1860188383, 66552378444643L.toInt()) + user.userId)
    }
    model.jumpTo.fire(user.userId)
  }

  fun startFollowing(user: RdUserModel) {
    // Looks the id up by value equality; if no entry or more than one entry matches, follow
    // becomes null, which stops following.
    model.follow.value = model.users.entries.singleOrNull { it.value == user }?.key
    // Wraps the lead value read after the follow change in a new Property.
    recentLead = Property(lead.value)
  }

  fun stopFollowing() {
    // Reads the lead before clearing follow, so recentLead keeps the user being left.
    val previousLead = Property(lead.value)
    model.follow.value = null
    recentLead = previousLead
  }

  fun requestFollowing(user: RdUserModel, force: Boolean) {
    // The cookie marks the fire as local, so this client's followingRequest handler returns early.
    UserRequestFollowingCookie.using { model.followingRequest.fire(RdUserFollowingRequest(user.userId, force)) }
  }

  fun requestStopFollowing(user: RdUserModel) {
    UserRequestFollowingCookie.using { model.stopFollowingRequest.fire(user.userId) }
  }

  fun getUserById(id: RdUserId): RdUserModel? {
    return model.users[id]
  }

  override fun getUserProperties(user: RdUserModel): RdUserProperties? {
    return model.userProperties[user.userId]
  }

  override fun createUserActions(user: RdUserModel): List<AnAction> {
    val session =
      ThinClientUnattendedHostControlHost.getInstance().session.value?.model?.session?.value
    // A kick action is added only while an unattended-host session exists and the user is not the
    // host.
    if (session == null || user.isHost()) return super.createUserActions(user)
    return super.createUserActions(user) + listOf(
      Separator(),
      createKickAction(session, user),
    )
  }

  companion object {
    @JvmStatic
    fun setBundles(b: Array<CodeWithMeFrontendBundle>?) {
      bundles = b
    }

    @JvmStatic
    fun getBundles(): Array<CodeWithMeFrontendBundle>? {
      return bundles
    }

    // Flag consulted by cwmActionsAllowed; null unless set from outside
    private var bundles: Array<CodeWithMeFrontendBundle>? = null

    /**
     * Both arrays have 31 slots, so decodeString needs a computed index below 31.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(31)
    private val decodedStrings: Array<String?> = arrayOfNulls<String>(31)

    // Unpacks the string table: two blobs of length-prefixed chunks, each chunk masked with its blob's key
    init {
      var count = 0
      var blob = ""
      var key = 87
      var pos = -1
      var chunkLength = 7
      var secondBlob = false
      while (blob.isNotEmpty()) {
        pos++
        val chars = blob.substring(pos, pos + chunkLength).toCharArray()
        var j = 0
        do {
          val mask = when (j % 7) {
            0 -> 83
            1 -> 38
            2 -> 88
            3 -> 113
            4 -> 82
            5 -> 96
            else -> 2
          }
          // Each character is XORed with the blob key combined with one of seven masks picked by
          // its position in the chunk.
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
          j++
        } while (j < chars.size)
        encodedStrings[count++] = String(chars).intern()
        pos += chunkLength
        if (pos < blob.length) {
          // The character right after a chunk gives the next chunk's length.
          chunkLength = blob[pos].code
          continue
        }
        // After the second blob the loop ends; after the first it restarts with the second blob,
        // key 64 and first chunk length 8.
        if (secondBlob) break
        secondBlob = true
        blob = ""
        key = 64
        chunkLength = 8
        pos = -1
      }
    }

    private val logger = Logger.getInstance(ThinClientUserManager::class.java)

    // Decodes an entry of the string table on first use and caches it
    private fun decodeString(s: Int, k: Int, l: Int): String {
      // The index uses only the low 16 bits of s XOR l XOR a constant; k plays no part in it.
      val index = (s xor l xor 0x6F82) and 0xFFFF
      // The first call for an index decodes and caches; later calls return the cached string.
      if (decodedStrings[index] == null) {
        val chars: CharArray = encodedStrings[index]!!.toCharArray()
        // The table entry for the first character's low byte is subtracted from both key bytes.
        val state: Int = DECODE_TABLE[chars[0].code and 0xFF]
        val key = k xor l
        // The low and high bytes of k XOR l, each minus state and wrapped to 0..255, seed two
        // running states.
        var st0: Int = (key and 0xFF) - state
        if (st0 < 0) {
          st0 = st0 + 256
        }
        var st1: Int = ((key and 0xFFFF) ushr 8) - state
        if (st1 < 0) {
          st1 = st1 + 256
        }
        var i: Int = 0
        while (i < chars.size) {
          // Even positions use st0 and odd positions st1; after each character its state is
          // rotated right by 3 within a byte and XORed with the decoded character.
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor st0).toChar()
            st0 = (((st0 ushr 3) or (st0 shl 5)) xor chars[i].code) and 0xFF
          } else {
            chars[i] = (chars[i].code xor st1).toChar()
            st1 = (((st1 ushr 3) or (st1 shl 5)) xor chars[i].code) and 0xFF
          }
          i++
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Indexed by a character's low byte, so lookups range over 0 to 255; the table is set up
     * during companion initialization, before any instance method can call decodeString.
     */
    private val DECODE_TABLE: IntArray = intArrayOf(
      0x54, 0xde, 6, 0x64, 0x58, 0xdd, 0x7b, 10, 0xe0, 150, 0x70, 0x4c, 0x17, 0xb2,
      0x35, 0x9a, 0x2b, 0x21, 0x5c, 190, 0xb1, 0x6b, 0x2d, 0x77, 0x87,
      11, 0x1a, 0x9c, 0x60, 0xdb, 240, 0xe5, 0x9d, 0xe8, 0x83, 0, 0x7a, 0xa7,
      1, 0x76, 110, 0xf3, 0x95, 0x59, 0x29, 0x7f, 0xb5, 0x97, 0xea,
      0x1d, 0xad, 0x8b, 0x2a, 220, 0x3e, 0xa2, 0x40, 0x3b, 0xd1, 0xd5, 0xc9, 0x3a,
      0xc1, 170, 0x52, 0xf7, 140, 0xbd, 0xa1, 0x53, 0x49, 210, 208, 0x57,
      0x42, 0xba, 80, 0x37, 0xc0, 0x85, 9, 0x24, 20, 0xa6, 0xca, 0xd3,
      0xb0, 0xc6, 12, 24, 0xf4, 0x10, 0xa4, 0x66, 0xd6, 5, 0xe2,
      0x43, 0xff, 0xda, 0x5d, 0xb3, 3, 0x90, 0xa8, 130, 0x7c, 0xd4,
      0xc4, 0x91, 13, 30, 0x8d, 0xf8, 0xe1, 0xee, 0xf1, 0x15,
      0x81, 0x9b, 0x2e, 0x8f, 0xc7, 0x63, 0xe3, 0xc2, 0x6a, 0x25, 0xb9, 0x26, 4,
      0xc3, 8, 0x61, 0x33, 0x39, 0xaf, 0x0f, 0xb6, 0x6f, 0xa5, 0xcb, 0xe4,
      0xd7, 0x8e, 0x1f, 0x4a, 0xf2, 0x5b, 0x44, 0x86, 0xe9, 0xd9, 0x73,
      0x3f, 0x5a, 0x93, 0x22, 0xbb, 0x45, 0x6d, 0x2f, 0xbf, 0x16, 0x65, 0x78, 0x19, 0x38,
      0xeb, 0x4f, 0xf9, 0xcd, 160, 0x71, 0x9e, 172, 0x51, 0x79,
      14, 0xfd, 0x4b, 0x5e, 60, 0xf5, 0x80, 2, 0x3d, 0x75, 0x68,
      0x8a, 0x48, 0x34, 0x36, 0x74, 0x69, 0xc5, 0x12, 0x94, 0xfb, 0x62, 0xdf,
      0xab, 0xec, 0x9f, 0x55, 0x28, 0xe6, 0x27, 0x89, 0x1b, 0x20, 0x84, 0xfc, 0x47, 0xef,
      0x99, 7, 0x5f, 0x92, 0x23, 0x67, 0xed, 0x7d, 0x11, 0xfa, 50, 0xa9,
      180, 0x88, 0x30, 0x7e, 0x31, 0x1c, 0x98, 0x6c, 0x13, 0xb7, 0x41, 200, 0x4e,
      0x2c, 0x4d, 0xce, 0xf6, 0xfe, 0xb8, 70, 0xae, 0x72, 0x56, 0xe7, 0xcc,
      0xcf, 0xa3, 0xbc, 0xd8
    )
  }
}
