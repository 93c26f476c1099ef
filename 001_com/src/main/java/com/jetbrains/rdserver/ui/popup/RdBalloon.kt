/*
 * RdBalloon implements the IDE Balloon interface for a client session by publishing a model of the
 * balloon instead of painting a Swing window. When shown, it converts the Swing content into a Be
 * model and attaches a position context derived from the tracker. It then puts the result into the
 * session's shared beBalloons map under a per-instance id. Closing can start from the model's
 * hideWithResult signal, from removal of the map entry, or from a local hide or dispose call, and
 * every route ends in hideAndDispose. Listeners added through addListener hear beforeShown before
 * the model is built and onClosed after the lifetime ends. Trace messages come from a static
 * string table that the companion object decodes on demand.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.IMutableViewableMap
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.JComponent
import javax.swing.JLayeredPane

/**
 * The session selects which popup model host, and so which beBalloons map and parent lifetime,
 * this balloon uses; settings supplies the Swing content and the title.
 */
class RdBalloon(private val session: ClientAppSession, settings: RdBalloonSettings) : Balloon {

  /**
   * Set in show and cleared in hideAndDispose; it blocks a second show on the same instance and is
   * what wasFadedIn reports.
   */
  private var isShown = false

  /**
   * Shared by every balloon of the session and keyed by balloonRdMapId; removing this balloon's
   * key closes it, whichever side removes it.
   */
  private val beBalloons: IMutableViewableMap<Int, BeBalloon> = BackendPopupModelHost.getInstance(session).uiModel.beBalloons

  /**
   * Nested under the host's lifetime, so ending the host also ends it. Terminating it drops the
   * content conversion and the subscriptions made in show; after that, isDisposed and wasFadedOut
   * return true and hideAndDispose does nothing.
   */
  private val lifetimeDefinition = BackendPopupModelHost.getInstance(session).defineNestedLifetime()
  private val lifetime = lifetimeDefinition.lifetime

  /**
   * The counter lives in the companion and starts at 0, so ids start at 1 and no two instances
   * share one.
   */
  private val balloonRdMapId = idCounter.incrementAndGet()
  /**
   * Stays null until show builds the model, so revalidate does nothing before that.
   */
  private var balloonBeModel: BeBalloon? = null

  private val settings = settings

  /**
   * A copy-on-write set lets a listener add or remove listeners while a fire method iterates, and
   * it ignores duplicates.
   */
  private val myPopupListeners: MutableCollection<JBPopupListener> = CopyOnWriteArraySet()
  private var myOnClickListener: ActionListener? = null

  /**
   * Kept so that hideAndDispose removes the content from the same container that show added it to.
   */
  private var showingContainer : ShowingContainer? = null

  /**
   * Looked up on each call and publishes to every BalloonListener subscriber in the application.
   */
  private fun getBalloonListener() : BalloonListener {return ApplicationManager.getApplication().messageBus.syncPublisher(
    BalloonListener.TOPIC)}

  /**
   * Wraps the fixed point in a static tracker so all show overloads run through the tracker
   * version.
   */
  override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) {
    show(PositionTracker.Static(target), preferredPosition)
  }

  /**
   * pane must be non-null; the balloon is anchored at its top-left corner and placed above it.
   */
  override fun show(pane: JLayeredPane?) {
    show(RelativePoint(pane!!, Point(0,0)), Balloon.Position.above)
  }

  /**
   * For a 200x100 component the anchor is (100, 50).
   */
  override fun showInCenterOf(component: JComponent?) {
    component!!
    val size = component.size
    show(RelativePoint(component, Point(size.width / 2, size.height / 2)), Balloon.Position.above)
  }

  /**
   * The guards run in order: fake-balloon flag, notification flag, already shown, and invisible
   * tracked component. A null tracker, or one without a component, passes the last guard because
   * null compared with false is not equal.
   */
  override fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    val stringKey = 52103366003393L.toInt()
    logger.trace(decryptString(-1117722820, 1117749012, stringKey))

    if (settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null) {
      logger.trace(decryptString(-1117722819, -1117723939, stringKey))
      return
    }

    if (settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
      logger.trace(decryptString(-1117722822, 1117731409, stringKey))
      return
    }

    if (isShown) {
      logger.trace(decryptString(-1117722821, 1117740822, stringKey))
      return
    }

    // A tracked component that is not visible prevents showing.
    if (tracker?.component?.isVisible == false) {
      logger.trace(decryptString(-1117722824, 1117739057, stringKey))
      return
    }

    // Listeners run before isShown is set and before any model exists.
    fireBeforeShown()
    this.isShown = true

    val project = tracker?.component?.let { DataManager.getInstance().getDataContext(it).getProject() }

    showingContainer = ShowingContainer.getInstance(project)
    // Removed again in hideAndDispose, which is the only other place that touches
    // showingContainer.
    showingContainer?.add(settings.content)

    // Converts Swing content of the balloon to its Be representation.
    val balloonContentBeModel = settings.content.toBeModel(TrackOptions(session, conversionContext = BeConversionContext.POPUP), lifetime)

    val balloonContentBeControl = BeBehaviorControl(balloonContentBeModel)

    val beBalloon = BeBalloon(balloonContentBeControl, settings.toBeModel())
    // Runs before the balloon enters the map, so the context is already set when the entry
    // appears.
    enrichContext(beBalloon, tracker, preferredPosition)
    balloonBeModel = beBalloon

    // A close from the model side passes its boolean on as the isOk flag that onClosed listeners
    // receive.
    beBalloon.hideWithResult.advise(lifetime) { params ->

      if (logger.isTraceEnabled) {
        logger.trace(decryptString(2124951435, -2124956793, 96372646183523L.toInt()) + params)
      }

      hideAndDispose(params)

    }

    // Called for every add and remove on the whole map, including other balloons' entries; only
    // removal of this balloon's own key closes it. For example, with balloonRdMapId 3, removing
    // key 3 calls hideAndDispose(false), while removing key 4 only logs.
    beBalloons.adviseAddRemove(lifetime) { myAddRemove, myIntVal, _ ->
      if (logger.isTraceEnabled) logger.trace(decryptString(2034736942, 2034728985, 135779061347019L.toInt()) + myAddRemove +
                                              decryptString(2034736943, -2034739100, 135779061347019L.toInt()) + myIntVal)
      if (myIntVal == balloonRdMapId && myAddRemove == AddRemove.Remove) {
        if (logger.isTraceEnabled) logger.trace(decryptString(2034736936, -2034755285, 135779061347019L.toInt()) + myIntVal)
        hideAndDispose(false)
      }
      else {
        logger.trace(decryptString(2034736937, 2034734391, 135779061347019L.toInt()))
      }
    }

    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-1117722826, -1117744342, stringKey) + balloonRdMapId +
                   decryptString(-1117722825, -1117728090, stringKey))
    }

    // Published only after both subscriptions exist, so a removal of this key cannot go unheard.
    beBalloons[balloonRdMapId] = beBalloon

    // Asks for a layout pass now that the content model is in the map.
    beBalloon.updateLayout.fire(Unit)

    getBalloonListener().balloonShown(this)
  }

  /**
   * Picks one of four context kinds from the tracked component. With no tracker, or when the
   * tracker gives no location, the context is left unset.
   */
  private fun enrichContext(beBalloon: BeBalloon, tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    if (tracker == null) return

    val trackedRelativePoint = tracker.recalculateLocation(this) ?: return

    val position = com.jetbrains.rd.ui.bedsl.util.BeUtil.toBePosition(preferredPosition)
    // For a static tracker, the component comes from the RelativePoint itself.
    val trackedComponent = if (tracker is PositionTracker.Static<Balloon>) trackedRelativePoint.originalComponent else tracker.component

    if (trackedComponent is EditorComponentImpl) {
      // For an editor, the generic lookup is tried first, and its result is used only if it is an
      // editor context.
      val pointContext = BeBackendContextProvider.getPointContext(this.session, trackedRelativePoint, null)
      if (pointContext is BePopupPositionEditorContext) {
        beBalloon.context.set(pointContext)
        return
      }

      // Otherwise the context is built from the editor's text control id; without an id, no
      // context is set.
      val freshEditor = trackedComponent.editor

      val editorId = BackendEditorHost.textControlIdForSession(freshEditor, this.session) ?: return
      val anchorPopupPoint = freshEditor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)

      // If the editor carries an anchor popup position, that visual position is turned into a
      // logical line, column and leansForward anchor.
      val context = if (anchorPopupPoint == null) {
        BePopupPositionEditorContext(editorId, position)
      } else {
        val anchorPointPosition = freshEditor.visualToLogicalPosition(anchorPopupPoint)
        val anchorRef = BeEditorAnchor(anchorPointPosition.line, anchorPointPosition.column, anchorPointPosition.leansForward)
        BePopupPositionEditorAnchorContext(anchorRef, editorId, position)
      }

      beBalloon.context.set(context)

      return
    }

    // For a gutter, only an EditorImpl is accepted, and the context records the logical line under
    // the tracked point.
    if (trackedComponent is EditorGutterComponentEx) {
      val editor = trackedComponent.editor as? EditorImpl ?: return
      val editorId = BackendEditorHost.textControlIdForSession(editor, this.session) ?: return

      val hoveredPos = editor.xyToLogicalPosition(trackedRelativePoint.originalPoint)

      val context = BePopupPositionEditorGutterContext(hoveredPos.line, textControlId = editorId, position = position)
      beBalloon.context.set(context)

      return
    }

    // Any other component gets the generic point context with the preferred position.
    val beContext = BeBackendContextProvider.getPointContext(this.session, trackedRelativePoint, position = position) ?: return

    beBalloon.context.set(beContext)
  }


  /**
   * Size is not computed here, so this always returns zero by zero.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(0, 0)
  }

  override fun setBounds(bounds: Rectangle?) {

  }

  override fun addListener(listener: JBPopupListener) {
    myPopupListeners.add(listener)
  }

  private fun fireBeforeShown() {
    for (listener in myPopupListeners) {
      listener.beforeShown(LightweightWindowEvent(this))
    }
  }

  private fun fireOnClosed(isOk: Boolean) {
    for (listener in myPopupListeners) {
      listener.onClosed(LightweightWindowEvent(this, isOk))
    }
  }

  /**
   * Both hide overloads and dispose funnel into hideAndDispose; this one reports the close as not
   * OK.
   */
  override fun hide() {
    logger.trace(decryptString(438011722, 438028141, 75908813957816L.toInt()))

    hideAndDispose(false)
  }

  override fun hide(ok: Boolean) {
    val stringKey = 3412151029482L.toInt()
    logger.trace(decryptString(-1946983653, 1946985428, stringKey) + ok + decryptString(-1946983654, -1946989057, stringKey))

    hideAndDispose(ok)
  }

  /**
   * The order matters. The lifetime is terminated before the map entry is removed, so the
   * add/remove subscription is gone and the removal cannot re-enter. Disposer.dispose calls
   * dispose, which calls this again, and that call returns at the first guard.
   */
  private fun hideAndDispose(isOk: Boolean) {
    val stringKey = 32883440918739L.toInt()
    logger.trace(decryptString(-1171321540, -1171311969, stringKey) + isOk)

    if (lifetimeDefinition.isNotAlive) {
      logger.trace(decryptString(-1171321539, -1171312488, stringKey))
      return
    }

    logger.trace(decryptString(-1171321538, 1171304095, stringKey))
    this.isShown = false

    showingContainer?.remove(settings.content)

    logger.trace(decryptString(-1171321537, 1171320006, stringKey))
    lifetimeDefinition.terminate()
    fireOnClosed(isOk)
    logger.trace(decryptString(-1171321544, -1171300639, stringKey) + balloonRdMapId +
                 decryptString(-1171321543, 1171304900, stringKey))
    beBalloons.remove(balloonRdMapId)

    Disposer.dispose(this)
  }

  override fun setAnimationEnabled(enabled: Boolean) {

  }

  /**
   * True only between a successful show and the next hide.
   */
  override fun wasFadedIn(): Boolean {
    return isShown
  }

  /**
   * Both this and isDisposed report whether the lifetime has ended, so they turn true together.
   */
  override fun wasFadedOut(): Boolean {
    return !lifetime.isAlive
  }

  override fun isDisposed(): Boolean {
    return !lifetime.isAlive
  }

  /**
   * Only updates settings; a model already built in show is not rebuilt here.
   */
  override fun setTitle(title: String?) {
    settings.setTitle(title)
  }

  override fun dispose() { hideAndDispose(false) }

  /**
   * Both overloads ignore any tracker and only ask for a layout pass; the position context is not
   * recomputed.
   */
  override fun revalidate() {
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  override fun revalidate(tracker: PositionTracker<Balloon>) {
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  fun setOnClickListener(onClickListener: ActionListener?) {
    myOnClickListener = onClickListener
  }

  companion object {
    // Per-position keys for the first decoding pass of the string table.
    private val chunkKeys = intArrayOf(42, 103, 15, 25, 74, 86, 32)

    // Maps the low byte of a stored string's first char to its key shift.
    private val keyShifts = intArrayOf(
      5, 75, 158, 117, 38, 119, 176, 15, 162, 107, 233, 60, 85, 26, 208, 125,
      251, 156, 31, 227, 240, 123, 146, 182, 61, 211, 47, 151, 41, 6, 49, 243,
      159, 247, 164, 11, 238, 22, 102, 91, 8, 242, 205, 48, 3, 90, 120, 129,
      252, 69, 148, 189, 185, 231, 191, 35, 13, 86, 196, 109, 219, 43, 190, 229,
      183, 235, 131, 207, 18, 187, 203, 255, 220, 32, 115, 144, 76, 199, 34, 194,
      165, 42, 45, 204, 111, 206, 143, 71, 10, 87, 29, 64, 201, 169, 186, 89,
      234, 155, 188, 4, 121, 221, 152, 118, 68, 214, 58, 78, 73, 2, 70, 50,
      52, 95, 94, 24, 46, 244, 150, 181, 106, 149, 112, 139, 127, 20, 210, 33,
      223, 218, 84, 179, 103, 172, 170, 216, 175, 232, 40, 128, 104, 130, 171, 174,
      178, 28, 7, 17, 213, 0, 135, 80, 108, 245, 124, 167, 21, 55, 236, 212,
      92, 56, 39, 153, 140, 161, 77, 136, 81, 133, 36, 184, 154, 160, 113, 116,
      230, 250, 180, 16, 67, 215, 12, 14, 197, 105, 122, 101, 168, 100, 138, 51,
      177, 141, 44, 37, 82, 241, 83, 228, 63, 147, 99, 225, 126, 134, 114, 239,
      1, 202, 53, 25, 163, 224, 217, 237, 79, 193, 157, 96, 19, 9, 173, 132,
      145, 59, 192, 166, 110, 195, 66, 248, 222, 246, 88, 62, 198, 226, 93, 72,
      253, 142, 137, 97, 23, 209, 249, 254, 30, 57, 98, 200, 27, 65, 74, 54)

    /**
     * Both arrays have 31 slots, indexed by the slot that decryptString computes; decoded entries
     * are cached in the second array.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // The string table is stored as two segments of length-prefixed chunks, each with its own key.
      val table = arrayOfNulls<String>(31)
      var count = 0
      var data = ""
      var chunkLength = 7
      var offset = -1
      var segmentKey = 36
      var lastSegment = false
      // Each chunk is XORed character by character with segmentKey combined with chunkKeys at the
      // position modulo 7. The character after a chunk gives the next chunk's length, and a second
      // segment follows with its own length and key.
      while (true) {
        if (data.isEmpty()) break
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (segmentKey xor chunkKeys[index % 7])).toChar()
          index++
        } while (index < chars.size)
        table[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < data.length) {
          chunkLength = data[offset].code
          continue
        }
        if (lastSegment) break
        data = ""
        chunkLength = 28
        offset = -1
        segmentKey = 111
        lastSegment = true
      }
      encryptedStrings = table
      decryptedStrings = arrayOfNulls(31)
    }

    private val logger = Logger.getInstance(RdBalloon::class.java)
    /**
     * Shared by all instances, which keeps balloon ids unique across sessions.
     */
    private val idCounter = AtomicInteger()

    // Decodes and caches an entry of the string table.
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index, key and a fixed mask XORed together.
      val slot = (index xor key xor 0xffffadff.toInt()) and 0xffff
      var cached = decryptedStrings[slot]
      if (cached == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The shift is looked up by the low byte of the entry's first character.
        val shift = keyShifts[chars[0].code and 0xff]
        val mixed = seed xor key
        // Two running keys are used, one for even positions and one for odd ones. They come from
        // the low byte and the second byte of seed XOR key, minus the shift, and are wrapped back
        // into 0 to 255.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character, its key is rotated right by 3 bits within a byte and mixed
            // with the decoded character. Each character therefore depends on the earlier ones at
            // the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded string is stored so later calls with the same slot skip decoding.
        cached = String(chars).intern()
        decryptedStrings[slot] = cached
      }
      return cached
    }
  }

}
