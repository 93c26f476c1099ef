// Stand-in for the rd platform's icon models: an icon as its size and class.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon

fun Icon.toModel(): IconModel = IconModel(javaClass.name, iconWidth, iconHeight)

// a blank icon of the model's size
fun IconModel.fromModel(): Icon = com.intellij.icons.NamedIcon(id)
