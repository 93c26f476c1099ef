/*
 * Wraps a UI theme as look-and-feel info whose editor scheme id comes from a separately supplied
 * colors scheme.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.UITheme
import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfoImpl
import com.intellij.openapi.editor.colors.EditorColorsScheme

class UnattendedHostRemoteControlHandlerSetHostThemeLafClosure internal constructor(delegate: UITheme, private val scheme: EditorColorsScheme?) : UIThemeLookAndFeelInfoImpl(delegate) {
    /**
     * Null when no scheme was passed; otherwise the scheme's name.
     */
    override val editorSchemeId: String?
        get() = scheme?.name
}
