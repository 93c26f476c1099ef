// Stand-in for the host IDE platform's text attribute keys: one key per name.
package com.intellij.openapi.editor.colors

import java.util.concurrent.ConcurrentHashMap

class TextAttributesKey private constructor(val externalName: String) {
  override fun toString(): String = externalName

  companion object {
    private val keys = ConcurrentHashMap<String, TextAttributesKey>()

    @JvmStatic
    fun createTextAttributesKey(externalName: String): TextAttributesKey = keys.computeIfAbsent(externalName) { TextAttributesKey(it) }

    /**
     * An unknown name gives null in this stub, while the platform's find creates the key.
     */
    @JvmStatic
    fun find(externalName: String): TextAttributesKey? = keys[externalName]
  }
}
