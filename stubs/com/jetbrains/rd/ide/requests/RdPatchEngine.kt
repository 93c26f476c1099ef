// Stand-in for the rd platform's patch engine: it collects the changes of a session and sends them to the client as one patch.
package com.jetbrains.rd.ide.requests

import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.CopyOnWriteArrayList

class RdPatchEngine {
  private val items = CopyOnWriteArrayList<RdPatchItem>()

  // the patches sent to the client
  val sent: Signal<RdPatch> = Signal()

  @Volatile
  var currentSession: String? = null
    private set

  inner class ChangeScope {
    fun pushChange(item: RdPatchItem) {
      items.add(item)
    }
  }

  val currentChangeScope: ChangeScope = ChangeScope()

  fun startSession(sessionResponsibility: String) {
    currentSession = sessionResponsibility
  }

  fun closeCurrentSession(sessionResponsibility: String): RdPatch {
    val patch = RdPatch(items.toList())
    items.clear()
    currentSession = null
    sent.fire(patch)
    return patch
  }

  fun createPatchAndCloseSession(sessionResponsibility: String, changeDoc: () -> Unit): RdPatch {
    startSession(sessionResponsibility)
    changeDoc()
    return closeCurrentSession(sessionResponsibility)
  }
}
