package com.jetbrains.rdserver.daemon.syntax

import com.intellij.openapi.editor.colors.TextAttributesKey

// walks highlighters in the order of their ranges
interface THighlighterIterator<T> {
  val start: Int
  val end: Int
  val current: T
  /**
   * Nullable, so callers must handle an entry that carries no keys.
   */
  val textAttributesKeys: Array<TextAttributesKey>?

  fun atEnd(): Boolean
  fun advance()
  fun dispose()
}
