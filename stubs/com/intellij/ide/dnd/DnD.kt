// Stand-in for the host IDE platform's drag and drop: sources and targets registered on components.
package com.intellij.ide.dnd

import java.awt.datatransfer.Transferable
import javax.swing.JComponent

interface DnDSource

interface DnDTarget

interface DnDNativeTarget : DnDTarget {
  // a drop from outside the IDE, with what it carries
  class EventInfo(val transferable: Transferable)
}

/**
 * Only records registrations; nothing drags or drops here.
 */
class DnDManager {
  private val sources = java.util.concurrent.ConcurrentHashMap<JComponent, DnDSource>()
  private val targets = java.util.concurrent.ConcurrentHashMap<JComponent, DnDTarget>()

  fun registerSource(source: DnDSource, component: JComponent) {
    sources[component] = source
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
    targets[component] = target
  }

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}
