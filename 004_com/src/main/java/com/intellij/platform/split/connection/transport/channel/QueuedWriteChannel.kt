/*
 * Buffers outgoing writes in a queue and lets a dedicated daemon thread push them to the wrapped
 * channel in batches, while reads, open checks and close go straight to the channel. write copies
 * the caller's remaining bytes into the pending queue and returns at once. flushLoop, started from
 * the constructor, polls that queue, sleeps for flushTimeout, then drains everything queued into
 * gathering writes. A failure that recordError stores in the shared error reference stops the loop
 * and makes later write calls rethrow it. When the lifetime terminates, an executor task waits for
 * the thread, interrupts it and waits again.
 */
package com.intellij.platform.split.connection.transport.channel

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.transport.channel.LogHolder2 as LogHolder
import com.intellij.platform.split.connection.R.R.Transport2
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.platform.util.copyRemaining
import com.jetbrains.rd.util.RdDefaultErrorLoggerHolder
import com.jetbrains.rd.util.error
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import tlschannel.NeedsWriteException
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.nio.channels.GatheringByteChannel
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Both bounds on T are used: ByteChannel supplies read, isOpen and close, and GatheringByteChannel
 * supplies the write of a whole buffer array in one call.
 */
internal class QueuedWriteChannel<T>(
  private val lifetime: Lifetime,
  private val channelName: String,
  private val channel: T,
  private val flushTimeout: Duration,
) : Transport2, ByteChannel where T : ByteChannel, T : GatheringByteChannel {

  /**
   * Unbounded, so put in write never waits for capacity; writer threads fill it and only the flush
   * thread drains it.
   */
  private val pending: BlockingQueue<ByteBuffer> = LinkedBlockingQueue()
  /**
   * Holds the failure stored by recordError; once set, write rethrows it and flushLoop stops;
   * nothing here clears it.
   */
  private val error: AtomicReference<Throwable?> = AtomicReference()

  /**
   * Prefix for every log line of this instance.
   */
  override val name: String = decode(-1259844840 - -28923, 1259844840 - 45924, 45502143349139L.toInt()) + channelName + ""

  init {
    // pending, error and name are initialized above this block, so the thread can use them as soon
    // as it starts; being a daemon, it does not keep the JVM running.
    val flushThread = thread(isDaemon = true, name = decode(-1259844840 - -28924, -1259844840 - -14842, 45502143349139L.toInt()) + channelName, priority = Thread.MAX_PRIORITY) {
      Companion.flushLoop(owner = this)
    }

    // Registered only while the lifetime is still alive; on termination the thread is stopped off
    // the lifetime's own thread.
    lifetime.onTerminationIfAlive {
      Companion.onTerminate(owner = this, thread = flushThread)
    }
  }

  override fun isOpen(): Boolean = channel.isOpen

  /**
   * Closes only the wrapped channel; it neither stops the flush thread nor drains pending, which
   * happens through lifetime termination.
   */
  override fun close() {
    if (Markers.errors == null) return
    LogHolder.logger.takeIf { it.isTraceEnabled }?.trace(name + decode(-61733970 + 46776, 61733970 - 51501, 70222776977379L.toInt()))
    channel.close()
  }

  /**
   * Reads bypass the queue entirely.
   */
  override fun read(dst: ByteBuffer): Int = channel.read(dst)

  /**
   * When bytes are queued, the returned count is the number accepted into the queue, not the
   * number written; they reach the channel later on the flush thread.
   */
  override fun write(src: ByteBuffer): Int {
    val marker = Markers.errors
    // without a marker the open state is checked the other way round
    val closed = if (marker != null) !isOpen() || lifetime.isNotAlive else isOpen()
    if (closed) {
      if (marker != null) LogHolder.logger.takeIf { it.isTraceEnabled }?.trace(name + decode(-2034468540 - 21016, -2034468540 - 1992, 68506762861222L.toInt()) + isOpen() + decode(-2034468540 - 21013, 2034468540 + 7043, 68506762861222L.toInt()) + lifetime.isAlive)
      throw ClosedChannelException()
    }

    // A failure from an earlier background flush surfaces here, on a later write call rather than
    // on the one whose bytes were lost.
    error.get()?.let {
      if (marker != null) LogHolder.logger.takeIf { it.isTraceEnabled }?.trace(name + decode(-2034468540 - 21014, 2034468540 + 12253, 68506762861222L.toInt()))
      throw it
    }

    // This count is what a successful call returns to the caller.
    val size = src.remaining()

    if (marker != null) {
      // An empty source queues nothing, so the flush thread never receives zero-length buffers
      // from this method.
      if (size <= 0) return 0
      // ByteBuffer.wrap gives the queued entry its own position and limit, independent of src.
      pending.put(ByteBuffer.wrap(src.copyRemaining()))
    }

    val traceEnabled = LogHolder.logger.isTraceEnabled
    if (marker == null) return if (traceEnabled) 1 else 0
    if (traceEnabled) LogHolder.logger.trace(name + decode(-2034468540 - 21019, -2034468540 - 10476, 68506762861222L.toInt()) + size + decode(-2034468540 - 21020, 2034468540 + 28664, 68506762861222L.toInt()))
    return size
  }

  /**
   * firstElement is the buffer that poll already removed from the queue; it goes first so FIFO
   * order holds, and drainTo appends the remaining entries in queue order.
   */
  private fun writeBuffers(firstElement: ByteBuffer? = null) {
    if (Markers.errors != null) {
      val list = mutableListOf<ByteBuffer>()
      firstElement?.let { list.add(it) }

      pending.drainTo(list)
      // Returns without touching the channel when poll gave null and nothing else was queued.
      if (list.isEmpty()) return

      try {
        val buffers = list.toTypedArray()

        if (LogHolder.logger.isTraceEnabled) LogHolder.logger.trace(name + decode(889309950 + 37118, -889309950 - 14935, 38443362920049L.toInt()) + list.sumOf { it.remaining() } + decode(889309950 + 37119, -889309950 - 14871, 38443362920049L.toInt()))

        // A gathering write may consume only part of the data, so the loop repeats until every
        // buffer is empty; for three 10-byte buffers and a first write of 15 bytes, the first
        // buffer is empty, the second has 5 left, and another write follows.
        fun hasRemaining(): Boolean = list.any { it.hasRemaining() }

        while (hasRemaining()) {
          // The array holds the same buffer objects as list, so progress made here is seen by
          // hasRemaining.
          channel.write(buffers)
        }
      }
      catch (t: ClosedByInterruptException) {
        // Closing and interrupt conditions go straight to handleWriteError without recordError, so
        // they leave error unset.
        handleWriteError(t, list)
      }
      catch (t: InterruptedException) {
        handleWriteError(t, list)
      }
      catch (t: ClosedChannelException) {
        handleWriteError(t, list)
      }
      catch (t: NeedsWriteException) {
        handleWriteError(t, list)
      }
      catch (t: Throwable) {
        // Recorded before closing so the flush loop sees the stored error and stops.
        recordError(t)
        handleWriteError(t, list)
      }
    }
  }

  /**
   * Hands thread shutdown to the application executor, so the termination callback does not itself
   * block on the joins in stopThread.
   */
  private fun scheduleFlush(flushThread: Thread) {
    if (Markers.errors == null) return
    if (LogHolder.logger.isTraceEnabled) LogHolder.logger.trace(name + decode(-1721997660 - 54294, -1721997660 - 43086, 83165173804829L.toInt()))

    val executor = AppExecutorUtil.getAppExecutorService()
    executor.execute {
      Companion.stopThread(thread = flushThread, owner = this)
    }
  }

  /**
   * Logs the failure, warns when the batch still had unsent bytes (the list is local, so those
   * bytes are dropped), then closes the channel.
   */
  private fun handleWriteError(
    t: Throwable,
    buffers: MutableList<ByteBuffer>,
  ) {
    val marker = Markers.errors
    LogHolder.logger.warn(name + decode(308145570 - 45618, -308145570 + 31993, 35927093331682L.toInt()), t)
    val hasRemaining = buffers.any { it.hasRemaining() }
    if (hasRemaining) LogHolder.logger.warn(name + decode(308145570 - 45615, 308145570 - 58781, 35927093331682L.toInt()))
    if (marker != null) {
      // An already-closed channel returns here, skipping the info log and the second close.
      if (!isOpen()) return

      LogHolder.logger.info(name + decode(308145570 - 45616, 308145570 - 37191, 35927093331682L.toInt()))
    }
    // close itself returns early when Markers.errors is null.
    close()
  }

  private fun recordError(t: Throwable) {
    // A throwable whose message contains the pooled text, ignoring case, is only logged with the
    // open state; it is not stored, so the flush loop keeps running.
    if (Markers.errors != null && t.message?.contains(decode(457303230 + 29230, 457303230 + 32153, 134122781387643L.toInt()), ignoreCase = true) == true) {
      LogHolder.logger.warn(name + decode(457303230 + 29231, 457303230 + 36931, 134122781387643L.toInt()) + isOpen())
      return
    }

    LogHolder.logger.warn(name + decode(457303230 + 29232, 457303230 + 25861, 134122781387643L.toInt()), t)
    error.set(t)
  }

  /**
   * pool holds the encoded texts and cache their decoded forms, 32 slots each, indexed by decode.
   */
  companion object : Any() {
    private val pool: Array<String?>
    private val cache: Array<String?>

    init {
      // Reads the blob in chunks: the first is 8 chars long, and each later length is the code of
      // the char right after the previous chunk. Every char is XORed with key xor one of seven
      // masks picked by its position mod 7. After the first blob a second one follows, with chunk
      // length 55 and key 61.
      val decoded = arrayOfNulls<String>(32)
      var count = 0
      var blob = ""
      var length = blob.length
      var chunkLength = 8
      var offset = -1
      var key = 90
      var secondBlob = false
      while (true) {
        // An empty blob ends the loop before any chunk is read.
        if (blob.isEmpty()) break
        offset++
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        var position = 0
        do {
          val mask = when (position % 7) {
            0 -> 121
            1 -> 20
            2 -> 113
            3 -> 32
            4 -> 96
            5 -> 67
            else -> 27
          }
          chars[position] = (chars[position].code xor (key xor mask)).toChar()
          position++
        } while (position < chars.size)
        decoded[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < length) {
          chunkLength = blob[offset].code
          continue
        }
        if (secondBlob) break
        blob = ""
        length = blob.length
        chunkLength = 55
        offset = -1
        key = 61
        secondBlob = true
      }
      pool = decoded
      cache = arrayOfNulls(32)
    }

    /**
     * Each round waits up to 1 s for one buffer, sleeps flushTimeout, then writes that buffer
     * together with everything queued meanwhile, repeating while entries remain and no error is
     * stored. The sleep also happens when poll returns null, so with a 50 ms flushTimeout an idle
     * loop cycles about every 1050 ms.
     */
    private fun flushLoop(owner: QueuedWriteChannel<*>) {
      val marker = Markers.errors
      LogHolder.logger.debug(decode(-1487775570 - -14274, 1487775570 - 10645, 44763636919780L.toInt()) + owner.channelName + decode(-1487775570 - -14289, 1487775570 - 20803, 44763636919780L.toInt()))
      try {
        while (true) {
          // Leaves on a stored error or a set interrupt flag; when marker is null this loop never
          // runs and the outer break ends the thread at once.
          while (marker != null) {
            val t = owner.error.get()
            if (t != null) break

            if (Thread.currentThread().isInterrupted) break

            if (LogHolder.logger.isTraceEnabled) LogHolder.logger.trace(owner.name + decode(-1487775570 - -14288, -1487775570 + 37259, 44763636919780L.toInt()))
            val element = owner.pending.poll(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (LogHolder.logger.isTraceEnabled) LogHolder.logger.trace(owner.name + decode(-1487775570 - -14287, -1487775570 + 41338, 44763636919780L.toInt()) + owner.pending.size)

            // The pause lets further writes pile up into one batch; an interrupt during poll or
            // sleep lands in the InterruptedException handler.
            Thread.sleep(owner.flushTimeout.toLong(DurationUnit.MILLISECONDS))

            owner.writeBuffers(element)
            while (owner.pending.isNotEmpty() && owner.error.get() == null) {
              owner.writeBuffers()
            }
          }
          break
        }
      }
      catch (e: InterruptedException) {
        // Interruption is the normal stop path, driven by stopThread.
        if (marker != null) LogHolder.logger.debug { owner.name + decode(-1487775570 - -14286, -1487775570 + 40044, 44763636919780L.toInt()) }
      }
      catch (t: Throwable) {
        // Any other throwable is logged as an error; the thread ends in both cases.
        LogHolder.logger.error(owner.name + decode(-1487775570 - -14285, 1487775570 - 20360, 44763636919780L.toInt()) + t.message, t)
      }

      if (marker != null) LogHolder.logger.debug { owner.name + decode(-1487775570 - -14284, -1487775570 + 39941, 44763636919780L.toInt()) }
    }

    private fun onTerminate(owner: QueuedWriteChannel<*>, thread: Thread) {
      owner.scheduleFlush(flushThread = thread)
    }

    /**
     * The thread normally loops until interrupted, so the first join mostly just waits out its 500
     * ms. The interrupt then wakes it from poll or sleep, and the second join waits up to 500 ms
     * more. Buffers still queued at that point stay in pending unwritten.
     */
    private fun stopThread(thread: Thread, owner: QueuedWriteChannel<*>) {
      val marker = Markers.errors
      with(RdDefaultErrorLoggerHolder.defaultErrorLogger) {
        try {
          thread.join(500)
          thread.interrupt()
          thread.join(500)

          if (marker != null && thread.isAlive) LogHolder.logger.warn(owner.name + decode(1939442790 + 13155, -1939442790 - 17576, 112053757297236L.toInt()))
        }
        catch (t: Throwable) {
          val type = t::class.java
          val message = t.message

          // error here is the rd logger extension called on the default error logger from with.
          error(decode(1939442790 + 13154, -1939442790 - 21946, 112053757297236L.toInt()) + "${type.name} $message", t)
        }
      }
    }

    // decodes and caches the pooled string for the given slot
    private fun decode(slot: Int, mix: Int, key: Int): String {
      // The index keeps the low 16 bits of slot xor key xor the constant, and it must fall inside
      // the 32 slots; the first call for an index decodes and caches the text, later calls return
      // the cached string.
      val index = (slot xor key xor 0xfffffd83.toInt()) and 0xffff
      if (cache[index] == null) {
        val chars = pool[index]!!.toCharArray()
        // The shift comes from this table, keyed by the low byte of the encoded text's first char.
        val shift = when (chars[0].code and 0xff) {
          0 -> 8; 1 -> 54; 2 -> 10; 3 -> 197; 4 -> 24; 5 -> 187; 6 -> 236; 7 -> 209
          8 -> 45; 9 -> 52; 10 -> 134; 11 -> 133; 12 -> 142; 13 -> 16; 14 -> 242; 15 -> 252
          16 -> 93; 17 -> 19; 18 -> 104; 19 -> 160; 20 -> 188; 21 -> 220; 22 -> 216; 23 -> 195
          24 -> 226; 25 -> 22; 26 -> 119; 27 -> 221; 28 -> 51; 29 -> 33; 30 -> 175; 31 -> 239
          32 -> 63; 33 -> 159; 34 -> 254; 35 -> 131; 36 -> 157; 37 -> 53; 38 -> 99; 39 -> 6
          40 -> 146; 41 -> 2; 42 -> 199; 43 -> 74; 44 -> 67; 45 -> 144; 46 -> 235; 47 -> 118
          48 -> 61; 49 -> 60; 50 -> 192; 51 -> 125; 52 -> 163; 53 -> 115; 54 -> 246; 55 -> 204
          56 -> 47; 57 -> 83; 58 -> 151; 59 -> 132; 60 -> 243; 61 -> 153; 62 -> 41; 63 -> 42
          64 -> 76; 65 -> 200; 66 -> 253; 67 -> 207; 68 -> 124; 69 -> 164; 70 -> 64; 71 -> 71
          72 -> 237; 73 -> 130; 74 -> 225; 75 -> 88; 76 -> 113; 77 -> 181; 78 -> 139; 79 -> 39
          80 -> 217; 81 -> 154; 82 -> 43; 83 -> 116; 84 -> 108; 85 -> 77; 86 -> 212; 87 -> 90
          88 -> 73; 89 -> 190; 90 -> 229; 91 -> 137; 92 -> 94; 93 -> 150; 94 -> 59; 95 -> 68
          96 -> 92; 97 -> 65; 98 -> 202; 99 -> 70; 100 -> 143; 101 -> 205; 102 -> 223; 103 -> 203
          104 -> 123; 105 -> 180; 106 -> 29; 107 -> 233; 108 -> 30; 109 -> 127; 110 -> 224; 111 -> 75
          112 -> 20; 113 -> 62; 114 -> 178; 115 -> 147; 116 -> 37; 117 -> 129; 118 -> 248; 119 -> 250
          120 -> 161; 121 -> 5; 122 -> 114; 123 -> 228; 124 -> 179; 125 -> 167; 126 -> 95; 127 -> 117
          128 -> 158; 129 -> 156; 130 -> 69; 131 -> 234; 132 -> 152; 133 -> 110; 134 -> 198; 135 -> 66
          136 -> 86; 137 -> 50; 138 -> 38; 139 -> 222; 140 -> 12; 141 -> 21; 142 -> 214; 143 -> 105
          144 -> 149; 145 -> 145; 146 -> 40; 147 -> 201; 148 -> 1; 149 -> 27; 150 -> 196; 151 -> 166
          152 -> 170; 153 -> 230; 154 -> 26; 155 -> 34; 156 -> 82; 157 -> 206; 158 -> 98; 159 -> 251
          160 -> 49; 161 -> 186; 162 -> 25; 163 -> 4; 164 -> 96; 165 -> 171; 166 -> 91; 167 -> 140
          168 -> 97; 169 -> 111; 170 -> 215; 171 -> 80; 172 -> 244; 173 -> 103; 174 -> 238; 175 -> 13
          176 -> 87; 177 -> 101; 178 -> 194; 179 -> 102; 180 -> 7; 181 -> 9; 182 -> 3; 183 -> 135
          184 -> 255; 185 -> 138; 186 -> 100; 187 -> 121; 188 -> 213; 189 -> 211; 190 -> 0; 191 -> 72
          192 -> 249; 193 -> 183; 194 -> 169; 195 -> 14; 196 -> 28; 197 -> 46; 198 -> 89; 199 -> 193
          200 -> 208; 201 -> 18; 202 -> 15; 203 -> 240; 204 -> 247; 205 -> 128; 206 -> 165; 207 -> 35
          208 -> 120; 209 -> 168; 210 -> 232; 211 -> 17; 212 -> 210; 213 -> 107; 214 -> 31; 215 -> 84
          216 -> 172; 217 -> 58; 218 -> 79; 219 -> 148; 220 -> 174; 221 -> 78; 222 -> 55; 223 -> 122
          224 -> 136; 225 -> 112; 226 -> 56; 227 -> 23; 228 -> 191; 229 -> 173; 230 -> 106; 231 -> 109
          232 -> 219; 233 -> 162; 234 -> 177; 235 -> 185; 236 -> 85; 237 -> 241; 238 -> 32; 239 -> 184
          240 -> 218; 241 -> 231; 242 -> 182; 243 -> 57; 244 -> 48; 245 -> 189; 246 -> 81; 247 -> 126
          248 -> 245; 249 -> 44; 250 -> 36; 251 -> 227; 252 -> 11; 253 -> 141; 254 -> 176
          else -> 155
        }
        val mixed = mix xor key
        // Two running keys serve even and odd positions, each taken from a byte of mix xor key
        // minus shift and wrapped into 0..255; a low byte of 10 with shift 45 gives 10 - 45 + 256
        // = 221.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key for each position depends on the previous key, rotated, XORed with the char
            // just decoded, so a text can only be decoded whole from its start.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Interned like the pool strings, so repeated lookups share one instance.
        cache[index] = String(chars).intern()
      }
      return cache[index]!!
    }
  }
}
