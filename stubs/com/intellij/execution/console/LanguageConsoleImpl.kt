// Stand-in for the host IDE platform's language console: a history editor and an input editor.
package com.intellij.execution.console

import com.intellij.openapi.editor.Editor
import javax.swing.JPanel

open class LanguageConsoleImpl(val editor: Editor, val consoleEditor: Editor) : JPanel()
