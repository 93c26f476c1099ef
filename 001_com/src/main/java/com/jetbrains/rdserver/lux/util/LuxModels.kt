/*
 * Turns a client screen model into an AWT GraphicsConfiguration by wrapping it.
 */
package com.jetbrains.rdserver.lux.util

import com.jetbrains.rd.ide.model.LxGraphicsConfigurationModel
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import java.awt.GraphicsConfiguration

fun LxGraphicsConfigurationModel.fromModel(): GraphicsConfiguration = LuxGraphicsConfiguration(this)
