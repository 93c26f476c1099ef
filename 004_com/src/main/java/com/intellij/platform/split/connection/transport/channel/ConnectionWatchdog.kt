/*
 * Runs a read loop over a FrameChannel inside a coroutine scope. It pulls frames with
 * readNextFrame and hands each to sendFrameOf until the scope stops, the underlying channel
 * closes, the stream ends or a read or send throws. Every exit logs the channel name plus a text
 * fetched through decryptString, which reads a table that unpackStrings fills once when the file's
 * properties are initialized. After the loop, the underlying channel, then outgoing, then errors
 * are closed, each in its own try so one failure does not skip the others.
 */
package com.intellij.platform.split.connection.transport.channel

import java.io.IOException
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import tlschannel.NeedsReadException

/**
 * Reads frames from the connection's channel and forwards them until the scope is no longer active,
 * the channel is closed, the end of the stream is reached or reading fails.
 * Some unexpected failures are forwarded as errors.
 * Finally the channel, the outgoing channel and the error channel are closed.
 */
internal suspend fun CoroutineScope.watchdog(channel: FrameChannel) {
  // Logged once before the first read; a given argument triple always yields the same cached text.
  FrameChannel.logger.info(channel.name + decryptString(1017716650, -1017728905, STRING_KEY.toInt()))
  // isActive is only checked between iterations; a CancellationException thrown during a read or
  // send is handled by the catch below instead.
  while (isActive) {
    try {
      // stop the loop once the channel is closed
      if (!channel.channel.isOpen) break

      // read the next frame from the wire
      val frameBuffer = channel.readNextFrame()

      // no frame means the end of the stream
      if (frameBuffer == null) {
        FrameChannel.logger.info(channel.name + decryptString(1017716651, 1017725837, STRING_KEY.toInt()))
        break
      }

      // forward the frame
      channel.sendFrameOf(frameBuffer)
    } catch (e: CancellationException) {
      // The cancellation is caught and not rethrown, so the cleanup after the loop still runs and
      // the function returns normally.
      FrameChannel.logger.info(channel.name + decryptString(1017716648, -1017734146, STRING_KEY.toInt()))
      break
    } catch (e: ClosedByInterruptException) {
      // ClosedByInterruptException is a subclass of ClosedChannelException, so it must be caught
      // first to get its own log line.
      FrameChannel.logger.info(channel.name + decryptString(1017716649, 1017739925, STRING_KEY.toInt()))
      break
    } catch (e: InterruptedException) {
      FrameChannel.logger.info(channel.name + decryptString(1017716654, 1017719850, STRING_KEY.toInt()))
      break
    } catch (e: ClosedChannelException) {
      FrameChannel.logger.info(channel.name + decryptString(1017716655, 1017730772, STRING_KEY.toInt()))
      break
    } catch (e: NeedsReadException) {
      // A NeedsReadException from tlschannel ends the loop rather than retrying the read.
      FrameChannel.logger.info(channel.name + decryptString(1017716652, 1017732674, STRING_KEY.toInt()))
      break
    } catch (e: Throwable) {
      // any other failure
      FrameChannel.logger.info(channel.name + decryptString(1017716653, -1017712732, STRING_KEY.toInt()) + e.message)

      // The check is null-safe: a Throwable with no message gives null, and null != true holds, so
      // it is forwarded. Only when the message contains the looked-up text does the loop end
      // without an error log or forwarding.
      if (e.message?.contains(decryptString(1017716642, 1017728121, STRING_KEY.toInt())) != true) {
        // IOExceptions stay at info level; any other type also gets an error entry with its stack
        // trace.
        if (e !is IOException) FrameChannel.logger.error(channel.name + decryptString(1017716643, -1017734816, STRING_KEY.toInt()) + e.message, e)
        FrameChannel.logger.info(channel.name + decryptString(1017716640, 1017714079, STRING_KEY.toInt()) + e.message)

        // forward the error
        channel.sendErrorOf(e)
        break
      }
      break
    }
  }
  // Runs whatever ended the loop; the log records the channel's hashCode and whether it was still
  // open before closing.
  try {
    FrameChannel.logger.info(channel.name + decryptString(1017716641, -1017716774, STRING_KEY.toInt()) + channel.channel.hashCode() + decryptString(1017716646, -1017731737, STRING_KEY.toInt()) + channel.channel.isOpen)
    // Exceptions from close are swallowed so the outgoing and error channels still get closed.
    channel.channel.close()
  }catch (e: Throwable){

  }
  // close the channels prior to exit
  try {
    FrameChannel.logger.info(channel.name + decryptString(1017716647, -1017709175, STRING_KEY.toInt()))
    // Closed only after reading has stopped, so no frame from this loop can follow the close.
    channel.outgoing.channel.close()
  }catch (e:Throwable){

  }
  try {
    FrameChannel.logger.info(channel.name + decryptString(1017716644, -1017725906, STRING_KEY.toInt()))
    // Closed last, after any sendErrorOf in the loop, so a forwarded error always comes before
    // this close.
    channel.errors.channel.close()
  }catch (e:Throwable){

  }
}

/**
 * Narrowed with toInt() at each call, so only its low 32 bits reach decryptString as the salt.
 */
private const val STRING_KEY = 42656597468351L

/**
 * Built once when the file is initialized; decryptString reads it but never changes it.
 */
private val stringTable: Array<String?> = unpackStrings()
/**
 * Filled lazily per index by decryptString, with the same size as stringTable. No locking is used,
 * but decoding is deterministic, so concurrent first lookups store equal interned strings.
 */
private val stringCache = arrayOfNulls<String>(16)

// splits the packed data into segments, each prefixed by its length, and unmasks them
private fun unpackStrings(): Array<String?> {
  val strings = arrayOfNulls<String>(16)
  var count = 0
  // The first segment's length is firstLength; each later segment's length is the code of the char
  // just before it.
  fun unpack(packed: String, firstLength: Int, seed: Int) {
    if (packed.isEmpty()) return
    var start = 0
    var length = firstLength
    while (true) {
      val chars = packed.substring(start, start + length).toCharArray()
      for (pos in chars.indices) {
        // Each char is XORed with seed xor a mask chosen by its position modulo 7. For example,
        // pos 8 gives 8 % 7 = 1, so the mask is 58, and with seed 21 the char is XORed with 21 xor
        // 58 = 47.
        val mask = when (pos % 7) {
          0 -> 97
          1 -> 58
          2 -> 106
          3 -> 9
          4 -> 102
          5 -> 112
          else -> 106
        }
        chars[pos] = (chars[pos].code xor (seed xor mask)).toChar()
      }
      // count is shared by both unpack calls, so the second call keeps filling slots where the
      // first stopped.
      strings[count++] = String(chars).intern()
      start += length
      // Stops when the next segment would start at or past the end; otherwise the char at start is
      // taken as the next length and skipped.
      if (start >= packed.length) return
      length = packed[start].code
      start++
    }
  }
  unpack("", '+'.code, 111)
  unpack("", '3'.code, 21)
  return strings
}

/**
 * Turns indexPart into a table slot and keyPart into two 8-bit keys, both after XOR with salt. It
 * decodes that slot on first use and caches the result.
 */
private fun decryptString(indexPart: Int, keyPart: Int, salt: Int): String {
  // Only the low 16 bits are kept, so the index lies in 0..65535, yet it must be below 16 to fit
  // both arrays.
  val index = (indexPart xor salt xor -1259) and 0xFFFF
  if (stringCache[index] == null){
    val charArray = stringTable[index]!!.toCharArray()
    // The mask depends only on the low byte of the entry's first char; code 255 falls to the else
    // branch.
    val mask = when (charArray[0].code and 255) {
      0 -> 203
      1 -> 47
      2 -> 94
      3 -> 217
      4 -> 53
      5 -> 45
      6 -> 240
      7 -> 205
      8 -> 116
      9 -> 20
      10 -> 31
      11 -> 135
      12 -> 93
      13 -> 247
      14 -> 222
      15 -> 73
      16 -> 130
      17 -> 197
      18 -> 210
      19 -> 193
      20 -> 187
      21 -> 43
      22 -> 220
      23 -> 18
      24 -> 56
      25 -> 202
      26 -> 252
      27 -> 164
      28 -> 255
      29 -> 242
      30 -> 95
      31 -> 4
      32 -> 176
      33 -> 7
      34 -> 184
      35 -> 254
      36 -> 122
      37 -> 0
      38 -> 39
      39 -> 22
      40 -> 245
      41 -> 180
      42 -> 64
      43 -> 1
      44 -> 146
      45 -> 162
      46 -> 228
      47 -> 236
      48 -> 86
      49 -> 107
      50 -> 98
      51 -> 84
      52 -> 177
      53 -> 172
      54 -> 28
      55 -> 188
      56 -> 219
      57 -> 198
      58 -> 206
      59 -> 145
      60 -> 230
      61 -> 221
      62 -> 168
      63 -> 149
      64 -> 27
      65 -> 137
      66 -> 102
      67 -> 26
      68 -> 112
      69 -> 167
      70 -> 67
      71 -> 158
      72 -> 239
      73 -> 61
      74 -> 232
      75 -> 37
      76 -> 243
      77 -> 121
      78 -> 24
      79 -> 16
      80 -> 111
      81 -> 14
      82 -> 139
      83 -> 132
      84 -> 170
      85 -> 38
      86 -> 55
      87 -> 223
      88 -> 89
      89 -> 134
      90 -> 251
      91 -> 141
      92 -> 21
      93 -> 90
      94 -> 131
      95 -> 171
      96 -> 175
      97 -> 248
      98 -> 92
      99 -> 66
      100 -> 34
      101 -> 143
      102 -> 77
      103 -> 238
      104 -> 241
      105 -> 209
      106 -> 6
      107 -> 151
      108 -> 138
      109 -> 104
      110 -> 100
      111 -> 11
      112 -> 51
      113 -> 5
      114 -> 125
      115 -> 174
      116 -> 65
      117 -> 32
      118 -> 87
      119 -> 181
      120 -> 117
      121 -> 189
      122 -> 109
      123 -> 57
      124 -> 169
      125 -> 76
      126 -> 25
      127 -> 124
      128 -> 70
      129 -> 103
      130 -> 29
      131 -> 190
      132 -> 196
      133 -> 36
      134 -> 113
      135 -> 182
      136 -> 150
      137 -> 233
      138 -> 226
      139 -> 81
      140 -> 2
      141 -> 54
      142 -> 108
      143 -> 235
      144 -> 179
      145 -> 52
      146 -> 19
      147 -> 97
      148 -> 207
      149 -> 63
      150 -> 88
      151 -> 35
      152 -> 201
      153 -> 62
      154 -> 147
      155 -> 96
      156 -> 199
      157 -> 119
      158 -> 142
      159 -> 192
      160 -> 154
      161 -> 127
      162 -> 227
      163 -> 160
      164 -> 42
      165 -> 153
      166 -> 15
      167 -> 183
      168 -> 128
      169 -> 224
      170 -> 208
      171 -> 49
      172 -> 218
      173 -> 33
      174 -> 41
      175 -> 85
      176 -> 215
      177 -> 159
      178 -> 194
      179 -> 106
      180 -> 115
      181 -> 50
      182 -> 40
      183 -> 59
      184 -> 123
      185 -> 140
      186 -> 212
      187 -> 136
      188 -> 148
      189 -> 118
      190 -> 69
      191 -> 120
      192 -> 74
      193 -> 249
      194 -> 17
      195 -> 163
      196 -> 157
      197 -> 144
      198 -> 58
      199 -> 200
      200 -> 155
      201 -> 186
      202 -> 129
      203 -> 79
      204 -> 231
      205 -> 214
      206 -> 114
      207 -> 250
      208 -> 161
      209 -> 195
      210 -> 75
      211 -> 9
      212 -> 30
      213 -> 216
      214 -> 156
      215 -> 78
      216 -> 60
      217 -> 178
      218 -> 71
      219 -> 48
      220 -> 105
      221 -> 68
      222 -> 213
      223 -> 234
      224 -> 10
      225 -> 13
      226 -> 83
      227 -> 229
      228 -> 204
      229 -> 166
      230 -> 91
      231 -> 133
      232 -> 191
      233 -> 244
      234 -> 12
      235 -> 165
      236 -> 173
      237 -> 225
      238 -> 152
      239 -> 80
      240 -> 246
      241 -> 110
      242 -> 82
      243 -> 46
      244 -> 99
      245 -> 101
      246 -> 8
      247 -> 185
      248 -> 72
      249 -> 3
      250 -> 237
      251 -> 253
      252 -> 44
      253 -> 126
      254 -> 211
      else -> 23
    }
    val key = keyPart xor salt
    // The low byte of key minus mask, wrapped into 0..255: a low byte of 10 with mask 47 gives
    // -37, which becomes 219.
    var firstkey = (key and 255) - mask
    if (firstkey < 0) firstkey += 256
    // The same derivation applied to bits 8 to 15 of key.
    var ser = ((key and 65535) ushr 8) - mask
    if (ser < 0) ser += 256
    var pos = 0
    while (pos < charArray.size) {
      // Even positions use firstkey and odd positions use ser, so the two keys advance
      // independently.
      if (pos % 2 == 0) {
        charArray[pos] = (charArray[pos].code xor firstkey).toChar()
        // Rotates the key left by 5 within 8 bits, then XORs it with the just-decoded char, so
        // each char depends on all earlier chars of its parity. For example, 219 (11011011)
        // rotates to 123 (01111011); the and 255 then drops the bits shifted above the low byte.
        firstkey = ((firstkey shl 5) or (firstkey ushr 3)) xor charArray[pos].code
        firstkey = firstkey and 255
      } else {
        charArray[pos] = (charArray[pos].code xor ser).toChar()
        ser = ((ser shl 5) or (ser ushr 3)) xor charArray[pos].code
        ser = ser and 255
      }
      pos++
    }
    // Later calls for this index skip decoding, and interning makes them return the same String
    // instance.
    stringCache[index] = String(charArray).intern()
  }
  return stringCache[index]!!
}
