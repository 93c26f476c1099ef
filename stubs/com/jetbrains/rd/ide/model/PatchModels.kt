// Stand-in for the rd protocol's document and undo patches that the host sends its clients.
package com.jetbrains.rd.ide.model

data class RdProjectId(val value: String)

data class RdFileId(val value: Int)

data class TextControlId(val documentId: RdFileId, val editorId: Int)

// a command group a patch belongs to
sealed class RdCmdGroupId
class RdTrnspGroupId : RdCmdGroupId() {
  override fun equals(other: Any?) = other is RdTrnspGroupId
  override fun hashCode() = 1
}
class RdEdtGroupId : RdCmdGroupId() {
  override fun equals(other: Any?) = other is RdEdtGroupId
  override fun hashCode() = 2
}
class RdDelGroupId : RdCmdGroupId() {
  override fun equals(other: Any?) = other is RdDelGroupId
  override fun hashCode() = 3
}
data class RdStringGroupId(val id: String) : RdCmdGroupId()
data class RdIntGroupId(val id: Int) : RdCmdGroupId()
data class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()
data class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()

// a step of a patch
sealed class RdPatchCmdDescriptor
data class RdPatchCmdDescriptorStart(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId) : RdPatchCmdDescriptor()
data class RdPatchCmdDescriptorUpdate(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId) : RdPatchCmdDescriptor()
data class RdPatchCmdDescriptorFinish(val projectId: RdProjectId) : RdPatchCmdDescriptor()
data class RdPatchUndoableActionUpdate(val type: String, val affectedFiles: List<RdFileId>?, val isGlobal: Boolean, val projectId: RdProjectId) : RdPatchCmdDescriptor()

sealed class RdPatchItem
data class RdCmdItem(val descriptor: RdPatchCmdDescriptor) : RdPatchItem()
data class RdTextItem(val fileId: RdFileId, val text: String) : RdPatchItem()
data class RdCaretItem(val textControlId: TextControlId, val offset: Int) : RdPatchItem()

// the steps of one patch session
data class RdPatch(val items: List<RdPatchItem>)
