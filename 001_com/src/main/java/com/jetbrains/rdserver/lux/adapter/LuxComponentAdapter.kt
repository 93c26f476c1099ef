/*
 * Links one AWT Window to an LxPanel model so the window's position, size, visibility, input and
 * painting stay in step with the other side of the connection. The constructor subscribes to the
 * model's properties and pushes incoming changes into the window, while
 * sendPositionToClientIfNeeded, sendSizeToClientIfNeeded and setVisible write window state back
 * into the model, and the shared reenterLock keeps each direction from echoing into the other.
 * bindTo attaches a LuxGraphicsAdapter for a lifetime that ends with either the adapter or the
 * connection, and painting, font metrics and the back buffer go through it while bound, with a 1x1
 * image used otherwise. Repaints are skipped between notifyLayoutStarts and notifyLayoutFinish,
 * and runOrQueueAfterLayout holds work until layout ends. Log texts come from an index-keyed
 * string table that is decoded lazily in the companion object.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.adapter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.platform.impl.toolkit.IdeGraphicsEnvironment
import com.intellij.platform.impl.toolkit.IdeKeyboardFocusManagerPeer
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.util.ui.ImageUtil
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxInt
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBindingManager
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.util.UnattendedHostEventHelper
import com.jetbrains.rdserver.lux.util.fromModel
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Image
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Window
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.awt.image.ColorModel
import java.util.function.Consumer
import javax.swing.RootPaneContainer
import kotlin.reflect.KMutableProperty0
import sun.awt.AWTAccessor

abstract class LuxComponentAdapter protected constructor(
  lifetime: Lifetime,
  protected val model: LxPanel,
  val window: Window,
) {
  companion object {
    /**
     * Shared by every adapter instance, so local component ids rise across all windows rather than
     * per model.
     */
    private var localComponentCounter: Int = 0

    // offsets selected by the first character of an encoded string constant
    private val DECODE_OFFSETS = intArrayOf(
      193, 175, 161, 0, 173, 48, 194, 168, 21, 18,
      25, 146, 101, 81, 55, 28, 11, 105, 176, 88,
      14, 189, 209, 170, 148, 49, 143, 12, 57, 103,
      182, 134, 158, 7, 150, 97, 191, 109, 245, 211,
      36, 115, 213, 112, 59, 214, 183, 178, 177, 104,
      66, 234, 162, 47, 155, 123, 206, 19, 72, 13,
      58, 95, 132, 233, 156, 208, 240, 94, 129, 254,
      219, 118, 200, 249, 68, 238, 136, 86, 160, 204,
      225, 90, 17, 85, 15, 131, 80, 53, 89, 196,
      10, 230, 163, 1, 30, 201, 135, 92, 65, 172,
      250, 153, 224, 124, 133, 166, 149, 243, 9, 26,
      73, 145, 106, 227, 38, 199, 222, 142, 43, 137,
      45, 71, 91, 67, 236, 39, 50, 33, 96, 20,
      37, 226, 239, 32, 235, 212, 174, 29, 218, 120,
      23, 216, 126, 83, 237, 181, 217, 144, 157, 141,
      64, 113, 22, 253, 2, 84, 197, 6, 228, 252,
      241, 121, 198, 5, 54, 107, 24, 248, 77, 169,
      247, 56, 70, 171, 31, 3, 202, 119, 187, 117,
      231, 244, 102, 151, 167, 8, 246, 62, 87, 220,
      179, 99, 82, 46, 75, 27, 110, 242, 69, 76,
      108, 93, 44, 42, 221, 215, 130, 184, 223, 51,
      100, 111, 251, 16, 190, 185, 127, 192, 61, 40,
      140, 188, 207, 210, 180, 164, 98, 60, 125, 147,
      41, 63, 35, 255, 159, 195, 116, 165, 229, 79,
      128, 78, 34, 203, 139, 154, 205, 52, 232, 152,
      74, 114, 186, 138, 122, 4,
    )

    /**
     * Filled once by the init block below and indexed by the slot that decodeString computes;
     * decodedStrings caches the result for each slot.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // splits the packed constant data into length-prefixed chunks and unmasks each of them
      val strings = arrayOfNulls<String>(51)
      // Number of chunks stored so far, which is also the next free index in strings.
      var count = 0
      var data = ""
      var dataLength = data.length
      // The first block's first chunk is 13 characters long; each later length is read from the
      // data itself.
      var chunkLength = 13
      var position = -1
      var mask = 63
      var lastBlock = false
      // Walks up to two blocks, each a run of chunks where every chunk is preceded by one
      // character giving its length.
      while (true) {
        // The loop ends as soon as the current block string has no characters.
        if (data.isEmpty()) break
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var i = 0
        do {
          // The per-character shift cycles through seven values by position, so characters 0 and 7
          // share a shift; each is combined with the block's mask before the XOR.
          val shift = when (i % 7) {
            0 -> 63
            1 -> 46
            2 -> 55
            3 -> 39
            4 -> 23
            5 -> 8
            else -> 121
          }
          chars[i] = (chars[i].code xor (mask xor shift)).toChar()
          i++
        } while (i < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        // If characters remain, the one right after this chunk gives the next chunk's length, and
        // the next pass skips over it with position++.
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // After the second block is exhausted decoding is done; otherwise switch to the second
        // block, with a first chunk of 15 characters and mask 26.
        if (lastBlock) break
        data = ""
        dataLength = data.length
        chunkLength = 15
        position = -1
        mask = 26
        lastBlock = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(51)
    }

    // decodes (and caches) the string constant selected by index and key
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index XOR key XOR a fixed constant, so the same index only
      // reaches the intended entry when paired with its matching key.
      val slot = (index xor key xor 0xffff8bab.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The table is chosen by the low byte of the entry's first stored character and supplies
        // an offset subtracted from both keys below.
        val offset = DECODE_OFFSETS[chars[0].code and 0xff]
        val mixed = seed xor key
        // Both keys wrap into 0..255; for example a low byte of 10 with an offset of 21 gives -11,
        // which becomes 245.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        // Odd positions use the second byte of seed XOR key, adjusted by the same offset and
        // wrapped the same way.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character, its key is rotated right by 3 within 8 bits and XORed with the
            // character just produced, e.g. key 11 becomes 97 before the XOR, so each output
            // depends on all earlier characters of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached per slot, so each entry is decoded at most once and later calls return the
        // interned string.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  protected val logger: Logger = Logger.getInstance(LuxComponentAdapter::class.java)
  /**
   * A second logger whose category is a decoded string followed by this class name; its trace
   * calls log a fresh Throwable to record the call stack at binding and state changes.
   */
  protected val paranoidLogger: Logger = Logger.getInstance(
    decodeString(-2044429860 - 10052, -2044429860 - 7582, 130740848941367L.toInt()) + LuxComponentAdapter::class.java.name)

  /**
   * Set by notifyLayoutStarts and cleared by notifyLayoutFinish; while it is true repaint does
   * nothing and runOrQueueAfterLayout queues instead of running.
   */
  private var isInLayout = false
  /**
   * Run in insertion order and then cleared when layout finishes.
   */
  private val afterLayoutActions: ArrayList<() -> Unit> = arrayListOf()

  // re-entrancy flag shared by the model synchronization methods
  @JvmField
  internal var reenterLock: Boolean = false

  /**
   * A child of the constructor's lifetime, so ending the outer lifetime also ends this adapter,
   * its disposable and its registration.
   */
  val lifetime = lifetime.createNested()
  /**
   * Non-null only while a binding made by bindTo is alive; unbind terminates it and its
   * termination handler resets it to null.
   */
  private var bindingLifetime: LifetimeDefinition? = null
  val disposable = this.lifetime.createNestedDisposable()
  /**
   * The id this adapter is registered under with LuxHostService for as long as its own lifetime
   * lasts.
   */
  val luxId = LuxHostService.getInstance().register(this.lifetime, this)

  private var graphicsAdapter: LuxGraphicsAdapter? = null

  /**
   * Remembered so that later drag events are converted relative to the press that started the
   * drag.
   */
  private var lastMousePressedEvent: MouseEvent? = null

  /**
   * Falls back to the window itself when the window is not a RootPaneContainer.
   */
  protected val contentPane: Container
    get() {
      val rootPaneContainer = window as? RootPaneContainer
      return rootPaneContainer?.contentPane ?: window
    }

  /**
   * Null whenever the adapter is unbound or the adapter has no connection, and receiveEvent drops
   * events in that case.
   */
  val session: ClientAppSession?
    get() {
      val adapter = graphicsAdapter ?: return null
      return adapter.connection?.session
    }

  val isBound: Boolean
    get() = graphicsAdapter != null

  init {
    if (logger.isTraceEnabled) logger.trace(decodeString(-2044429860 - 10050, 2044429860 + 27538, 130740848941367L.toInt()) + this)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    // Ending the lifetime from outside still runs dispose, so focus is handed back even without an
    // explicit dispose call.
    this.lifetime.onTermination { dispose() }

    model.position.advise(this.lifetime) {
      if (logger.isTraceEnabled) {
        val key = 116500398379307L.toInt()
        logger.trace(decodeString(589552860 - 49712, 589552860 - 26717, key) + it
                     + decodeString(589552860 - 49740, 589552860 - 45722, key) + model.location)
      }
      // Each model subscription below forwards one property into the window through the matching
      // receive method.
      val p = it.fromLxInt()
      receivePosition(p)
    }
    model.size.advise(this.lifetime) {
      if (logger.isTraceEnabled) {
        val key = 55619506486366L.toInt()
        logger.trace(decodeString(319941870 + 51949, -320072940 + 62000, key) + it
                     + decodeString(319941870 + 51959, 319941870 + 39497, key) + model.location)
      }
      receiveSize(it.width, it.height)
    }
    model.events.advise(this.lifetime) {
      if (logger.isTraceEnabled) {
        val key = 12768612039903L.toInt()
        logger.trace(decodeString(325708950 + 19141, -325708950 - 36253, key) + it
                     + decodeString(325708950 + 19150, 325708950 + 6944, key) + model.location)
      }
      receiveEvent(it)
    }
    model.visible.advise(this.lifetime) {
      if (logger.isTraceEnabled) {
        val key = 27627488521510L.toInt()
        logger.trace(decodeString(2036041380 + 40985, 2036041380 + 33206, key) + it
                     + decodeString(2036041380 + 40953, 2036041380 + 36779, key) + model.location)
      }
      receiveVisibilityChange(it)
    }
    // The incoming configuration is only applied when it is a LuxGraphicsConfiguration that
    // differs from the current one and the adapter is bound.
    model.graphicsConfiguration.advise(this.lifetime) {
      setGraphicsConfiguration(it.fromModel())
    }
    // Lets the other side request a repaint, which still obeys the layout and binding checks in
    // repaint.
    model.requestRepaint.set { _: Unit ->
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1767610020 - 44117, 1767610020 + 45351, 53177757742749L.toInt()))
      }
      repaint()
    }

    // Starts following focus inside the window for the adapter's whole lifetime.
    trackInputLocation()
  }

  fun bindTo(connection: LuxHostConnection) {
    val key = 132641039399906L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(435545610 + 51793, -435545610 - 51784, key) + this
                   + decodeString(435545610 + 51792, 435545610 + 57562, key) + connection)
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    // A second bind while a binding is alive is logged and ignored; unbind must run first.
    if (isBound) {
      logger.warn(decodeString(435545610 + 51795, 435545610 + 48364, key))
      return
    }

    // Current position and size are pushed to the model before the graphics adapter exists, but
    // only for a showing window.
    if (window.isShowing) {
      sendPositionToClientIfNeeded()
      sendSizeToClientIfNeeded(window.size)
    }
    // The binding ends when either the adapter's lifetime or the connection's lifetime ends,
    // whichever comes first.
    val lifetimeDefinition = LifetimeDefinition(lifetime.intersect(connection.lifetime))
    lifetimeDefinition.bracketIfAlive(
      {
        // Runs only if the intersected lifetime is still alive; its counterpart below disposes the
        // graphics adapter and clears both binding fields when that lifetime ends.
        graphicsAdapter = connection.bindAdapter(lifetimeDefinition, this, model)
        LuxBackendLocalBindingManager.bindLocalComponentsIfNeeded(lifetimeDefinition, this)
      },
      {
        graphicsAdapter?.dispose()
        graphicsAdapter = null
        bindingLifetime = null
      }
    )
    // Stored so unbind can terminate exactly this binding.
    bindingLifetime = lifetimeDefinition
    // With the adapter in place, a graphics configuration matching the window bounds is chosen
    // before the first repaint.
    guessInitialGraphicsConfiguration()
    repaint()
  }

  fun unbind() {
    val key = 52427618179292L.toInt()
    if (logger.isTraceEnabled) logger.trace(decodeString(1047642510 - 28204, 1047642510 - 21080, key) + this)

    if (!isBound) {
      logger.warn(decodeString(1047642510 - 28205, -1047642510 + 36475, key))
      return
    }
    // Terminating the binding lifetime runs the cleanup registered in bindTo, which makes isBound
    // false again.
    bindingLifetime?.terminate()
  }

  /**
   * Converts a protocol event into an AWT event and dispatches it into the window on behalf of the
   * session's client.
   */
  private fun receiveEvent(event: LxEvent) {
    val session = session
    if (session == null) {
      val key = 67752604253756L.toInt()
      logger.error(decodeString(504881640 - 44105, -504881640 + 50322, key) + event
                   + decodeString(504881640 - 44106, 504881640 - 30511, key) + this)
      return
    }

    // The base runWithKeyEventCatching returns false, so unprocessed key events are reported back
    // only by subclasses that override it.
    val processed = runWithKeyEventCatching {
      val isDragEvent = event is LxMouseEvent && (event.type == LxMouseEventType.Dragged)

      // Dispatch runs under the session's ClientId so handlers see the input as coming from that
      // client.
      val convertedEvent = ClientId.withClientId(session.clientId) {
        UnattendedHostEventHelper.convertAndDispatchLxEvent(session, event, window, if (isDragEvent) lastMousePressedEvent else null)
      }

      // Only presses are remembered; a later drag reuses the most recent press.
      if (convertedEvent?.id == MouseEvent.MOUSE_PRESSED) {
        lastMousePressedEvent = convertedEvent as MouseEvent
      }
    }

    if (processed && event is LxKeyEvent) {
      model.unprocessedKeyEvents.fire(event)
    }
  }

  val graphicsConfiguration
    get() = window.graphicsConfiguration

  val locationOnScreen: Point
    get() = window.location

  val minimumSize: Dimension
    get() = window.size

  val colorModel: ColorModel
    get() = window.graphicsConfiguration.colorModel

  /**
   * Falls back to a fresh 1x1 image when unbound or when the adapter has no back buffer, so
   * callers always get a non-null image.
   */
  val imageProxy: Image
    get() {
      var buffer: Image? = graphicsAdapter?.backBuffer
      if (buffer == null) buffer = createMockBuffer()
      return buffer
    }

  /**
   * Unbound adapters hand out graphics on a throwaway 1x1 image, so drawing succeeds but reaches
   * no one.
   */
  val graphics: Graphics2D
    get() = graphicsAdapter?.createGraphics() ?: createMockBuffer().createGraphics()

  fun getFontMetrics(font: Font): FontMetrics? {
    return graphicsAdapter?.getFontMetrics(font)
  }

  fun setGraphicsConfiguration(gc: GraphicsConfiguration?): Boolean {
    val adapter = graphicsAdapter ?: return false
    if (gc == null) return false
    // Only configurations of the Lux type are accepted; any other type, null, or the window's
    // current one leaves everything unchanged.
    if (gc !is LuxGraphicsConfiguration) return false
    if (gc == window.graphicsConfiguration) return false
    if (logger.isTraceEnabled) {
      val key = 34613588994450L.toInt()
      logger.trace(decodeString(-447604050 + 34679, -447604050 + 58183, key) + this
                   + decodeString(-447604050 + 34678, 447604050 - 35142, key) + gc)
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    // The configuration is set on the window through AWTAccessor and then mirrored into the
    // graphics adapter.
    AWTAccessor.getComponentAccessor().setGraphicsConfiguration(window, gc)
    adapter.setGraphicsConfiguration(gc)
    if (window.isVisible) window.repaint()

    repaint()
    return false
  }

  /**
   * Showing an unbound adapter first asks LuxHostService to bind it, so it can be painted once
   * visible.
   */
  fun setVisible(v: Boolean) {
    if (v && !isBound) {
      LuxHostService.getInstance().bindIfPossible(this)
    }

    // Nothing happens when both the window and the model already match v; a model with no value
    // counts as false.
    if (v == window.isVisible && v == model.visible.valueOrDefault(false)) return
    if (logger.isTraceEnabled) {
      val key = 11158487028370L.toInt()
      logger.trace(decodeString(-162002520 + 20351, -162002520 + 9574, key) + model.visible.valueOrNull
                   + decodeString(-162002520 + 20366, -162002520 + 28510, key) + v
                   + decodeString(-162002520 + 20353, -162002520 + 24659, key) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    window.isVisible = v

    // The model write is skipped while another sync is running, which stops visible.advise from
    // calling back into receiveVisibilityChange.
    val reentryFlag = this::reenterLock
    if (!reentryFlag.get()) {
      reentryFlag.set(true)
      try {
        model.visible.set(v)
      }
      finally {
        reentryFlag.set(false)
      }
    }
    if (v) repaint()
  }

  /**
   * Focus is granted without a request when the child already owns it; otherwise delivery goes
   * through the IDE focus peer for this window.
   */
  fun requestFocus(lightweightChild: Component, temporary: Boolean, focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean {
    val oldFocusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner
    if (oldFocusOwner == lightweightChild) {
      return true
    }

    return IdeKeyboardFocusManagerPeer.deliverFocus(oldFocusOwner, lightweightChild, window, temporary, focusedWindowChangeAllowed, time, cause)
  }

  fun setFont(font: Font) {
    graphicsAdapter?.setFont(font)
  }

  fun setBackground(bg: Color) {
    graphicsAdapter?.setBackground(bg)
  }

  fun setForeground(fg: Color) {
    graphicsAdapter?.setColor(fg)
  }

  fun flush() {
    graphicsAdapter?.flush()
  }

  fun dispose() {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-2023458660 - 8879, -2023458660 - 26237, 136397299899996L.toInt()) + this)
    }
    // Ending the lifetime also ends any binding, the registration and all model subscriptions.
    lifetime.terminate()
    // If focus sat in this window or one of its descendants, focus is moved to a default owner.
    restoreFocus()
  }

  /**
   * Paints the window into graphics from the graphics adapter and flushes the collected
   * operations.
   */
  fun repaint() {
    // Paints during layout are dropped; notifyLayoutFinish repaints the window afterwards if it is
    // visible.
    if (isInLayout) return
    if (!isBound) return

    val graphics = graphicsAdapter?.createGraphics()
    paint(graphics)
    graphicsAdapter?.flush()
  }

  /**
   * Uses the cursor of the component under the mouse, or the default cursor when there is none or
   * it has no cursor, and publishes it to the model.
   */
  fun updateCursor() {
    val cursor = IdeMouseInfoPeer.componentUnderCursor?.cursor ?: Cursor.getDefaultCursor()
    model.cursor.set(cursor.toLx())
  }

  fun paint(g: Graphics?) {
    window.paint(g)
  }

  fun print(g: Graphics?) {
    window.print(g)
  }

  fun notifyLayoutStarts() {
    isInLayout = true
  }

  fun notifyLayoutFinish() {
    isInLayout = false
    // Actions queued during layout run here, before the repaint.
    for (action in afterLayoutActions) {
      action()
    }

    afterLayoutActions.clear()

    // Invisible windows are not repainted.
    if (!window.isVisible) return

    window.repaint()

  }

  /**
   * Runs immediately outside layout; otherwise the runnable waits for notifyLayoutFinish.
   */
  fun runOrQueueAfterLayout(runnable: () -> Unit) {
    if (!isInLayout) {
      runnable()
      return
    }
    afterLayoutActions.add(runnable)
  }

  fun addLocalComponent(lifetime: Lifetime, localComponentModel: LxLocalComponent): LxLocalComponentId {
    // Ids come from the shared counter, so two adapters never receive the same id from it.
    val localComponentId = LxLocalComponentId(localComponentCounter++)
    // The entry is removed from the model when the given lifetime ends.
    this.model.localComponents.addUnique(lifetime, localComponentId, localComponentModel)
    if (logger.isTraceEnabled) {
      val key = 126100774150142L.toInt()
      logger.trace(decodeString(-534372390 + 46231, 534372390 - 38796, key) + localComponentModel.javaClass.name
                   + decodeString(-534372390 + 46230, 534372390 - 33182, key) + localComponentId
                   + decodeString(-534372390 + 46190, 534372390 - 46534, key) + this)
    }
    return localComponentId
  }

  /**
   * Zero when unbound.
   */
  fun drawOperationsCollected(): Int {
    return graphicsAdapter?.drawOperationsCollected() ?: 0
  }

  /**
   * Null when unbound, because no adapter exists to clear.
   */
  fun clearDrawOperations(): Unit? {
    return graphicsAdapter?.clear()
  }

  /**
   * Publishes the window location to the model; calls made while another sync holds reenterLock,
   * or while the window is not showing, do nothing.
   */
  fun sendPositionToClientIfNeeded() {
    val reentryFlag = this::reenterLock
    if (reentryFlag.get()) return
    reentryFlag.set(true)
    try {
      if (!window.isShowing) return
      val p = window.location.toLx()
      if (logger.isTraceEnabled) {
        val key = 45107159382434L.toInt()
        logger.trace(decodeString(-1412803530 - 41524, -1412803530 - 51775, key) + model.position.valueOrNull
                     + decodeString(-1412803530 - 41521, 1412803530 + 53389, key) + p
                     + decodeString(-1412803530 - 41522, -1412803530 - 34932, key) + model.location)
      }
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
      model.position.set(p)
    }
    finally {
      reentryFlag.set(false)
    }
  }

  /**
   * Publishes a size to the model's preferredSize when it differs from the size the model last
   * reported.
   */
  open fun sendSizeToClientIfNeeded(initialSize: Dimension?) {
    val reentryFlag = this::reenterLock
    if (reentryFlag.get()) return
    reentryFlag.set(true)
    try {
      val currentSize = model.size.valueOrNull
      val property = model.preferredSize
      // Without an initial size the content pane's size is used, as bindTo does.
      val value = initialSize ?: contentPane.size
      // With no reported size yet, the value is always sent; for example a reported 800x600 and a
      // content pane of 800x600 send nothing.
      val differentSize = currentSize?.let { it.width != value.width || it.height != value.height } ?: true
      if (differentSize) {
        // A showing window is revalidated first so its layout is updated before the size is
        // published.
        if (window.isShowing) window.revalidate()
        if (logger.isTraceEnabled) {
          val key = 20629810659238L.toInt()
          logger.trace(decodeString(-1082769270 + 29561, -1082769270 + 33595, key) + property.valueOrNull
                       + decodeString(-1082769270 + 29560, -1082769270 + 21416, key) + value.toLx()
                       + decodeString(-1082769270 + 29587, -1082769270 + 17477, key) + model.location)
        }
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        property.set(value.toLx())
      }
    }
    finally {
      reentryFlag.set(false)
    }
  }

  /**
   * Applies a visibility change from the model, repainting when it becomes visible while bound.
   */
  private fun receiveVisibilityChange(v: Boolean) {
    val reentryFlag = this::reenterLock
    if (reentryFlag.get()) return
    reentryFlag.set(true)
    try {
      window.isVisible = v
      if (v && isBound) window.repaint()
    }
    finally {
      reentryFlag.set(false)
    }
  }

  private fun receivePosition(p: Point) {
    // A showing window already at the target point is left alone.
    if (window.isShowing && window.location == p) return

    val reentryFlag = this::reenterLock
    if (reentryFlag.get()) return
    reentryFlag.set(true)
    try {
      window.setLocation(p)
      if (!window.isShowing) return
      // A COMPONENT_MOVED event is dispatched through the IDE event queue so that move listeners
      // are notified.
      val e = ComponentEvent(window, ComponentEvent.COMPONENT_MOVED)
      val q = IdeEventQueue.getInstance()
      q.dispatchEvent(e)
      window.repaint()
    }
    finally {
      reentryFlag.set(false)
    }
  }

  /**
   * Hook for subclasses to wrap event handling and report through the result whether the key event
   * was left unprocessed.
   */
  protected open fun runWithKeyEventCatching(action: () -> Unit) : Boolean {
    action()
    return false
  }

  protected open fun receiveSize(width: Int, height: Int) {
    val size = Dimension(width, height)
    // Sizes with a zero or negative side are ignored, e.g. 0x300 leaves the window untouched, as
    // does a size equal to the content pane's.
    if (width <= 0 || height <= 0) return
    if (contentPane.size == size) return

    val reentryFlag = this::reenterLock
    if (reentryFlag.get()) return
    reentryFlag.set(true)
    try {
      // Preferred sizes are set along with the window size so that the following validate lays the
      // window out at the model's size.
      contentPane.preferredSize = size
      window.preferredSize = size
      window.size = size
      window.validate()
      window.repaint()
    }
    finally {
      reentryFlag.set(false)
    }
  }

  private fun restoreFocus() {
    val focusManager = IdeFocusManager.getGlobalInstance()

    // Focus is moved only when the window or one of its descendants owns it.
    if (!window.isFocusOwner) {
      val focused: Component? = focusManager.focusOwner

      val found = focused?.pathToRoot()?.any {
        it == window
      } ?: false

      if (!found) return
    }
    focusManager.requestDefaultFocus(false)
  }

  /**
   * Uses the window bounds to choose the matching configuration from the IDE graphics environment.
   */
  private fun guessInitialGraphicsConfiguration() {
    val rectangle = window.bounds
    // Uses the value from locationOnScreen, which is the window's location.
    rectangle.location = locationOnScreen
    val graphicsEnvironment = IdeGraphicsEnvironment.getInstance()
    setGraphicsConfiguration(graphicsEnvironment.findGraphicsConfigurationFor(rectangle))
  }

  private fun trackInputLocation() {
    trackFocusedComponentInWindow(window, lifetime, LuxComponentAdapterTrackInputLocationClosure(this))
  }

  /**
   * Registers a focus listener on the keyboard focus manager for the lifetime and sends a final
   * null to the consumer when the lifetime ends.
   */
  private fun trackFocusedComponentInWindow(w: Window, lifetime: Lifetime, listener: Consumer<Component?>) {
    val kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager()

    val kfmListener = LuxComponentAdapterTrackFocusedComponentInWindowKfmListenerClosure(kfm, w, listener)
    lifetime.bracketIfAlive({ kfm.addPropertyChangeListener(kfmListener) }, {
      kfm.removePropertyChangeListener(kfmListener)
      listener.accept(null)
    })
  }

  /**
   * A 1x1 RGB image in the window's graphics configuration, used as the fallback target whenever
   * no graphics adapter is bound.
   */
  private fun createMockBuffer(): BufferedImage {
    return ImageUtil.createImage(graphicsConfiguration, 1, 1, BufferedImage.TYPE_INT_RGB)
  }

  /**
   * Combines the class name, bound state, luxId and the window class name for log messages.
   */
  override fun toString(): String {
    val key = 99947340044483L.toInt()
    val status = if (isBound) decodeString(843828660 + 50587, 843959730 - 62050, key)
    else decodeString(843828660 + 50572, 843828660 + 46655, key)
    return javaClass.simpleName + status + decodeString(843828660 + 50573, -843828660 - 56650, key) + luxId +
           decodeString(843828660 + 50574, 843959730 - 61237, key) + window.javaClass.simpleName
  }
}
