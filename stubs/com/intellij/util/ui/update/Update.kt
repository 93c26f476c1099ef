// Stand-in for the host IDE platform's queued update: a named piece of work.
package com.intellij.util.ui.update

abstract class Update(val updateIdentity: Any) : Runnable {
  // whether this update makes the other one needless
  open fun canEat(update: Update): Boolean = false
}

// runs the queued updates once the time span has passed without new ones; an update eats the ones it makes needless
class MergingUpdateQueue(val name: String, var mergingTimeSpan: Int, isActive: Boolean, modalityStateComponent: javax.swing.JComponent?) {
  private val pending = java.util.concurrent.CopyOnWriteArrayList<Update>()
  private val timer = javax.swing.Timer(mergingTimeSpan) { flush() }.apply { isRepeats = false }

  /**
   * Same-identity updates all run; the IDE platform keeps the newest.
   */
  fun queue(update: Update) {
    pending.removeIf { update.canEat(it) }
    pending.add(update)
    timer.initialDelay = mergingTimeSpan
    timer.restart()
  }

  fun flush() {
    val updates = pending.toList()
    pending.removeAll(updates)
    updates.forEach { it.run() }
  }

  companion object {
    @JvmField
    val ANY_COMPONENT: javax.swing.JComponent? = null
  }
}
