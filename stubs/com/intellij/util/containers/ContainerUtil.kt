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

// Stand-in for the host IDE platform's lazy iterables: the items, skipped and filtered as they are walked.
class JBIterable<T>(private val items: Sequence<T>) : Iterable<T> {
  override fun iterator(): Iterator<T> = items.iterator()

  fun skip(count: Int): JBIterable<T> = JBIterable(items.drop(count))

  fun filter(condition: (T) -> Boolean): JBIterable<T> = JBIterable(items.filter(condition))

  fun first(): T? = items.firstOrNull()

  fun find(condition: (T) -> Boolean): T? = items.firstOrNull(condition)
}

// walks a component tree, a parent before its children
class JBTreeTraverser(private val root: java.awt.Component) {
  fun preOrderDfsTraversal(): JBIterable<java.awt.Component> = JBIterable(sequence { visit(root) })

  private suspend fun SequenceScope<java.awt.Component>.visit(component: java.awt.Component) {
    yield(component)
    (component as? java.awt.Container)?.components?.forEach { visit(it) }
  }
}
