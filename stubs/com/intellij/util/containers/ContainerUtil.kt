// Stand-in for the host IDE platform's concurrent collections.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

typealias ConcurrentList<T> = CopyOnWriteArrayList<T>

object ContainerUtil {
  @JvmStatic
  fun <T> createConcurrentList(): ConcurrentList<T> = CopyOnWriteArrayList()
}
