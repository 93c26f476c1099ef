/*
 * Gives a streamed window a back buffer to draw into. The graphics it hands out start with the
 * last font, background and color that were set. Each createGraphics counts as one draw operation.
 * flush bumps the model's drawCommands once if any operation happened since the last flush or
 * clear, and that bump is how the client learns of a new frame.
 */
package com.jetbrains.rdserver.lux.adapter

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Window
import java.awt.image.BufferedImage
import java.util.concurrent.atomic.AtomicInteger

// draws a streamed window into a back buffer; a flush tells the client there is a new frame
class LuxGraphicsAdapter(val connection: LuxHostConnection?, private val window: Window, private val model: LxPanel) {
  /**
   * Graphics created since the last flush, clear or dispose.
   */
  private val operations = AtomicInteger()
  private var font: Font? = null
  private var background: Color? = null
  private var color: Color? = null
  private var configuration: GraphicsConfiguration? = null

  var backBuffer: BufferedImage? = null
    private set

  fun createGraphics(): Graphics2D {
    val width = window.width.coerceAtLeast(1)
    val height = window.height.coerceAtLeast(1)
    // The buffer is reused while the window size is unchanged; a resize allocates a new one. Sizes
    // below 1 become 1 because BufferedImage rejects zero, so a 0x300 window gets a 1x300 buffer.
    val buffer = backBuffer?.takeIf { it.width == width && it.height == height } ?: BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    backBuffer = buffer
    operations.incrementAndGet()
    return buffer.createGraphics().apply {
      font?.let { setFont(it) }
      background?.let { setBackground(it) }
      color?.let { setColor(it) }
    }
  }

  fun drawOperationsCollected(): Int = operations.get()

  fun clear() = operations.set(0)

  fun flush() {
    // getAndSet reads and resets at once. Three createGraphics calls then a flush give one
    // increment, and a second flush gives none.
    if (operations.getAndSet(0) > 0) model.drawCommands.set(model.drawCommands.value + 1)
  }

  /**
   * This also counts as a draw operation, so the next flush sends a frame.
   */
  fun getFontMetrics(font: Font): FontMetrics = createGraphics().getFontMetrics(font)

  fun setGraphicsConfiguration(gc: GraphicsConfiguration) {
    configuration = gc
  }

  fun setFont(font: Font) {
    this.font = font
  }

  fun setBackground(color: Color) {
    background = color
  }

  fun setColor(color: Color) {
    this.color = color
  }

  fun dispose() {
    backBuffer = null
    operations.set(0)
  }
}
