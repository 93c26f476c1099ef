package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDSource
import com.jetbrains.codeWithMe.model.DndAction
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import java.awt.datatransfer.Transferable

// what is dragged: nodes of the pane, or files of the client's machine
sealed class ThinClientDndAttachedObject {
  class ProjectViewItems(val ids: List<Int>) : ThinClientDndAttachedObject()

  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}

// drags the selected nodes of the pane
class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDSource

// asks the host to run the drop once the client is idle
fun scheduleRunDndActionOnBackend(action: DndAction, pane: ThinClientProjectViewPane) {
  // Fired at once on the calling thread; the host carries out the drop.
  pane.binding.model.dndActions.fire(action)
}
