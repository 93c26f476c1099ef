// Stand-in for the rd platform's buffer helper.
package com.jetbrains.rd.platform.util

import java.nio.ByteBuffer

// the bytes between position and limit; the buffer's position moves to its limit
fun ByteBuffer.copyRemaining(): ByteArray = ByteArray(remaining()).also { get(it) }
