package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfigurationModel
import java.awt.GraphicsConfiguration

// a screen as the host lays windows out on it: its bounds and scale
fun GraphicsConfiguration.toModel(): LxGraphicsConfigurationModel =
  bounds.let { LxGraphicsConfigurationModel(it.x, it.y, it.width, it.height, defaultTransform.scaleX) }
