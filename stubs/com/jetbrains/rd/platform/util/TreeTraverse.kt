// Stand-in for the rd platform's tree walk.
package com.jetbrains.rd.platform.util

object TreeTraverse {
  // the node, then its parent, and so on to the root
  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}
