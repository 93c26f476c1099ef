// Stand-in for the rd UI's views of host controls: a control is shown as a panel named after it; no host controls are drawn here.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent
import javax.swing.JPanel

fun getView(control: BeControl, lifetime: Lifetime): JComponent = JPanel().apply { name = control.javaClass.simpleName }
