/*
 * Presents a client screen as an AWT GraphicsConfiguration, with bounds and scale read from the
 * model. Its device is an image-buffer device whose only configuration is this one. Equality goes
 * by model, so configurations over equal models act as the same key.
 */
package com.jetbrains.rdserver.lux.awt.graphics

import com.jetbrains.rd.ide.model.LxGraphicsConfigurationModel
import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel

// the client screen a streamed window is drawn on
class LuxGraphicsConfiguration(val model: LxGraphicsConfigurationModel) : GraphicsConfiguration() {
  private val device = object : GraphicsDevice() {
    override fun getType(): Int = TYPE_IMAGE_BUFFER
    override fun getIDstring(): String = "lux"
    override fun getConfigurations(): Array<GraphicsConfiguration> = arrayOf(this@LuxGraphicsConfiguration)
    override fun getDefaultConfiguration(): GraphicsConfiguration = this@LuxGraphicsConfiguration
  }

  override fun getDevice(): GraphicsDevice = device
  override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()
  override fun getColorModel(transparency: Int): ColorModel = ColorModel.getRGBdefault()
  /**
   * Scales both axes by model.scale; at 2.0 a 100-unit width spans 200 device pixels.
   */
  override fun getDefaultTransform(): AffineTransform = AffineTransform.getScaleInstance(model.scale, model.scale)
  /**
   * The identity transform.
   */
  override fun getNormalizingTransform(): AffineTransform = AffineTransform()
  override fun getBounds(): Rectangle = Rectangle(model.x, model.y, model.width, model.height)

  override fun equals(other: Any?): Boolean = other is LuxGraphicsConfiguration && other.model == model
  override fun hashCode(): Int = model.hashCode()
}
