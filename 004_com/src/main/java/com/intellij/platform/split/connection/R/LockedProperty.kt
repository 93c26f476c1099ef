/*
 * Holds a connection-diagnostics state behind a reentrant lock and lets callers subscribe to its
 * changes through a signal, a flow view or advise. Every write goes through accept, which either
 * moves the state forward from a state matching none of its three checked types, silently ignores
 * it, or throws for a forbidden pair. Notification is fired only after the lock is released, so
 * handlers run outside it. The error messages are built from a string pool that the companion
 * unpacks once at class load and decodes lazily, one entry at a time.
 */
package com.intellij.platform.split.connection.R

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Property holding the [ConnectionDiagnostics] state.
 * The state is guarded by [lock], while handlers registered using [advise]
 * are fired outside of it when a new [value] is set.
 * Incorrect state transitions are prohibited
 * based on [com.intellij.platform.split.connection.R.ConnectionDiagnostics].
 */
class LockedProperty : IProperty<ConnectionDiagnostics>, IPropertyViewWithFlow<ConnectionDiagnostics> {
  private val lock = ReentrantLock()
  /**
   * Starts at ConnectingState; only accept and reset assign it, both under the lock.
   */
  private var current: ConnectionDiagnostics = ConnectingState
  private val changeSignal = Signal<ConnectionDiagnostics>()

  override fun set(newValue: ConnectionDiagnostics) {
    value = newValue
  }

  override var value: ConnectionDiagnostics
    get() = current
    set(newValue) {
      // accept takes the lock itself, so this setter fires only when accept reports that current
      // really changed.
      if (!accept(newValue)) return
      changeSignal.fire(newValue)
    }

  /**
   * @return whether the new [value] was set or not
   * @throws IllegalStateException when [value] cannot be set
   * @see com.intellij.platform.split.connection.R.ConnectionDiagnostics
   */
  internal fun trySetValue(newValue: ConnectionDiagnostics): Boolean {
    lock.withLock {
      // Rejects the write up front when the state is neither ConnectingState nor ConnectedState,
      // before accept can reach its throwing branches for those states; a ConnectingState argument
      // can still throw inside accept.
      if (current != ConnectingState && current != ConnectedState) return false
      // The lock is reentrant, so accept can take it again here and the check plus the assignment
      // happen as one step.
      if (!accept(newValue)) return false
    }
    // Fired after withLock returns, so handlers that take the lock or set the value again cannot
    // deadlock on this call.
    changeSignal.fire(newValue)
    return true
  }

  internal fun setValueAndRun(newValue: ConnectionDiagnostics, block: () -> Unit) {
    // The block runs only if the transition was applied, after handlers have already been
    // notified.
    if (!trySetValue(newValue)) return
    block()
  }

  override fun asFlow(): Flow<ConnectionDiagnostics> =
    ValueFlow(this)

  override val change: ISource<ConnectionDiagnostics>
    get() = changeSignal

  override fun advise(lifetime: Lifetime, handler: (ConnectionDiagnostics) -> Unit) {
    if (!lifetime.isAlive) return
    // Holding the lock while reading the value and subscribing means no accept can assign current
    // between the initial handler call and the subscription.
    lock.withLock {
      handler(value)
      change.advise(lifetime, handler)
    }
  }

  internal fun reset(state: ConnectionDiagnostics = ConnectingState) {
    lock.withLock {
      // Skips the transition rules and fires nothing, so subscribers are not told about a reset.
      current = state
    }
  }

  /**
   * @return whether [newValue] was assigned to [current] or not
   * @throws IllegalStateException when [current] cannot be followed by [newValue]
   * @see com.intellij.platform.split.connection.R.ConnectionDiagnostics
   */
  private fun accept(newValue: ConnectionDiagnostics): Boolean {
    // toInt keeps only the low 32 bits of the literal; the same seed feeds every decode call
    // below.
    val seed = 14039219940652L.toInt()
    lock.withLock {
      // An identical value is a no-op, which keeps the signal from firing twice for the same
      // state.
      if (current == newValue) return false
      // Moving back to ConnectingState is always an error, whatever the current state is.
      if (newValue == ConnectingState) {
        error(decode(-1028146791, 1028133511, seed) + current + decode(-1028146786, 1028133976, seed))
      }
      // The branches are tried in order and the first matching type wins. A state that matches one
      // of these three types never changes here: an allowed follower returns false and a forbidden
      // one throws.
      when (current) {
        is ConnectionError -> {
          when (newValue) {
            is ConnectingState -> error(decode(-1028146785, 1028144060, seed))
            is ConnectionError, is ConnectionState -> Unit
            is Cancelled -> error(decode(-1028146788, -1028138468, seed) + current + decode(-1028146787, -1028134024, seed) + newValue)
            is ConnectedState -> error(decode(-1028146798, -1028157096, seed) + current + decode(-1028146797, 1028131414, seed) + newValue)
          }
          // For example, ConnectionError followed by a different ConnectionError returns false and
          // current keeps the first error.
          return false
        }
        is Cancelled -> {
          when (newValue) {
            is ConnectingState -> error(decode(-1028146800, 1028143701, seed))
            is ConnectionError -> error(decode(-1028146798, -1028157096, seed) + current + decode(-1028146797, 1028131414, seed) + newValue)
            is ConnectionState, is Cancelled -> Unit
            is ConnectedState -> error(decode(-1028146798, -1028157096, seed) + current + decode(-1028146797, 1028131414, seed) + newValue)
          }
          return false
        }
        is ConnectionState -> {
          when (newValue) {
            is ConnectingState -> error(decode(-1028146800, 1028143701, seed))
            is ConnectionError, is ConnectedState, is Cancelled ->
              error(decode(-1028146798, -1028157096, seed) + current + decode(-1028146797, 1028131414, seed) + newValue)
            is ConnectionState -> Unit
          }
          return false
        }
        else -> Unit
      }
      // Reached only when current matches none of the three types above, and it is the only path
      // that returns true.
      current = newValue
      return true
    }
  }

  companion object {
    /**
     * Lets code that has this import take the same lock the property uses internally.
     */
    fun LockedProperty.lockOf() = lock

    /**
     * Reads value twice without the lock.
     */
    fun isActive(property: LockedProperty): Boolean = property.value == ConnectingState || property.value == ConnectedState

    fun isConnected(property: LockedProperty): Boolean = property.value == ConnectedState

    private val pool: Array<String?>
    private val decoded: Array<String?>

    init {
      val strings = arrayOfNulls<String>(13)
      // The returned slot count is passed as the start of the second call, so its entries follow
      // the first call's entries in the same array.
      val filled = unpack("", 74, strings, 0)
      unpack("", 50, strings, filled)
      pool = strings
      // A parallel cache, filled one index at a time by decode.
      decoded = arrayOfNulls(13)
    }

    // Splits a length-prefixed blob into pool entries, returns the next free slot
    private fun unpack(blob: String, key: Int, strings: Array<String?>, start: Int): Int {
      var next = start
      var segmentLength = 8
      var position = -1
      // An empty blob adds nothing and returns start unchanged.
      if (blob.isEmpty()) return next
      while (true) {
        // position begins at -1 so this increment lands on 0 for the first segment, and later on
        // the character just after a length marker.
        position++
        val chars = blob.substring(position, position + segmentLength).toCharArray()
        var j = 0
        do {
          // The mask cycles with period seven, so j = 8 uses the same mask as j = 1.
          val mask = when (j % 7) {
            0 -> 25
            1 -> 50
            2 -> 51
            3 -> 52
            4 -> 93
            5 -> 110
            else -> 80
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
          j++
        } while (j < chars.size)
        strings[next++] = String(chars).intern()
        position += segmentLength
        if (position >= blob.length) return next
        // Each segment after the first fixed eight-character one is prefixed by a single character
        // whose code is its length.
        segmentLength = blob[position].code
      }
    }

    // Decodes a pool entry once and caches the result
    private fun decode(id: Int, salt: Int, seed: Int): String {
      // Only the low 16 bits of the combined value are used as the index into both arrays.
      val index = (id xor seed xor 0x14b6) and 0xffff
      if (decoded[index] == null) {
        val chars = pool[index]!!.toCharArray()
        // The first stored character's low byte selects the offset from the table.
        val offset = when (chars[0].code and 0xff) {
          0 -> 85; 1 -> 204; 2 -> 23; 3 -> 27; 4 -> 153; 5 -> 217; 6 -> 93; 7 -> 12
          8 -> 164; 9 -> 1; 10 -> 166; 11 -> 132; 12 -> 250; 13 -> 55; 14 -> 165; 15 -> 197
          16 -> 9; 17 -> 76; 18 -> 58; 19 -> 63; 20 -> 130; 21 -> 227; 22 -> 173; 23 -> 231
          24 -> 163; 25 -> 111; 26 -> 122; 27 -> 120; 28 -> 35; 29 -> 17; 30 -> 190; 31 -> 101
          32 -> 167; 33 -> 184; 34 -> 223; 35 -> 116; 36 -> 240; 37 -> 154; 38 -> 219; 39 -> 11
          40 -> 88; 41 -> 138; 42 -> 170; 43 -> 53; 44 -> 115; 45 -> 127; 46 -> 10; 47 -> 102
          48 -> 174; 49 -> 194; 50 -> 21; 51 -> 103; 52 -> 73; 53 -> 172; 54 -> 249; 55 -> 137
          56 -> 181; 57 -> 25; 58 -> 5; 59 -> 57; 60 -> 64; 61 -> 7; 62 -> 203; 63 -> 176
          64 -> 31; 65 -> 37; 66 -> 0; 67 -> 157; 68 -> 87; 69 -> 230; 70 -> 126; 71 -> 145
          72 -> 222; 73 -> 52; 74 -> 192; 75 -> 8; 76 -> 100; 77 -> 213; 78 -> 49; 79 -> 36
          80 -> 161; 81 -> 168; 82 -> 81; 83 -> 41; 84 -> 131; 85 -> 59; 86 -> 74; 87 -> 212
          88 -> 187; 89 -> 232; 90 -> 104; 91 -> 150; 92 -> 216; 93 -> 79; 94 -> 237; 95 -> 40
          96 -> 83; 97 -> 98; 98 -> 228; 99 -> 42; 100 -> 38; 101 -> 78; 102 -> 67; 103 -> 110
          104 -> 136; 105 -> 47; 106 -> 144; 107 -> 185; 108 -> 239; 109 -> 28; 110 -> 77; 111 -> 175
          112 -> 84; 113 -> 107; 114 -> 180; 115 -> 99; 116 -> 24; 117 -> 178; 118 -> 51; 119 -> 183
          120 -> 210; 121 -> 19; 122 -> 92; 123 -> 50; 124 -> 158; 125 -> 245; 126 -> 128; 127 -> 90
          128 -> 26; 129 -> 201; 130 -> 119; 131 -> 32; 132 -> 198; 133 -> 182; 134 -> 133; 135 -> 242
          136 -> 214; 137 -> 123; 138 -> 147; 139 -> 68; 140 -> 56; 141 -> 143; 142 -> 109; 143 -> 254
          144 -> 255; 145 -> 226; 146 -> 89; 147 -> 2; 148 -> 208; 149 -> 241; 150 -> 251; 151 -> 95
          152 -> 151; 153 -> 75; 154 -> 162; 155 -> 129; 156 -> 224; 157 -> 124; 158 -> 235; 159 -> 54
          160 -> 71; 161 -> 39; 162 -> 152; 163 -> 66; 164 -> 6; 165 -> 252; 166 -> 238; 167 -> 16
          168 -> 91; 169 -> 108; 170 -> 18; 171 -> 125; 172 -> 113; 173 -> 61; 174 -> 43; 175 -> 94
          176 -> 148; 177 -> 233; 178 -> 229; 179 -> 141; 180 -> 44; 181 -> 149; 182 -> 20; 183 -> 209
          184 -> 221; 185 -> 146; 186 -> 82; 187 -> 179; 188 -> 171; 189 -> 65; 190 -> 220; 191 -> 199
          192 -> 169; 193 -> 14; 194 -> 188; 195 -> 186; 196 -> 246; 197 -> 211; 198 -> 248; 199 -> 205
          200 -> 200; 201 -> 34; 202 -> 215; 203 -> 195; 204 -> 247; 205 -> 193; 206 -> 30; 207 -> 140
          208 -> 139; 209 -> 177; 210 -> 46; 211 -> 189; 212 -> 105; 213 -> 114; 214 -> 80; 215 -> 72
          216 -> 48; 217 -> 4; 218 -> 202; 219 -> 29; 220 -> 96; 221 -> 218; 222 -> 118; 223 -> 97
          224 -> 243; 225 -> 207; 226 -> 86; 227 -> 106; 228 -> 206; 229 -> 244; 230 -> 33; 231 -> 60
          232 -> 69; 233 -> 117; 234 -> 62; 235 -> 135; 236 -> 236; 237 -> 225; 238 -> 13; 239 -> 3
          240 -> 142; 241 -> 253; 242 -> 159; 243 -> 155; 244 -> 160; 245 -> 196; 246 -> 112; 247 -> 191
          248 -> 15; 249 -> 121; 250 -> 22; 251 -> 134; 252 -> 234; 253 -> 70; 254 -> 45
          else -> 156
        }
        val mixed = salt xor seed
        // The low byte of salt xor seed gives the key for even positions and the next byte gives
        // it for odd ones. Both wrap into 0..255; for example, a byte of 10 with offset 20 gives
        // -10 + 256 = 246.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key is rotated right by three within eight bits and mixed with the character
            // just produced, so each key depends on all earlier output at that parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same index skip the work.
        decoded[index] = String(chars).intern()
      }
      return decoded[index]!!
    }
  }
}
