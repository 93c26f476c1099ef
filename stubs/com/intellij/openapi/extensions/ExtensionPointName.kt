// Stand-in for the host IDE platform's extension points: the extensions registered for a name, while their parents live.
package com.intellij.openapi.extensions

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.CopyOnWriteArrayList

class ExtensionPointName<T : Any>(val name: String) {
  private val registered = CopyOnWriteArrayList<T>()

  val extensionList: List<T> get() = registered.toList()

  /**
   * The area is ignored here; the platform reads the extensions registered in that area.
   */
  fun getExtensions(area: Any?): List<T> = extensionList

  // the first extension that matches; one that fails is left out
  fun findFirstSafe(predicate: (T) -> Boolean): T? = extensionList.firstOrNull { runCatching { predicate(it) }.getOrDefault(false) }

  fun registerExtension(extension: T, parent: Disposable) {
    registered.add(extension)
    Disposer.register(parent) { registered.remove(extension) }
  }

  companion object {
    @JvmStatic
    fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}
