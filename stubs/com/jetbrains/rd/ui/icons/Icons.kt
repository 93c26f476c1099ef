// Stand-in for the rd platform's icon models: an icon as its size and class.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon

fun Icon.toModel(): IconModel = IconModel(javaClass.name, iconWidth, iconHeight)
