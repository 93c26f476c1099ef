// Stand-in for the host IDE platform's concurrent collections.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

typealias ConcurrentList<T> = CopyOnWriteArrayList<T>

object ContainerUtil {
  @JvmStatic
  fun <T> createConcurrentList(): ConcurrentList<T> = CopyOnWriteArrayList()

  @JvmStatic
  fun <T, V> map(items: Collection<T>, mapping: java.util.function.Function<in T, out V>): List<V> = items.map { mapping.apply(it) }

  @JvmStatic
  fun <T> exists(items: Iterable<T>, condition: java.util.function.Predicate<in T>): Boolean = items.any { condition.test(it) }

  @JvmStatic
  fun <T> filter(items: Array<T>, condition: java.util.function.Predicate<in T>): List<T> = items.filter { condition.test(it) }
}
