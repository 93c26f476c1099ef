package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

// told of each draw operation once it is on the buffer
interface LuxRendererListener {
  fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation)
}

// draws the host's operations for a window into a buffer the size of its panel, and paints the buffer
class LuxRenderer(lifetime: Lifetime, private val panel: JComponent, graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()

  @Volatile
  private var buffer: BufferedImage? = null

  init {
    graphics.operations.advise(lifetime) { apply(it) }
  }

  // a buffer of the panel's size
  fun updateRenderer() {
    // An unlaid-out panel has zero size, and BufferedImage rejects a zero dimension, so the buffer
    // is at least 1x1.
    val width = maxOf(panel.width, 1)
    val height = maxOf(panel.height, 1)
    // A buffer of the same size is kept, so what was drawn on it stays.
    if (buffer?.let { it.width == width && it.height == height } == true) return
    // A new size starts from a blank, transparent buffer; earlier drawing is lost.
    buffer = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
  }

  fun draw(g: Graphics2D) {
    buffer?.let { g.drawImage(it, 0, 0, null) }
  }

  /**
   * Four bytes per ARGB pixel: 100x50 gives 20000; 0 while there is no buffer.
   */
  fun getBitmapSizeInBytes(): Long = buffer?.let { it.width.toLong() * it.height * 4 } ?: 0

  private fun apply(operation: LxDrawOperation) {
    // Operations that come before the first buffer are dropped, and listeners are not told of
    // them.
    val target = buffer ?: return
    val command = operation.command
    if (command is LxDrawTextCommand) {
      val g = target.createGraphics()
      try {
        g.color = panel.foreground
        g.drawString(command.text, command.x, command.y)
      }
      finally {
        g.dispose()
      }
    }
    // Listeners hear of every operation on the buffer, whether or not it drew anything.
    listeners.forEach { it.afterDrawOperationAppliedOnBuffer(operation) }
  }
}
