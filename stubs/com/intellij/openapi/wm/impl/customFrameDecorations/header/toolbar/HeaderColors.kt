// Stand-in for the host IDE platform's main-toolbar colours: a hovered or pressed button is shaded.
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import com.intellij.openapi.actionSystem.ActionButtonComponent
import java.awt.Color
import javax.swing.JComponent

fun getHeaderBackgroundColor(component: JComponent, state: Int): Color =
  if (state == ActionButtonComponent.PUSHED) Color(0, 0, 0, 0x33) else Color(0, 0, 0, 0x1a)
