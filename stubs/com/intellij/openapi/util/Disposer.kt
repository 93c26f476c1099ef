// Stand-in for the host IDE platform's disposer: disposing a parent disposes its children first.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A parent already disposed still takes the child here, while the platform refuses it with an
 * error.
 */
object Disposer {
  private val children = ConcurrentHashMap<Disposable, MutableList<Disposable>>()
  private val disposed = java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(java.util.WeakHashMap<Disposable, Boolean>()))

  @JvmStatic
  fun isDisposed(disposable: Disposable): Boolean = disposable in disposed

  @JvmStatic
  fun newDisposable(): Disposable = object : Disposable {
    override fun dispose() = Unit
  }

  @JvmStatic
  fun register(parent: Disposable, child: Disposable) {
    children.computeIfAbsent(parent) { CopyOnWriteArrayList() }.add(child)
  }

  @JvmStatic
  fun dispose(disposable: Disposable) {
    if (!disposed.add(disposable)) return
    children.remove(disposable)?.asReversed()?.forEach { dispose(it) }
    disposable.dispose()
  }
}
