/*
 * Keeps a Swing panel and a remote reactive panel model in step in both directions. Size limits,
 * preferred size, cursor and local components arrive from the model and are applied to the panel,
 * while the panel's size, screen position, visibility and graphics configuration are written back
 * to the model. Size writes after the first can be merged through a timed update queue whose delay
 * follows a registry value. Each received or sent value is also reported to the registered signal
 * listeners. Drawing goes through a renderer that is refreshed when the panel becomes showing, is
 * made visible or changes graphics configuration.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.R.R.R.b
import com.intellij.platform.split.connection.R.b.m
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every subscription made here is tied to the constructor's lifetime, so ending that lifetime
 * detaches the adapter from both the panel and the model.
 */
class LuxFrontendPanelAdapter(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel,
) {
  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * A second logger whose name is a fixed prefix plus this class name; when its trace level is on,
   * the methods that write to the model also log a Throwable so the call stack of each write is
   * recorded.
   */
  private val paranoidLogger = Logger.getInstance(
    decryptString(587848950 + 46029, 587848950 + 46076, 72065844175584L.toInt()) + LuxFrontendPanelAdapter::class.java.name,
  )

  private fun getClientService(): LuxClientService = LuxClientService.getInstance()

  /**
   * Calls each listener in list order with a value that came from the model; outgoing writes use
   * notifyListenersSent instead.
   */
  private fun notifyListenersReceived(name: String, value: Any?) {
    signalListeners.forEach {
      it.signalReceived(name, value)
    }
  }

  private fun notifyListenersSent(name: String, value: Any?) {
    signalListeners.forEach {
      it.signalSent(name, value)
    }
  }

  /**
   * The listener is attached to the renderer only for the given lifetime, which may be shorter
   * than the adapter's own.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * Each instance gets its own identity object, but canEat accepts any other ResizeUpdate, so the
   * queue collapses a burst of pending resizes into one run. The run hops onto the EDT and reads
   * the panel size at that moment, so the size sent is the latest one, not the one seen when the
   * update was queued.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    override fun canEat(update: Update): Boolean {
      return update is ResizeUpdate
    }
  }

  /**
   * Registry value giving the merge delay for resize updates; a value of 0 makes
   * updateSizeForModel skip the queue and write immediately.
   */
  private val resizingTimespan = Registry.get(decryptString(587848950 + 46027, 587848950 + 64437, 72065844175584L.toInt()))
  /**
   * The delay is read once here; the registry listener added in init keeps mergingTimeSpan in sync
   * when the value changes later.
   */
  private val resizingQueue = MergingUpdateQueue(
    decryptString(587848950 + 46026, -587848950 - 43925, 72065844175584L.toInt()),
    resizingTimespan.asInteger(),
    true,
    MergingUpdateQueue.ANY_COMPONENT,
  )

  /**
   * Draws the model's graphics into the panel; paintComponent, updateRenderer and
   * getBitmapSizeInBytes all delegate to it.
   */
  private val renderer = LuxRenderer(this.lifetime, this.panel, model.graphics)

  /**
   * Public and unsynchronized; listeners are called on whatever thread delivers the model change
   * or makes the write.
   */
  val signalListeners =
    mutableListOf<LuxFrontendPanel.LuxComponentSignalListener>()

  init {
    model.minimumSize.advise(lifetime) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(123730080 - 33050, -123730080 + 60746, 76892923168190L.toInt()) + it +
                     decryptString(123730080 - 33047, -123730080 + 59070, 76892923168190L.toInt()) + model.location)
      }
      notifyListenersReceived(decryptString(123730080 - 32999, -123730080 + 38169, 76892923168190L.toInt()), it)
      // Revalidate so the panel's layout is recomputed with the new constraint.
      panel.minimumSize = it.fromLx()
      panel.revalidate()
    }
    model.maximumSize.advise(lifetime) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(2107867740 - 7121, 2107867740 - 8027, 9322186871950L.toInt()) + it +
                     decryptString(2107867740 - 7075, -2107867740 + 33162, 9322186871950L.toInt()) + model.location)
      }
      notifyListenersReceived(decryptString(2107867740 - 7122, 2107867740 - 29109, 9322186871950L.toInt()), it)
      panel.maximumSize = it.fromLx()
      panel.revalidate()
    }
    model.preferredSize.advise(lifetime) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(-419030790 - 34630, -419030790 - 15490, 77721309143991L.toInt()) + it +
                     decryptString(-419030790 - 34682, 419030790 + 8465, 77721309143991L.toInt()) + model.location)
      }
      notifyListenersReceived(decryptString(-419030790 - 34629, 419030790 + 32876, 77721309143991L.toInt()), it)
      panel.preferredSize = it.fromLx()
      panel.revalidate()
      panel.repaint()
      // For a window model the enclosing window is packed to the new preferred size and its bounds
      // are then clamped to the screen; if the panel is not yet in a window, only the panel is
      // updated.
      if (model is LxWindow) {
        val w = SwingUtilities.windowForComponent(panel)
        if (w != null) {
          w.pack()
          val bounds = w.bounds
          ScreenUtil.fitToScreen(bounds)
          w.bounds = bounds
        }
      }
    }

    model.cursor.advise(lifetime) {
      notifyListenersReceived(decryptString(-1754503020 + 57800, -1754503020 + 51473, 139228200384605L.toInt()), it)
      UIUtil.setCursor(panel, it.fromLx())
    }

    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // The nested disposable removes this registry listener when the lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.mergingTimeSpan = value.asInteger()
      }
    }, lifetime.createNestedDisposable())

    // Each local component entry gets its own nested lifetime that ends when the entry leaves the
    // model, which removes its component and subscriptions.
    model.localComponents.view(lifetime) { lf, _, lcModel ->
      bindLocalComponent(lf, lcModel)
    }

    // Only hierarchy events that change the showing state and leave the panel showing refresh the
    // renderer; becoming hidden is ignored.
    panel.addHierarchyListener { e ->
      if (e.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() == 0L) {
        return@addHierarchyListener
      }
      if (!panel.isShowing) {
        return@addHierarchyListener
      }
      updateRenderer()
    }

    // Values that are not a GraphicsConfiguration, including null, are ignored by the safe cast,
    // so the model keeps its previous configuration.
    panel.addPropertyChangeListener(decryptString(587848950 + 46041, -587848950 - 59132, 72065844175584L.toInt())) { event ->
      (event.newValue as? GraphicsConfiguration)?.let {
        val newModel = it.toModel()
        logger.trace {
          decryptString(-1877446680 - 12207, 1877446680 + 17710, 62378227544628L.toInt()) + this.model +
          decryptString(-1877446680 - 12208, 1877446680 + 9440, 62378227544628L.toInt()) + newModel
        }
        model.graphicsConfiguration.set(newModel)
      }
    }
    // On a display change the panel's current configuration is re-sent on the EDT; a panel that
    // has no configuration yet is skipped.
    addDisplayChangeListener(lifetime) {
      UIUtil.invokeLaterIfNeeded {
        val panelValue = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val newModel = panelValue.toModel()
        logger.trace {
          decryptString(-1866305730 + 21758, 1866305730 - 24240, 126459150775863L.toInt()) + this.model +
          decryptString(-1866305730 + 21759, 1866305730 - 11234, 126459150775863L.toInt()) + newModel
        }
        model.graphicsConfiguration.set(newModel)
      }
    }
    // Fires for configuration changes from either source above, so each one leads to a renderer
    // refresh.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * The first registered binder whose accept returns true wins. If none accepts, the component is
   * still logged and reported to listeners, but nothing is added to the panel and no bounds or
   * visibility subscriptions are made.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-864144510 + 52889, 864144510 - 61013, 33057499213879L.toInt()) + lcModel::class.simpleName +
                   decryptString(-864144510 + 52890, 864013440 + 60548, 33057499213879L.toInt()) + model.location)
    }
    notifyListenersReceived(decryptString(-864144510 + 52891, -864013440 - 65515, 33057499213879L.toInt()), lcModel)
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.firstOrNull {
      it.accept(lcModel)
    }
    if (binder == null) {
      return
    }
    val component = binder.bind(lifetime, lcModel, panel)
    // Every bounds change moves and resizes the bound Swing component and revalidates it.
    lcModel.bounds.advise(lifetime) { bounds ->
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(-1598136510 + 62284, -1598136510 + 48747, 127391426879622L.toInt()) + bounds +
                     decryptString(-1598136510 + 62319, 1598136510 - 54680, 127391426879622L.toInt()) + lcModel.location)
      }
      notifyListenersReceived(decryptString(-1598136510 + 62287, -1598136510 + 55029, 127391426879622L.toInt()) + lcModel.location +
                              decryptString(-1598136510 + 62286, 1598136510 - 46853, 127391426879622L.toInt()), bounds)
      component.bounds = bounds.fromLx()
      component.revalidate()
    }
    lcModel.visible.advise(lifetime) { visible ->
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(562159230 - 31246, 562159230 - 30830, 96413987968613L.toInt()) + visible +
                     decryptString(562159230 - 31276, -562159230 + 56387, 96413987968613L.toInt()) + lcModel.location)
      }
      notifyListenersReceived(decryptString(562159230 - 31245, -562159230 + 49127, 96413987968613L.toInt()) + lcModel.location +
                              decryptString(562159230 - 31240, -562159230 + 49965, 96413987968613L.toInt()), visible)
      component.isVisible = visible
    }
    // The component is added only if the lifetime is still alive and is removed when it ends, so
    // the panel's children follow the model's list.
    lifetime.bracketIfAlive({
                              panel.add(component)
                            }, {
                              panel.remove(component)
                            })
  }

  /**
   * Showing refreshes the renderer before the flag is written to the model; hiding only writes the
   * flag. The value is sent even when it equals the current one.
   */
  fun setVisible(v: Boolean) {
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-1639030350 + 40397, -1639030350 + 11252, 95363814821206L.toInt()) + model.visible.valueOrNull +
                   decryptString(-1639030350 + 40396, 1639030350 - 24660, 95363814821206L.toInt()) + v +
                   decryptString(-1639030350 + 40367, 1639030350 - 14168, 95363814821206L.toInt()) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    notifyListenersSent(decryptString(-1639030350 + 40366, -1639030350 + 24198, 95363814821206L.toInt()), v)
    if (v) {
      updateRenderer()
    }
    model.visible.set(v)
  }

  /**
   * An unset model value counts as not visible.
   */
  fun isVisible(): Boolean {
    return model.visible.valueOrDefault(false)
  }

  /**
   * Requires wire statistics in per-entity mode; any other mode, or no wire statistics at all (the
   * safe call gives null), throws IllegalArgumentException. On success the per-entity data for
   * this model's rdid is kept in statisticsData.
   */
  fun enableStatisticsGathering(): Unit {
    val mode = getClientService().wireStats?.b()
    if (mode !== m.PerEntity) {
      throw IllegalArgumentException(decryptString(-326626440 - 15155, 326626440 + 6227, 115341020080752L.toInt()))
    }
    statisticsData = getClientService().wireStats!!.b(model.rdid)
  }

  /**
   * locationOnScreen throws in Swing when the panel is not showing, so this must be called only on
   * a showing panel. The position is written even if unchanged.
   */
  fun updatePositionForModel() {
    val positionOnScreen = panel.locationOnScreen
    notifyListenersSent(decryptString(-2122809720 + 32995, 2122809720 - 12474, 118676413517151L.toInt()), positionOnScreen.toLx())
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-2122809720 + 32996, -2122809720 + 28297, 118676413517151L.toInt()) + model.position.valueOrNull +
                   decryptString(-2122809720 + 32997, -2122809720 + 14775, 118676413517151L.toInt()) + positionOnScreen.toLx() +
                   decryptString(-2122809720 + 32992, 2122809720 - 6777, 118676413517151L.toInt()) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.position.set(positionOnScreen.toLx())
  }

  /**
   * Skips the write when the converted size already equals the model's. A frontend-laid-out panel
   * is made visible first. The very first size is written at once; later ones are queued when the
   * delay is non-zero, e.g. with a 200 ms delay three resize events in quick succession collapse
   * into one write of the final size.
   */
  fun updateSizeForModel() {
    val size = panel.size
    if (size.toLx() == model.size.valueOrNull) return
    val noOldSize = model.size.valueOrNull == null
    if ((model.layoutSource == LuxLayoutSource.Frontend) && !isVisible()) {
      setVisible(true)
    }
    if (noOldSize) {
      doUpdateSizeForModel()
      return
    }
    if (resizingTimespan.asInteger() != 0) {
      resizingQueue.queue(ResizeUpdate())
    }
    else {
      doUpdateSizeForModel()
    }
  }

  /**
   * Reads the size again, so it may differ from what the caller compared. Sizes whose width or
   * height is 1 or less, such as 1x300 during an early layout pass, never reach the model.
   */
  private fun doUpdateSizeForModel() {
    val size = panel.size
    if (size.width <= 1) {
      return
    }
    if (size.height <= 1) {
      return
    }
    notifyListenersSent(decryptString(916310370 + 38794, -916310370 - 33460, 1293701485276L.toInt()), size.toLx())
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(916310370 + 38785, -916310370 - 15573, 1293701485276L.toInt()) + model.size.valueOrNull +
                   decryptString(916310370 + 38796, 916310370 + 24154, 1293701485276L.toInt()) + size.toLx() +
                   decryptString(916310370 + 38793, -916310370 - 15650, 1293701485276L.toInt()) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.size.set(size.toLx())
  }

  /**
   * Prevents the renderer from being used after the lifetime has ended.
   */
  fun updateRenderer() {
    lifetime.executeIfAlive {
      renderer.updateRenderer()
    }
  }

  /**
   * The cast throws ClassCastException if the Graphics passed in is not a Graphics2D.
   */
  fun paintComponent(g: Graphics) {
    renderer.draw(g as Graphics2D)
  }

  /**
   * Runs in the lifetime's coroutine scope, so pending work is cancelled when the lifetime ends;
   * the any modality lets it run even while a modal dialog is open.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job {
    return lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement(),
                                          block = LuxFrontendPanelAdapterLaunchOnEDTClosure(runnable))
  }

  /**
   * Asks the host to repaint through the requestRepaint call. The optional callback runs only on
   * success, either deferred with invokeLater or called directly on the thread that delivers the
   * result, depending on a registry flag.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    notifyListenersSent(decryptString(1634049690 - 40302, -1634049690 + 25630, 105769498669840L.toInt()), null)
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(1634049690 - 40303, -1634049690 + 28459, 105769498669840L.toInt()) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(1630904010 + 38494, 1630904010 + 46608, 92553881208634L.toInt()) + model.location)
      }
      if (repaintFinishCb != null) {
        if (Registry.`is`(decryptString(1630904010 + 38497, -1630904010 - 37114, 92553881208634L.toInt()))) {
          SwingUtilities.invokeLater(repaintFinishCb)
        }
        else {
          repaintFinishCb()
        }
      }
    }
  }

  /**
   * Delegates to the renderer.
   */
  internal fun getBitmapSizeInBytes() = renderer.getBitmapSizeInBytes()

  /**
   * The panel's luxId is appended after the class name and a separator.
   */
  override fun toString(): String {
    return "${this::class.simpleName}${decryptString(1471653960 - 56671, -1471653960 + 43992, 12194883746003L.toInt())}${panel.luxId}"
  }

  /**
   * Stays null until enableStatisticsGathering succeeds; only this class can set it.
   */
  var statisticsData: b? = null
    private set

  companion object {
    /**
     * Seven values cycled by character position in unpackStrings and combined with each call's
     * mask.
     */
    private val SEGMENT_MASKS = intArrayOf(100, 63, 92, 39, 82, 27, 75)

    /**
     * 256 entries, indexed by the low byte of an entry's first character to get the key base in
     * decryptString.
     */
    private val SEED_TABLE = intArrayOf(
      49, 111, 189, 168, 162, 82, 148, 35, 68, 23, 155, 150, 24, 214, 89, 140,
      198, 153, 112, 86, 58, 37, 193, 201, 59, 237, 199, 33, 98, 175, 93, 137,
      79, 167, 173, 190, 65, 180, 55, 185, 94, 118, 8, 34, 123, 174, 53, 138,
      107, 161, 144, 200, 121, 240, 204, 242, 209, 73, 21, 47, 255, 22, 191, 226,
      149, 61, 195, 46, 119, 206, 88, 129, 141, 31, 251, 182, 179, 151, 81, 220,
      110, 146, 130, 230, 99, 244, 238, 165, 71, 63, 10, 243, 83, 85, 192, 69,
      27, 90, 15, 143, 164, 216, 211, 171, 131, 2, 4, 147, 84, 196, 57, 136,
      252, 212, 215, 231, 234, 78, 152, 48, 115, 225, 229, 32, 183, 233, 41, 26,
      219, 246, 36, 159, 87, 176, 51, 45, 218, 39, 188, 133, 210, 126, 92, 70,
      43, 178, 104, 14, 102, 11, 213, 194, 135, 91, 120, 77, 232, 145, 228, 9,
      72, 101, 248, 103, 222, 208, 54, 60, 13, 80, 217, 170, 17, 100, 62, 142,
      221, 40, 202, 128, 76, 30, 169, 38, 42, 247, 0, 203, 124, 75, 156, 105,
      223, 132, 74, 160, 250, 184, 96, 154, 67, 64, 235, 249, 97, 28, 127, 172,
      109, 6, 113, 187, 20, 236, 245, 205, 163, 16, 7, 134, 227, 52, 3, 239,
      117, 166, 186, 108, 18, 5, 253, 122, 29, 157, 25, 139, 1, 56, 12, 44,
      106, 66, 114, 19, 95, 197, 158, 181, 254, 125, 241, 207, 50, 116, 224, 177,
    )

    /**
     * Both tables have 55 slots; the second caches each decoded entry so it is decoded at most
     * once.
     */
    private val encryptedStrings = arrayOfNulls<String>(55)
    private val decryptedStrings = arrayOfNulls<String>(55)

    init {
      val count = unpackStrings("", 8, 17, 0)
      unpackStrings("", 29, 48, count)
    }

    // Splits a packed block into length-prefixed entries (the first length is passed in) and unmasks each entry
    private fun unpackStrings(packed: String, firstLength: Int, mask: Int, startIndex: Int): Int {
      var index = startIndex
      var offset = 0
      var length = firstLength
      while (true) {
        // Each entry is length characters long, clipped at the end of the block; the character
        // right after an entry gives the next entry's length.
        val chars = packed.substring(offset, minOf(offset + length, packed.length)).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor SEGMENT_MASKS[i % 7])).toChar()
        }
        encryptedStrings[index++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) {
          return index
        }
        length = packed[offset].code
        offset++
      }
    }

    // Lazily decodes an entry of the string table; the entry and its keys are derived from the arguments
    private fun decryptString(selector: Int, seedA: Int, seedB: Int): String {
      // The index comes from the selector and seedB and is masked to 16 bits; it must fall within
      // the 55 slots or the array access throws.
      val index = (selector xor seedB xor 0x7227) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // Both keys are a byte of seedA xor seedB minus the base, wrapped into 0..255; for example
        // a low byte of 16 with a base of 40 gives -24, which becomes 232.
        val base = SEED_TABLE[chars[0].code and 0xff]
        val seed = seedA xor seedB
        var evenKey = (seed and 0xff) - base
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((seed and 0xffff) ushr 8) - base
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Each key is rotated right by 3 within its byte and mixed with the character just
            // decoded, so every character depends on the earlier ones of the same parity.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Later calls with the same index return this cached, interned instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
