/*
 * Handles drops onto thin-client project view nodes, accepting either already-wrapped project view
 * items or native drag events that carry a local file list. getSource picks one of those two
 * source kinds, getTarget takes the node at the end of the tree path, and execute turns the source
 * into a backend action scheduled through the pane. Items are addressed by node id; local files
 * are sent as remote file addresses.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget.EventInfo
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.LocalFiles
import com.jetbrains.thinclient.projectView.dnd.ThinClientDndAttachedObject.ProjectViewItems
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException
import javax.swing.tree.TreePath

@Suppress("UnstableApiUsage")
class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane)
  : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {
  override fun getSource(obj: Any): ThinClientDndAttachedObject? = extractSupportedSourceOrNull(obj)

  override fun getTarget(path: TreePath): ThinClientProjectViewNode? =
    path.lastPathComponent as? ThinClientProjectViewNode

  override fun isApplicableFor(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType,
  ): Boolean {
    val sourceAsProjectView = source as? ProjectViewItems
    // This is non-null only for project view items with exactly one id, so with a multi-item or
    // file source and a target whose id is null, the comparison below is null == null and the drop
    // is refused.
    val singleSourceId = sourceAsProjectView?.ids?.singleOrNull()

    // dropping a single item onto itself is not allowed
    if (singleSourceId == target.id) return false

    return true

  }

  /**
   * A node with no descriptor, or a descriptor without a type, falls back to Default.
   */
  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType = target.descriptor?.dndTargetType ?: RdDndTargetType.Default

  override fun execute(source: ThinClientDndAttachedObject, target: ThinClientProjectViewNode, orderType: RdDndOrderType, actionType: RdDndActionType) {
    // Without a target id the backend can't locate the drop target, so nothing is sent.
    val targetNodeId = target.id ?: return
    if (source is ProjectViewItems) {
      val sourceNodeIds = source.ids
      val action = DndItemsInsideSelf(sourceNodeIds, targetNodeId, actionType, orderType)
      scheduleRunDndActionOnBackend(action, pane)
    }
    else if (source is LocalFiles) {
      // The file list is read only at drop time; an unsupported flavor or an I/O failure while
      // reading yields null instead of throwing.
      val files = source.filesTransferable?.let { transferable ->
        val flavor = DataFlavor.javaFileListFlavor
        if (transferable.isDataFlavorSupported(flavor)) {
          try {
            transferable.getTransferData(flavor) as? List<File>
          } catch (e: UnsupportedFlavorException) {
            return@let null
          } catch (e: IOException) {
            return@let null
          }
        }
        else {
          null
        }
      }

      val nioPaths = files?.map {
        toRemoteFileAddress(it.absolutePath)
      }

      // A missing or empty file list sends no action.
      if (nioPaths.isNullOrEmpty()) return

      val action = DndFileFromClientFsToBackend(nioPaths, targetNodeId, actionType, orderType)
      scheduleRunDndActionOnBackend(action, pane)
    }
  }

  /**
   * Wrapped objects pass through unchanged; a native drag event becomes LocalFiles only when it
   * offers the Java file-list flavor, and anything else yields null.
   */
  private fun extractSupportedSourceOrNull(obj: Any?): ThinClientDndAttachedObject? =
    obj as? ThinClientDndAttachedObject
    ?: (obj as? EventInfo)?.takeIf { isFileFromLocalFileSystem(it) }?.let { LocalFiles(it.transferable) }

  private fun isFileFromLocalFileSystem(eventInfo: EventInfo): Boolean = eventInfo.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
}
