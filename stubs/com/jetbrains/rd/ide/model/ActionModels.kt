// Stand-in for the rd protocol's action models between the host and its client.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.impl.RdCall

data class RdFileEditorId(val id: Int)

data class StatusBarTimestampModel(val fileEditorId: RdFileEditorId?)

data class ActionComponentRequest(val actionId: String)

data class AsyncActionUpdateRequest(val actionId: String)

data class AsyncActionRearrangeRequest(val groupId: String, val childIds: List<String>)

data class ActionRegistrationModel(val actionId: String)

data class PresentationModel(val text: String?, val enabled: Boolean, val visible: Boolean)

data class AsyncActionGroupExpandResponse(val children: List<ActionRegistrationModel>, val presentations: List<PresentationModel>)

// the action calls a client makes to its host
class AsyncActionsModel {
  val getComponent: RdCall<ActionComponentRequest, BeControl> = RdCall()
  val getChildren: RdCall<AsyncActionUpdateRequest, List<ActionRegistrationModel>> = RdCall()
  val expandGroup: RdCall<AsyncActionUpdateRequest, AsyncActionGroupExpandResponse> = RdCall()
  val rearrangeActions: RdCall<AsyncActionRearrangeRequest, AsyncActionGroupExpandResponse> = RdCall()
  val updateAction: RdCall<AsyncActionUpdateRequest, PresentationModel> = RdCall()
}

data class IconModel(val id: String, val width: Int, val height: Int)

// a file the host sends to its client
data class FileTransmissionRequest(val name: String, val uuid: java.util.UUID)
