// Stand-in for the host IDE platform's colour schemes: the global scheme gives each key's attributes.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.components.service
import com.intellij.openapi.editor.markup.TextAttributes
import java.awt.Color
import java.util.concurrent.ConcurrentHashMap

// a scheme of attributes by key
// the editor font: its family and size, and the sub-families of its regular and bold faces
class FontPreferences(val fontFamily: String, private val size: Float, val regularSubFamily: String?, val boldSubFamily: String?) {
  /**
   * The family is ignored here; the platform's font preferences keep a size for each family.
   */
  fun getSize2D(fontFamily: String): Float = size
}

// told when the global colour scheme changes
fun interface EditorColorsListener {
  fun globalSchemeChange(scheme: EditorColorsScheme?)
}

open class TextAttributesScheme(override val name: String) : EditorColorsScheme {
  val fontPreferences: FontPreferences = FontPreferences(java.awt.Font.MONOSPACED, 13f, null, null)

  private val attributes = ConcurrentHashMap<TextAttributesKey, TextAttributes>()

  val keys: Set<TextAttributesKey> get() = attributes.keys

  fun getAttributes(key: TextAttributesKey): TextAttributes? = attributes[key]

  fun setAttributes(key: TextAttributesKey, value: TextAttributes) {
    attributes[key] = value
  }
}

object CodeInsightColors {
  @JvmField
  val HYPERLINK_ATTRIBUTES: TextAttributesKey = TextAttributesKey.createTextAttributesKey("HYPERLINK_ATTRIBUTES")

  @JvmField
  val FOLLOWED_HYPERLINK_ATTRIBUTES: TextAttributesKey = TextAttributesKey.createTextAttributesKey("FOLLOWED_HYPERLINK_ATTRIBUTES")
}

open class EditorColorsManager {
  val globalScheme: TextAttributesScheme = TextAttributesScheme("Default").apply {
    setAttributes(CodeInsightColors.HYPERLINK_ATTRIBUTES, TextAttributes(Color.BLUE))
    setAttributes(CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES, TextAttributes(Color.MAGENTA))
  }

  companion object {
    @JvmField
    val TOPIC: com.intellij.util.messages.Topic<EditorColorsListener> = com.intellij.util.messages.Topic(EditorColorsListener::class.java)

    @JvmStatic
    fun getInstance(): EditorColorsManager = service()
  }
}
