package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

// a user of a collaboration session, by the value of their client id
data class RdUserId(val clientIdValue: String)

/**
 * A data class, so two models with the same id, name and colorBucket are equal; the maps below
 * compare values this way.
 */
data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)

// what the session knows of a user
class RdUserProperties {
  /**
   * A user counts as not connected until the host sets this to true.
   */
  val connected: Property<Boolean> = Property(false)
}

// a request that a user follow another, forced or asked
data class RdUserFollowingRequest(val userId: RdUserId, val force: Boolean)

// a follower now follows another user, as the one they followed follows that user
data class RdUserFollowingRetarget(val fromUser: RdUserModel, val toUser: RdUserModel)

// the session's users as the host shares them with a guest: who is there, who follows whom, and the requests between them
class UserModel {
  /**
   * Both maps are keyed by RdUserId, which compares by its client id string, so the same string
   * always reaches the same entry in each map.
   */
  val users: ViewableMap<RdUserId, RdUserModel> = ViewableMap()
  val userProperties: ViewableMap<RdUserId, RdUserProperties> = ViewableMap()
  // the users who follow this guest, numbered
  val followers: ViewableMap<Int, RdUserId> = ViewableMap()
  // whom this guest follows
  val follow: Property<RdUserId?> = Property(null)
  /**
   * Signals keep no last value, unlike the properties above: a request fired before a handler is
   * advised does not reach that handler.
   */
  val followingRequest: Signal<RdUserFollowingRequest> = Signal()
  val stopFollowingRequest: Signal<RdUserId> = Signal()
  val followingRetarget: Signal<RdUserFollowingRetarget> = Signal()
  val jumpTo: Signal<RdUserId> = Signal()
}

// a controlling client's session with the unattended host, whose users it may remove
class RemoteControlSession {
  val kick: Signal<RdUserId> = Signal()
  // the client's screens, as the host lays its windows out on them
  val graphicsDevices: Property<List<RemoteGraphicsDeviceModel>> = Property(emptyList())
  // how the client renders text, and the metrics of its fonts, as the host lays text out with them
  val textRenderingProperties: Property<RemoteTextRenderingProperties?> = Property(null)
  /**
   * A signal, so each list is delivered once and is not kept as a current value the way
   * textRenderingProperties is.
   */
  val additionalFontMetrics: Signal<List<FontMetrics>> = Signal()
}

enum class FontType { UI, Editor, Monospaced }

/**
 * A data class over all six fields, so metrics for the same font at another monitor scale or
 * antialiasing are a different key.
 */
data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Float,
  val antiAliasing: com.jetbrains.rd.ide.model.LxTextAntialiasing,
  val fractionalMetrics: Boolean,
)

// the advances of the ASCII characters, and of a CJK ideograph and a Hangul syllable
class CharacterAdvances(val ascii: FloatArray, val chineseWidth: Float, val koreanWidth: Float)

/**
 * Not a data class, so two FontMetrics with equal key and advances are unequal.
 * RemoteTextRenderingProperties therefore compares its fontMetrics list element by element, by
 * instance.
 */
class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)

data class RemoteTextRenderingProperties(
  val uiAntiAliasing: com.jetbrains.rd.ide.model.LxTextAntialiasing,
  val uiFractionalMetrics: Boolean,
  val editorAntiAliasing: com.jetbrains.rd.ide.model.LxTextAntialiasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)

// one of the client's screens
class RemoteGraphicsDeviceModel(val id: String)

// the process on the host that asks the forwarded SSH agent for something
data class SshRequesterProcessInfo(val pid: Int, val executable: String, val processTree: String?, val fullCommandLine: String)

/**
 * Data class equality compares blob by reference, not by content, so two identities with the same
 * key bytes are unequal.
 */
data class SshIdentity(val blob: ByteArray, val comment: String)

data class SshRequestIdentitiesArg(val requesterProcess: SshRequesterProcessInfo)

/**
 * As with SshIdentity, keyBlob and data are compared by reference in equals and hashCode.
 */
data class SshSignRequestArg(val requesterProcess: SshRequesterProcessInfo, val keyBlob: ByteArray, val data: ByteArray)

// the answer to a signing request: a signature, or a failure
sealed class SignRequestResult
class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()
/**
 * Carries no reason and has no equals of its own; test the result with `is`, not against an
 * instance.
 */
class FailureSignRequestResult : SignRequestResult()

// the host's requests to the client's SSH agent, and whether forwarding is on
class SshAgentProxyModel {
  /**
   * Forwarding is off until the host sets this.
   */
  val enabled: Property<Boolean> = Property(false)
  val requestIdentities: com.jetbrains.rd.framework.impl.RdAsyncCall<SshRequestIdentitiesArg, List<SshIdentity>> = com.jetbrains.rd.framework.impl.RdAsyncCall()
  val signRequest: com.jetbrains.rd.framework.impl.RdAsyncCall<SshSignRequestArg, SignRequestResult> = com.jetbrains.rd.framework.impl.RdAsyncCall()
}

/**
 * The model is created on the first call for this protocol, and later calls are meant to get that
 * same instance.
 */
fun IProtocol.getSshAgentProxyModel(): SshAgentProxyModel = getOrCreateExtension(SshAgentProxyModel::class) { SshAgentProxyModel() }

// a file of the client's machine, as the host addresses it
data class RemoteFileAddress(val uri: String)

// a drop in the host-driven project view, run by the host
sealed class DndAction(val targetId: Int, val actionType: com.jetbrains.rd.ide.model.RdDndActionType, val orderType: com.jetbrains.rd.ide.model.RdDndOrderType)

class DndItemsInsideSelf(val ids: List<Int>, targetId: Int, actionType: com.jetbrains.rd.ide.model.RdDndActionType, orderType: com.jetbrains.rd.ide.model.RdDndOrderType) :
  DndAction(targetId, actionType, orderType)

class DndFileFromClientFsToBackend(val files: List<RemoteFileAddress>, targetId: Int, actionType: com.jetbrains.rd.ide.model.RdDndActionType, orderType: com.jetbrains.rd.ide.model.RdDndOrderType) :
  DndAction(targetId, actionType, orderType)

// a node of the host's project view: its id, text, file and children, and what it takes when something is dropped on it
data class ProjectViewNodeModel(
  val id: Int,
  val name: String,
  val filePath: String?,
  val dndTargetType: com.jetbrains.rd.ide.model.RdDndTargetType,
  val children: List<ProjectViewNodeModel>,
)

data class ProjectViewNavigateRequest(val ids: List<Int>, val requestFocus: Boolean, val openInRightSplit: Boolean)

// a project-view pane the host drives: its name and place among the panes, its nodes, and the client's requests
class ProjectViewPaneModel(
  val id: String,
  val weight: Int,
  val name: String,
  val icon: com.jetbrains.rd.ide.model.IconModel?,
  val popupActionGroup: com.intellij.openapi.actionSystem.ActionGroup,
  val dndEnabled: Boolean,
) {
  /**
   * Null until the host sets a tree.
   */
  val root: Property<ProjectViewNodeModel?> = Property(null)
  val navigate: Signal<ProjectViewNavigateRequest> = Signal()
  val dndActions: Signal<DndAction> = Signal()
}
