// Stand-in for the host IDE platform's icon set: named blank icons.
package com.intellij.icons

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

class NamedIcon(val name: String) : Icon {
  /**
   * Paints nothing, unlike the host platform's icons, which draw their images; only the size and
   * the name are kept.
   */
  override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}
  override fun getIconWidth(): Int = 16
  override fun getIconHeight(): Int = 16
  override fun toString(): String = name
}

object AllIcons {
  object General {
    @JvmField val BalloonError: Icon = NamedIcon("General.BalloonError")
    @JvmField val InspectionsOK: Icon = NamedIcon("General.InspectionsOK")
    @JvmField val InspectionsPause: Icon = NamedIcon("General.InspectionsPause")
    @JvmField val NotificationWarning: Icon = NamedIcon("General.NotificationWarning")
    @JvmField val SuccessLogin: Icon = NamedIcon("General.SuccessLogin")
    @JvmField val ContextHelp: Icon = NamedIcon("General.ContextHelp")
  }

  object Ide {
    @JvmField val External_link_arrow: Icon = NamedIcon("Ide.External_link_arrow")
  }

  object Toolwindows {
    @JvmField val ToolWindowProject: Icon = NamedIcon("Toolwindows.ToolWindowProject")
  }

  object Debugger {
    @JvmField val Console: Icon = NamedIcon("Debugger.Console")
  }

  object Actions {
    @JvmField val Back: Icon = NamedIcon("Actions.Back")
  }
}
