package com.jetbrains.rdserver

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.ide.model.uiautomation.BeRichTextPart

fun String.toRichText(attributes: SimpleTextAttributes): List<BeRichTextPart> = listOf(BeRichTextPart(this, attributes.fgColor))
