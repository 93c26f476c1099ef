/*
 * Runs a connection state machine: callers push requested states through emitState into an event
 * flow, and two coroutines launched at construction both collect every event. One checks each
 * request against the current state, which the state flow replays; it publishes accepted states
 * and then calls handleState. The other remembers the exit code and message carried by Closed and
 * Faulted events and calls onExit once a Terminated event arrives. Subclasses supply logTag,
 * handleState and onExit, and the scope passed in must stay active for any event to be processed.
 */
package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Manages the connection states and their transitions.
 */
public abstract class ConnectionStateManager(
  protected val scope: CoroutineScope,
) {
  /**
   * Replay of 1 keeps the latest accepted state, so first() returns the current state at once,
   * while the extra buffer of 10 lets emit go on without suspending while collectors fall behind.
   */
  protected val stateFlow: MutableSharedFlow<ConnectionStateKind> = MutableSharedFlow(REPLAY, EXTRA_BUFFER_CAPACITY)
  /**
   * Holds requested states before validation; both collectors see each event, and replay of 1
   * means a collector that subscribes after several emits receives only the most recent one.
   */
  private val eventFlow = MutableSharedFlow<ConnectionStateKind>(REPLAY, EXTRA_BUFFER_CAPACITY)

  public val states: SharedFlow<ConnectionStateKind>
    get() = stateFlow.asSharedFlow()

  public abstract val logTag: String
  /**
   * Called on the watcher coroutine only after the new state has been published, so a slow handler
   * delays the validation of every later event.
   */
  public abstract suspend fun handleState(state: ConnectionStateKind)
  public abstract suspend fun onExit(exitCode: Int, message: String?)

  /**
   * Seeds NotConnected before either collector starts, so the first request is checked against
   * NotConnected; tryEmit succeeds here because the replay slot always accepts a value.
   */
  init {
    stateFlow.tryEmit(initialState)

    scope.launch {
      // These survive across events: Faulted(2, "x") followed by Terminated calls onExit(2, "x"),
      // while a later Closed replaces the code but keeps the message.
      var exitCode: Int? = null
      var message: String? = null
      eventFlow.collect { newValue: ConnectionStateKind ->
        logger.debug { "$logTag# [StateObserver] event: $newValue" }

        if (newValue is ConnectionStateKind.Closed) {
          exitCode = newValue.exitCode
        }
        if (newValue is ConnectionStateKind.Faulted) {
          exitCode = newValue.exitCode
          message = newValue.message
        }

        // This check does not consult stateFlow, so onExit runs for each Terminated event whether
        // or not the watcher accepts it; with no earlier Closed or Faulted, exitCode stays null
        // and onExit is skipped.
        if (newValue !is ConnectionStateKind.Terminated) return@collect

        exitCode?.let {
          logger.debug { "$logTag# session ended with exit code: $it" }
          onExit(it, message)
        }
      }
    }
    scope.launch {
      try {
        eventFlow.collect { newValue: ConnectionStateKind ->
          logger.debug { "$logTag# [StateWatcher] event: $newValue" }

          // Because stateFlow replays its latest value, first() returns the current state without
          // waiting for a new one.
          val currentValue = stateFlow.first()

          // The state is published before handleState runs, so the handler and any awaitState
          // caller already see the new state.
          if (isValidTransition(currentValue, newValue)) {
            stateFlow.emit(newValue)
            handleState(newValue)
          }
        }
      }
      finally {
        // Reached on scope cancellation or when isValidTransition or handleState throws; after
        // that no transitions are applied, although emitState still accepts events.
        logger.debug { "$logTag# state watcher terminated" }
      }
    }
  }

  /**
   * Returns once the event is queued, before validation, so the caller cannot tell whether the
   * state was accepted.
   */
  public suspend fun emitState(state: ConnectionStateKind) {
    logger.debug { logTag + decryptString(-1824887610 - 8528, -1824887610 - 1563, 131384874469804L.toInt()) + state }
    eventFlow.emit(state)
  }

  /**
   * Returns the latest accepted state; the value seeded in init means there is always one to
   * replay.
   */
  public suspend fun awaitState(): ConnectionStateKind {
    return stateFlow.first()
  }

  /**
   * Three outcomes: true applies the state, false drops it silently (repeating the current state),
   * and the fail helpers throw. For example, Connected to Connecting logs an error through
   * logInvalidTransition yet returns true, so the state becomes Connecting.
   */
  private fun isValidTransition(currentValue: ConnectionStateKind, newValue: ConnectionStateKind): Boolean {
    logger.debug {
      logTag + decryptString(-743889860, -743868649, 135455422473957L.toInt()) + currentValue +
      decryptString(-743889859, -743892622, 135455422473957L.toInt()) + newValue
    }
    // Any move into NotConnected throws, and Terminated accepts nothing but a repeat of itself,
    // which is dropped; Faulted, Closed and Declined may restart through Connecting.
    return when (currentValue) {
      is ConnectionStateKind.NotConnected -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> logInvalidTransition(currentValue, newValue)
      }
      is ConnectionStateKind.Connecting -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> false
        is ConnectionStateKind.Connected -> true
        is ConnectionStateKind.Faulted -> true
        is ConnectionStateKind.Closed -> true
        is ConnectionStateKind.Declined -> true
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Connected -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Connected -> false
        is ConnectionStateKind.Faulted -> true
        is ConnectionStateKind.Closed -> true
        is ConnectionStateKind.Declined -> true
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Faulted -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> false
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Closed -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> false
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Declined -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failNotConnected(currentValue, newValue)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> false
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Terminated -> when (newValue) {
        is ConnectionStateKind.NotConnected -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Connecting -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Connected -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Faulted -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Closed -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Declined -> failTerminated(currentValue, newValue)
        is ConnectionStateKind.Terminated -> false
      }
    }
  }

  /**
   * Returning Nothing lets this call sit in a Boolean branch; error throws IllegalStateException,
   * which ends the watcher's collect.
   */
  private fun failNotConnected(currentState: ConnectionStateKind, newState: ConnectionStateKind.NotConnected): Nothing {
    error(decryptString(1930716518, -1930707067, 65135543297977L.toInt()) + currentState +
          decryptString(1930716519, 1930705166, 65135543297977L.toInt()) + newState)
  }

  /**
   * Logs at error level but still returns true, so the transition is applied and handleState runs.
   */
  private fun logInvalidTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind): Boolean {
    logger.error(decryptString(1611567900, -1611564740, 113230906216897L.toInt()) + currentState +
                 decryptString(1611567903, 1611583350, 113230906216897L.toInt()) + newState)
    return true
  }

  /**
   * Throws like failNotConnected; it is used for every move out of Terminated to another state.
   */
  private fun failTerminated(currentState: ConnectionStateKind.Terminated, newState: ConnectionStateKind): Nothing {
    error(decryptString(1819945148, 1819942282, 102493279611488L.toInt()) + currentState +
          decryptString(1819945150, 1819964631, 102493279611488L.toInt()) + newState)
  }

  public companion object {
    private const val REPLAY = 1
    private const val EXTRA_BUFFER_CAPACITY = 10

    /**
     * Filled once when the companion object is initialised; decryptedStrings caches decoded
     * entries in the same nine slots.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(9)
    private val logger: Logger = Logger.getInstance(Companion::class.java)
    private val initialState: ConnectionStateKind = ConnectionStateKind.NotConnected

    // Splits the two packed string tables into their entries; each entry is prefixed by its length.
    private fun unpackStrings(): Array<String?> {
      val result = arrayOfNulls<String>(9)
      var count = 0
      count = unpackBlob("", 14, 31, result, count)
      // Starts at the count returned by the first call, so the second table's entries follow the
      // first table's entries in result.
      unpackBlob("", 34, 75, result, count)
      return result
    }

    /**
     * Splits blob into chunks, XORs each character with key mixed with a position mask, and stores
     * each chunk in target; returns the index after the last entry written.
     */
    private fun unpackBlob(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var chunkLength = firstLength
      // Starts at -1 so the first increment points at index 0; later increments step past the
      // length character that precedes each following chunk.
      var position = -1
      if (blob.isEmpty()) return count
      while (true) {
        position++
        val chars = blob.substring(position, position + chunkLength).toCharArray()
        var i = 0
        do {
          // The mask repeats every seven characters within a chunk, restarting at the start of
          // each chunk.
          val mask = when (i % 7) {
            0 -> 24
            1 -> 78
            2 -> 33
            3 -> 5
            4 -> 45
            5 -> 59
            else -> 69
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
          i++
        } while (i < chars.size)
        target[count++] = String(chars).intern()
        position += chunkLength
        if (position >= blob.length) {
          return count
        }
        // The character after a chunk gives the next chunk's length as its char code.
        chunkLength = blob[position].code
      }
    }

    // Decodes an entry of the string table once and caches the result.
    private fun decryptString(id: Int, keyBits: Int, seed: Int): String {
      // Only the low 16 bits pick the slot, and the result must fall within the nine filled
      // entries, or the array access or the !! below throws.
      val slot = (id xor seed xor 0xffffc2db.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the entry's first character picks a shift from keyShift, which both keys
        // subtract.
        val shift = keyShift(chars[0].code and 0xff)
        val mixed = keyBits xor seed
        // Wraps into 0..255: a low byte of 10 with a shift of 20 gives -10, then 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys; after each character a key is rotated right by
        // three bits within a byte and XORed with the decoded character, so each output depends on
        // the characters decoded before it.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Caching means each slot is decoded only the first time; later calls return the stored
        // string.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }

    /**
     * Maps each byte value from 0 to 254 to a fixed shift; 255, the only other value the masked
     * input can take, falls to the else branch.
     */
    private fun keyShift(code: Int): Int = when (code) {
      0 -> 64; 1 -> 141; 2 -> 237; 3 -> 71; 4 -> 176; 5 -> 92; 6 -> 117; 7 -> 13
      8 -> 52; 9 -> 140; 10 -> 177; 11 -> 0; 12 -> 138; 13 -> 202; 14 -> 161; 15 -> 62
      16 -> 124; 17 -> 94; 18 -> 165; 19 -> 229; 20 -> 197; 21 -> 19; 22 -> 8; 23 -> 241
      24 -> 12; 25 -> 15; 26 -> 83; 27 -> 191; 28 -> 172; 29 -> 153; 30 -> 84; 31 -> 192
      32 -> 147; 33 -> 134; 34 -> 25; 35 -> 205; 36 -> 100; 37 -> 58; 38 -> 102; 39 -> 246
      40 -> 145; 41 -> 157; 42 -> 51; 43 -> 34; 44 -> 218; 45 -> 85; 46 -> 38; 47 -> 95
      48 -> 169; 49 -> 233; 50 -> 228; 51 -> 224; 52 -> 250; 53 -> 187; 54 -> 190; 55 -> 126
      56 -> 115; 57 -> 166; 58 -> 139; 59 -> 18; 60 -> 17; 61 -> 40; 62 -> 242; 63 -> 121
      64 -> 227; 65 -> 220; 66 -> 93; 67 -> 88; 68 -> 232; 69 -> 49; 70 -> 175; 71 -> 156
      72 -> 47; 73 -> 114; 74 -> 101; 75 -> 109; 76 -> 195; 77 -> 171; 78 -> 203; 79 -> 213
      80 -> 3; 81 -> 219; 82 -> 142; 83 -> 211; 84 -> 60; 85 -> 78; 86 -> 97; 87 -> 251
      88 -> 99; 89 -> 207; 90 -> 50; 91 -> 36; 92 -> 113; 93 -> 159; 94 -> 184; 95 -> 6
      96 -> 123; 97 -> 54; 98 -> 61; 99 -> 128; 100 -> 82; 101 -> 20; 102 -> 106; 103 -> 243
      104 -> 170; 105 -> 217; 106 -> 77; 107 -> 26; 108 -> 86; 109 -> 68; 110 -> 179; 111 -> 146
      112 -> 66; 113 -> 174; 114 -> 75; 115 -> 96; 116 -> 5; 117 -> 129; 118 -> 107; 119 -> 201
      120 -> 111; 121 -> 130; 122 -> 148; 123 -> 112; 124 -> 7; 125 -> 67; 126 -> 181; 127 -> 245
      128 -> 178; 129 -> 132; 130 -> 185; 131 -> 223; 132 -> 125; 133 -> 144; 134 -> 131; 135 -> 74
      136 -> 31; 137 -> 189; 138 -> 105; 139 -> 119; 140 -> 44; 141 -> 27; 142 -> 39; 143 -> 118
      144 -> 89; 145 -> 221; 146 -> 212; 147 -> 21; 148 -> 216; 149 -> 254; 150 -> 72; 151 -> 59
      152 -> 206; 153 -> 136; 154 -> 56; 155 -> 226; 156 -> 76; 157 -> 9; 158 -> 55; 159 -> 81
      160 -> 235; 161 -> 35; 162 -> 2; 163 -> 240; 164 -> 29; 165 -> 252; 166 -> 73; 167 -> 41
      168 -> 230; 169 -> 135; 170 -> 164; 171 -> 80; 172 -> 183; 173 -> 151; 174 -> 37; 175 -> 168
      176 -> 163; 177 -> 133; 178 -> 199; 179 -> 14; 180 -> 236; 181 -> 247; 182 -> 188; 183 -> 91
      184 -> 33; 185 -> 155; 186 -> 143; 187 -> 194; 188 -> 69; 189 -> 182; 190 -> 162; 191 -> 98
      192 -> 30; 193 -> 234; 194 -> 22; 195 -> 116; 196 -> 239; 197 -> 90; 198 -> 11; 199 -> 208
      200 -> 45; 201 -> 222; 202 -> 214; 203 -> 225; 204 -> 186; 205 -> 32; 206 -> 57; 207 -> 152
      208 -> 24; 209 -> 173; 210 -> 4; 211 -> 137; 212 -> 255; 213 -> 1; 214 -> 249; 215 -> 16
      216 -> 63; 217 -> 193; 218 -> 48; 219 -> 43; 220 -> 150; 221 -> 10; 222 -> 253; 223 -> 65
      224 -> 200; 225 -> 53; 226 -> 70; 227 -> 28; 228 -> 120; 229 -> 198; 230 -> 42; 231 -> 196
      232 -> 127; 233 -> 204; 234 -> 104; 235 -> 154; 236 -> 248; 237 -> 149; 238 -> 158; 239 -> 180
      240 -> 110; 241 -> 210; 242 -> 108; 243 -> 87; 244 -> 79; 245 -> 244; 246 -> 231; 247 -> 209
      248 -> 23; 249 -> 238; 250 -> 167; 251 -> 122; 252 -> 103; 253 -> 46; 254 -> 215
      else -> 160
    }
  }
}
