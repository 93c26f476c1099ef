// Stand-in for the rd UI's panel that shows a host control as a Swing component.
package com.jetbrains.rd.ui.bindable.views.utils

import com.jetbrains.ide.model.uiautomation.BeControl
import javax.swing.JPanel

open class BeControlsAccessibleJPanel(val control: BeControl) : JPanel()
