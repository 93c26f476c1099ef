package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.BePopupContext
import com.jetbrains.rd.ide.model.BePopupPosition
import com.jetbrains.rd.ide.model.BePopupPositionPointContext
import javax.swing.SwingUtilities

object BeBackendContextProvider {
  // where on the client's screen a point of a host component is: the point in its window
  fun getPointContext(session: ClientAppSession, point: RelativePoint, position: BePopupPosition?): BePopupContext? {
    // A component that is not in a window gives no context.
    val window = SwingUtilities.getWindowAncestor(point.originalComponent) ?: return null
    // For example, point (5, 5) in a component placed at (100, 40) in its window becomes (105,
    // 45).
    val inWindow = SwingUtilities.convertPoint(point.originalComponent, point.originalPoint, window)
    return BePopupPositionPointContext(inWindow.x, inWindow.y, position)
  }
}
