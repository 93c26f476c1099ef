package com.intellij.platform.split.connection.transport.channel

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.channels.ProducerScope
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel

// a byte channel carrying frames, each a 4-byte length and then its bytes; read frames go to outgoing, failures to errors
internal class FrameChannel(
  val name: String,
  val channel: ByteChannel,
  val outgoing: ProducerScope<ByteBuffer>,
  val errors: ProducerScope<Throwable>,
) {
  // the next frame, or null at the end of the stream
  fun readNextFrame(): ByteBuffer? {
    val header = ByteBuffer.allocate(4)
    if (!readFully(header)) return null
    // The length is read big-endian, ByteBuffer's default; a negative length makes allocate throw
    // IllegalArgumentException.
    val frame = ByteBuffer.allocate(header.flip().int)
    // A stream that ends mid-frame counts as the end, and the partial frame is dropped.
    if (!readFully(frame)) return null
    // Flipped so the reader starts at the frame's first byte.
    return frame.flip()
  }

  private fun readFully(buffer: ByteBuffer): Boolean {
    while (buffer.hasRemaining()) {
      // -1 means the end of the stream; a read of 0 bytes just loops again.
      if (channel.read(buffer) < 0) return false
    }
    return true
  }

  /**
   * Suspends while outgoing cannot take the frame.
   */
  suspend fun sendFrameOf(frame: ByteBuffer) = outgoing.send(frame)

  suspend fun sendErrorOf(error: Throwable) = errors.send(error)

  companion object {
    val logger: Logger = Logger.getInstance(FrameChannel::class.java)
  }
}
