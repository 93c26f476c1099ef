// Stand-in for the host IDE platform's editor gutter.
package com.intellij.openapi.editor.ex

import com.intellij.openapi.editor.Editor
import javax.swing.JComponent

abstract class EditorGutterComponentEx(val editor: Editor) : JComponent()
