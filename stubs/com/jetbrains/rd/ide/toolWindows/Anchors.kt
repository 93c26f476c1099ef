// Stand-in for the rd platform's tool-window anchor conversion.
package com.jetbrains.rd.ide.toolWindows

import com.intellij.openapi.wm.ToolWindowAnchor
import com.jetbrains.ide.model.uiautomation.BeToolWindowAnchor

fun toIdeaAnchor(anchor: BeToolWindowAnchor): ToolWindowAnchor = ToolWindowAnchor.valueOf(anchor.name.uppercase())
