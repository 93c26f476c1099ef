// Stand-in for the host IDE platform's look-and-feel of a theme.
package com.intellij.ide.ui.laf

import com.intellij.ide.ui.UITheme

open class UIThemeLookAndFeelInfoImpl(val theme: UITheme) {
  val name: String get() = theme.name

  open val editorSchemeId: String? get() = theme.editorSchemeId
}
