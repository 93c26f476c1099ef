package com.jetbrains.rdserver

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.ide.model.uiautomation.BeRichTextPart
import java.awt.Color

/**
 * Only the foreground colour is kept; style and background are dropped.
 */
fun String.toRichText(attributes: SimpleTextAttributes): List<BeRichTextPart> = toRichText(attributes.fgColor)

/**
 * Always one part; a null colour leaves the client's default.
 */
fun String.toRichText(foreground: Color?): List<BeRichTextPart> = listOf(BeRichTextPart(this, foreground))

// the text as the client shows it: one run in the default colour
fun String.toRichAttributedText(): List<BeRichTextPart> = toRichText(null as Color?)
