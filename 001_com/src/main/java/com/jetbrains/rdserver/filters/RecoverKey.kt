package com.jetbrains.rdserver.filters

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.colors.TextAttributesScheme
import com.intellij.openapi.editor.markup.TextAttributes

// the scheme's key whose attributes a filter used, or null when none of its keys has them
internal fun tryRecoverKey(scheme: TextAttributesScheme, attributes: TextAttributes?): TextAttributesKey? =
  attributes?.let { scheme.keys.firstOrNull { key -> scheme.getAttributes(key) == it } }
