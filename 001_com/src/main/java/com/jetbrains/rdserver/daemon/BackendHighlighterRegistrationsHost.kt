package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.jetbrains.rd.ide.model.HighlighterPropertiesModel
import com.jetbrains.rd.ide.model.TextAttributesKeyModel

/**
 * Only the external name is sent; the key's attributes are not.
 */
fun TextAttributesKey.toModel(): TextAttributesKeyModel = TextAttributesKeyModel(externalName)

object BackendHighlighterRegistrationsHost {
  // a highlighter that the client lays over its text on the normal layer, growing with neither end
  fun createDefaultProperties(key: TextAttributesKey): HighlighterPropertiesModel = HighlighterPropertiesModel(0, greedyToLeft = false, greedyToRight = false)
}
