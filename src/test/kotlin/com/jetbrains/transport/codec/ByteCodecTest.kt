/*
 * Checks the codec's four-byte big-endian int writing and reading at a byte offset.
 */
package com.jetbrains.transport.codec

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ByteCodecTest {
  @Test
  fun `ints are written and read big-endian at an offset`() {
    val bytes = ByteArray(6)
    ByteCodec.writeInt(0x01020304, bytes, 1)
    // 0x01020304 written at offset 1 of six zero bytes gives 0, 1, 2, 3, 4, 0: most significant
    // byte first, and the bytes around it untouched.
    assertArrayEquals(byteArrayOf(0, 1, 2, 3, 4, 0), bytes)
    assertEquals(0x01020304, ByteCodec.readInt(1L, bytes, 1))
  }
}
