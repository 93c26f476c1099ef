/*
 * Measures font metrics on this machine and publishes them to a remote-control session, so the
 * session can size text with the same character advances. getTextRenderingProperties builds the
 * full set for every distinct monitor scale. initialize sends that set through
 * session.textRenderingProperties when scales, the look-and-feel, the editor colors or two
 * registry values change, but only while a registry flag is on. onMisSizedTextRendering gathers
 * keys for text drawn with combinations not yet measured, batches them in scheduledMetricsKeys
 * until one invokeLater runs, and sendMetricsIfNotYet measures only keys missing from
 * sentMetricsKeys. The companion holds the stored strings these methods read through
 * decryptString, decoded on first use and cached per slot.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import sun.java2d.SunGraphicsEnvironment
import kotlin.math.roundToInt

private val logger = logger<ThinClientFontMetricsReporter>()

/**
 * Keeps state per instance: until initialize has filled sentMetricsKeys, every key reported
 * through onMisSizedTextRendering counts as new and is measured.
 */
class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  // Gives the metrics of a font under a render context and the width of each code point;
  // captureMetrics reads all advances through it.
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()

  // The cast throws ClassCastException if the local environment is another class; the file-level
  // Suppress covers the sun.java2d import this relies on.
  private val graphicsEnvironment: SunGraphicsEnvironment =
    GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment

  // distinct scales of all screens, sorted
  private val monitorScales = Property(emptyList<Double>())

  // Keys whose metrics the session already holds. Each full update rebuilds it and
  // sendMetricsIfNotYet extends it, so a key found here is never measured again on demand.
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()

  // Keys reported since the last flush; while it is non-empty an invokeLater is already queued to
  // process them.
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  // Takes the horizontal scale of each screen's default transform; screens at 2.0, 1.0 and 2.0
  // give [1.0, 2.0]. Setting the Property lets its subscriber in initialize resend the metrics.
  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices
      .map { it.defaultConfiguration.defaultTransform.scaleX }
      .distinct()
      .sorted()
  }

  // Font size of the AI panel, derived from the base UI font size.
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float = (baseUiFontSize * 1.1f).roundToInt().toFloat()

  // Returns six size and style pairs for the UI font; a base of 13f gives 14 plain (13 × 1.1 =
  // 14.3, rounded), 13 bold, then 13, 12, 11 and 9 plain. Duplicate pairs are not removed here.
  private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> {
    return listOf(
      aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
      baseUiFontSize to Font.BOLD,
      baseUiFontSize to Font.PLAIN,
      baseUiFontSize - 1 to Font.PLAIN,
      baseUiFontSize - 2 to Font.PLAIN,
      baseUiFontSize - 4 to Font.PLAIN,
    )
  }

  // Measures one font under one transform and one hint pair. The key keeps only scaleX, so the
  // transform is taken as a uniform scale. ASCII advances come from the font itself, while the CJK
  // and Hangul widths come from the fallback-wrapped font for editor fonts.
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any,
  ): FontMetrics {
    // The same font can measure differently under another scale, antialiasing or
    // fractional-metrics setting, which is why all three are part of the key.
    val fontRenderContext = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)

    // Metrics of the font without fallback, so the 128 ASCII advances come only from the primary
    // face.
    val fontMetrics = fontMetricsAccessor.getMetrics(font, fontRenderContext)

    // Advances of the ASCII characters.
    val characterAdvances = FloatArray(128) { codePoint ->
      fontMetricsAccessor.codePointWidth(fontMetrics, codePoint)
    }

    // Editor fonts are measured with the fallback font applied.
    val font = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font

    // For every type but Editor the font is unchanged here, so this repeats the lookup from above.
    val fontMetricsFallback = fontMetricsAccessor.getMetrics(font, fontRenderContext)

    // Widths of a CJK ideograph and a Hangul syllable.
    val chineseWidth = fontMetricsAccessor.codePointWidth(fontMetricsFallback, 0x4e00)
    val koreanWidth = fontMetricsAccessor.codePointWidth(fontMetricsFallback, 0xac00)

    // The hints are turned into model values, so a key built in onMisSizedTextRendering from the
    // same font, scale and hints is equal to this one.
    return FontMetrics(
      FontMetricsKey(
        fontType = fontType,
        style = fontStyle,
        fontSize = fontSize,
        monitorScale = transform.scaleX.toFloat(),
        antiAliasing = antialiasingHint.textAntiAliasingHintToLx(),
        fractionalMetrics = fractionalMetricsHint.fractionalMetricsEnabled(),
      ),
      CharacterAdvances(
        characterAdvances,
        chineseWidth,
        koreanWidth
      )
    )
  }

  // Reads the current antialiasing and fractional-metrics hints of the UI and editor scopes, then
  // measures the UI, editor and monospaced fonts for every scale. Each font is measured only when
  // its name matches a stored string; otherwise that part adds nothing. The !! on the antialiasing
  // keys throws if the current scope has none.
  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // Seed for the decryptString calls in this method; toInt keeps only the low 32 bits of the
    // literal.
    val stringSeed = 127522485868932L.toInt()
    val uiAntiAliasing = AntialiasingType.getKeyForCurrentScope(false)
    val uiFractionalMetrics = AppUIUtil.getAdjustedFractionalMetricsValue()
    val editorAntiAliasing = AntialiasingType.getKeyForCurrentScope(true)
    val editorFractionalMetrics = UISettings.editorFractionalMetricsHint
    // With an empty scale list every inner capture returns nothing, so only the hint modes are
    // sent.
    val scales = monitorScales.value

    val uiAntiAliasingMode = uiAntiAliasing!!.textAntiAliasingHintToLx()
    val uiFractionalMetricsEnabled = uiFractionalMetrics.fractionalMetricsEnabled()
    val editorAntiAliasingMode = editorAntiAliasing!!.textAntiAliasingHintToLx()
    val editorFractionalMetricsEnabled = editorFractionalMetrics.fractionalMetricsEnabled()

    // Logs the four modes and the scale list, with labels taken from the stored strings.
    logger.info(
      decryptString(-611965830 + 58836, -611834760 - 46553, stringSeed) + uiAntiAliasingMode +
      decryptString(-611965830 + 58831, -611834760 - 57075, stringSeed) + uiFractionalMetricsEnabled +
      decryptString(-611965830 + 58830, 611965830 - 63773, stringSeed) + editorAntiAliasingMode +
      decryptString(-611965830 + 58833, 611965830 - 59624, stringSeed) + editorFractionalMetricsEnabled +
      decryptString(-611965830 + 58832, 611834760 + 62723, stringSeed) + scales
    )

    // For each scale, measures first with the hints of the font's own scope, then adds variants.
    // Editor, with both hints differing between scopes: three entries per scale, (editor AA,
    // editor FM), (UI AA, UI FM) and (UI AA, editor FM). UI, with only FM differing: (UI AA, UI
    // FM) and (UI AA, editor FM). Monospaced: always one. The this. prefix calls the
    // seven-parameter member.
    fun captureMetrics(
      fontType: FontType,
      font: Font,
      fontStyle: Int,
      fontSize: Float,
    ): List<FontMetrics> {
      val metrics = mutableListOf<FontMetrics>()
      for (scale in scales) {
        val transform = AffineTransform.getScaleInstance(scale, scale)
        // For UI and Monospaced these hold the UI-scope hints, whatever the names say.
        val editorAA = if (fontType == FontType.Editor) editorAntiAliasing else uiAntiAliasing
        val editorFM = if (fontType == FontType.Editor) editorFractionalMetrics else uiFractionalMetrics
        metrics.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, editorAA!!, editorFM))

        // Also capture variants with the hints of the other scope, for fonts rendered under both.
        if ((fontType != FontType.Monospaced && editorFractionalMetrics != uiFractionalMetrics)
            || (fontType == FontType.Editor && editorAntiAliasing != uiAntiAliasing)) {
          // For Editor this pairs UI AA with UI FM; for UI it pairs UI AA with editor FM.
          metrics.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntiAliasing!!,
                                          if (fontType == FontType.Editor) uiFractionalMetrics else editorFractionalMetrics))
        }

        // Needed only when both hints differ, since otherwise the two captures above already cover
        // UI AA with editor FM.
        if (fontType == FontType.Editor && editorAntiAliasing != uiAntiAliasing && editorFractionalMetrics != uiFractionalMetrics) {
          metrics.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntiAliasing!!, editorFractionalMetrics))
        }
      }
      return metrics
    }

    // The UIManager key comes from the stored strings; a null font would throw when name is read
    // below.
    val uiFont = UIManager.getFont(decryptString(-611965830 + 58827, -611965830 + 56575, stringSeed))
    val uiFontMetrics = if (uiFont.name == decryptString(-611965830 + 58826, -611834760 - 46867, stringSeed)) {
      val baseUiFontSize = uiFont.size2D
      // Base 13 with two scales and differing FM gives 6 variants × 2 scales × 2 entries = 24
      // metrics.
      val metrics = typicallyUsedFontVariants(baseUiFontSize).flatMap { (fontSize, fontStyle) ->
        val font = uiFont.deriveFont(fontStyle, fontSize)
        captureMetrics(FontType.UI, font, fontStyle, fontSize)
      }

      logger.info(decryptString(-611965830 + 58829, -611965830 + 60512, stringSeed) + uiFont.name +
                  decryptString(-611965830 + 58828, 611834760 + 49362, stringSeed) + metrics.map { it.key.fontSize }.distinct())
      metrics
    }
    else {
      logger.info(decryptString(-611965830 + 58823, -611834760 - 65178, stringSeed))
      emptyList()
    }

    // Family, size and sub-families come from the global editor scheme, the same source
    // sendMetricsIfNotYet reads later.
    val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
    val fontFamilyName = fontPreferences.fontFamily
    // The editor font is measured only when the family equals a stored string.
    val editorFontMetrics = if (fontFamilyName == decryptString(-611965830 + 58824, 611834760 + 50464, stringSeed)) {
      // A set, as these sizes may coincide.
      val fontSizes = setOf(
        fontPreferences.getSize2D(fontFamilyName),
        uiFont.size2D,
        aiPanelDefaultFontSize(uiFont.size2D),
      )
      // Passed to FontFamilyService so the regular and bold faces are resolved as the preferences
      // say.
      val regularSubFamily = fontPreferences.regularSubFamily
      val boldSubFamily = fontPreferences.boldSubFamily
      // Styles run from 0 to 3, plain to bold italic. An editor size of 13 with a UI size of 13
      // gives the set {13, 14}, so eight fonts, each expanded per scale and per variant.
      val metrics = fontSizes.flatMap { fontSize ->
        (Font.PLAIN..(Font.BOLD or Font.ITALIC)).flatMap { fontStyle ->
          captureMetrics(
            FontType.Editor,
            FontFamilyService.getFont(fontFamilyName, regularSubFamily, boldSubFamily, fontStyle, fontSize),
            fontStyle,
            fontSize,
          )
        }
      }
      logger.info(decryptString(-611965830 + 58850, 611965830 - 58989, stringSeed) + fontFamilyName +
                  decryptString(-611965830 + 58853, 611834760 + 56514, stringSeed) + fontSizes)
      metrics
    }
    else {
      logger.info(decryptString(-611965830 + 58852, 611834760 + 46166, stringSeed))
      emptyList()
    }

    // Measured only as plain at its own size, so it gives one entry per scale.
    val monospacedFont = UIManager.getFont(decryptString(-611965830 + 58847, -611834760 - 50006, stringSeed))
    val monospacedFontSize = monospacedFont.size2D
    val monospacedFontMetrics = if (monospacedFont.name == decryptString(-611965830 + 58846, 611834760 + 47104, stringSeed)) {
      val metrics = captureMetrics(FontType.Monospaced, monospacedFont, Font.PLAIN, monospacedFontSize)

      logger.info(decryptString(-611965830 + 58849, 611834760 + 44321, stringSeed) + monospacedFontSize)
      metrics
    }
    else {
      logger.info(decryptString(-611965830 + 58848, 611834760 + 46926, stringSeed))
      emptyList()
    }

    // Metrics are concatenated in the order UI, editor, monospaced.
    return RemoteTextRenderingProperties(
      uiAntiAliasingMode,
      uiFractionalMetricsEnabled,
      editorAntiAliasingMode,
      editorFractionalMetricsEnabled,
      uiFontMetrics + editorFontMetrics + monospacedFontMetrics
    )
  }

  // Wires every trigger that rebuilds the full metrics set; all subscriptions end with the
  // lifetime or with the disposable nested in it.
  override fun initialize(
    lifetime: Lifetime,
    session: RemoteControlSession,
  ) {
    val stringSeed = 31076390917578L.toInt()
    // A disposable ended with the lifetime, for the APIs below that take a Disposable instead of a
    // Lifetime.
    val lifetimeDef = lifetime.createNestedDisposable()

    // Display changes recompute the scales on the event dispatch thread, running inline if already
    // there.
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded {
        updateMonitorScales()
      }
    }

    // Fills monitorScales with the real screens before the subscription below is made.
    updateMonitorScales()

    // Returns early while the registry flag is off (false also when the key is missing). Otherwise
    // it replaces the session's properties and resets sentMetricsKeys to exactly the keys sent, so
    // keys added earlier on demand may be measured again.
    fun updateFontMetrics() {
      if (!Registry.`is`(decryptString(1873645650 - 13801, 1873645650 - 19639, 46791795067274L.toInt()), false)) {
        return
      }

      val textRenderingProperties = getTextRenderingProperties()
      // Replaces the whole value; earlier metrics are not merged in.
      session.textRenderingProperties.set(textRenderingProperties)

      // Cleared first so the set matches what the session now holds and nothing more.
      sentMetricsKeys.clear()
      textRenderingProperties.fontMetrics.forEach {
        sentMetricsKeys.add(it.key)
      }
    }

    // Any change of the scale list resends everything, since every key depends on the scale.
    monitorScales.advise(lifetime) {
      updateFontMetrics()
    }

    // Look-and-feel and editor-scheme changes can change fonts and hints; the bus connection is
    // closed with lifetimeDef.
    ApplicationManager.getApplication().messageBus.connect(lifetimeDef)
      .apply {
        subscribe(LafManagerListener.TOPIC, LafManagerListener {
          updateFontMetrics()
        })
        subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
          updateFontMetrics()
        })
      }

    // A registry value named by a stored string; each change rebuilds the metrics on the event
    // dispatch thread, through invokeOnEdt.
    Registry.get(decryptString(1992395070 + 48353, 1992395070 + 62997, stringSeed)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt {
          updateFontMetrics()
        }
      }
    }, lifetimeDef)

    // A second registry value, handled the same way and tied to the same disposable.
    Registry.get(decryptString(1992395070 + 48352, 1992395070 + 43345, stringSeed)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt {
          updateFontMetrics()
        }
      }
    }, lifetimeDef)
  }

  // Called with a graphics context that drew mis-sized text. It builds a metrics key from its
  // font, screen scale and hints and queues it for one batched send. Fonts whose family matches
  // none of three stored strings are ignored.
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringSeed = 118334036024310L.toInt()
    if (!Registry.`is`(decryptString(902941230 - 49678, -902941230 + 42680, stringSeed), false)) {
      return
    }

    val font = g.font
    val type = when (font.family) {
      decryptString(902941230 - 49681, -902941230 + 19052, stringSeed) -> FontType.Editor
      decryptString(902941230 - 49680, -902941230 + 45863, stringSeed) -> FontType.Monospaced
      decryptString(902941230 - 49679, 902941230 - 48198, stringSeed) -> FontType.UI

      // other families are not measured
      else -> return
    }

    // Style and the fractional size are used as they are, so 13.0 and 13.5 make different keys.
    val fontStyle = font.style
    val fontSize = font.size2D
    // Taken from the device configuration, not from the graphics' current transform, to match the
    // screen scales used for full updates.
    val monitorScale = (g.deviceConfiguration.defaultTransform.scaleX).toFloat()

    val antiAliasing = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx()
    val fractionalMetrics = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS).fractionalMetricsEnabled()

    // Fields go in the constructor's order and must equal what captureMetrics builds, so
    // sentMetricsKeys.add can spot repeats.
    val metricsKey = FontMetricsKey(type, fontStyle, fontSize, monitorScale, antiAliasing, fractionalMetrics)

    // Only the first scheduled key posts the sending.
    val needsInvokeLater = scheduledMetricsKeys.isEmpty()

    // Already scheduled.
    if (!scheduledMetricsKeys.add(metricsKey)) return

    // Three reports before the runnable runs give one invokeLater with three keys; a repeated key
    // stops at add above.
    if (needsInvokeLater) {
      SwingUtilities.invokeLater {
        // The live set is handed over, then cleared, so the next report queues a fresh runnable.
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  // For each scheduled key not yet sent, rebuilds the font from the key's type, style and size,
  // measures it with the key's scale and hints, and sends all new metrics as one event.
  private fun sendMetricsIfNotYet(
    session: RemoteControlSession,
    scheduledMetricsKeys: Collection<FontMetricsKey>,
  ) {
    val stringSeed = 77080384897579L.toInt()
    val metrics = mutableListOf<FontMetrics>()
    scheduledMetricsKeys.forEach { metricsKey ->
      val font = if (sentMetricsKeys.add(metricsKey)) {
        // add returns true only for new keys, so a key is marked sent before it is measured.
        when (metricsKey.fontType) {
          FontType.UI -> UIManager.getFont(decryptString(1393143030 - 6959, 1393143030 + 5303, stringSeed))
            .deriveFont(metricsKey.style, metricsKey.fontSize)
          // The family name comes from a stored string, while the sub-families come from the
          // current preferences.
          FontType.Editor -> {
            val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
            FontFamilyService.getFont(decryptString(1393143030 - 6966, -1393143030 - 14631, stringSeed),
                                      fontPreferences.regularSubFamily, fontPreferences.boldSubFamily,
                                      metricsKey.style, metricsKey.fontSize)
          }
          FontType.Monospaced -> UIManager.getFont(decryptString(1393143030 - 6962, -1393143030 - 9089, stringSeed))
            .deriveFont(metricsKey.style, metricsKey.fontSize)
        }
      }
      else {
        // The message is built only when debug logging is enabled.
        logger.debug {
          decryptString(1393143030 - 6956, 1393143030 - 2140, stringSeed) + metricsKey +
          decryptString(1393143030 - 6955, 1393143030 - 9837, stringSeed)
        }

        // Skips this key and goes on with the next.
        return@forEach
      }

      // A uniform scale from the key's Float, widened back to Double for the transform.
      val scales = metricsKey.monitorScale.let { scale -> AffineTransform.getScaleInstance(scale.toDouble(), scale.toDouble()) }
      // Turns the model values back into AWT hint objects for the render context.
      val aaHint = metricsKey.antiAliasing.toAwtHint()
      val fmHint = fractionalMetricsAwtHint(metricsKey.fractionalMetrics)

      // captureMetrics rebuilds the key from these inputs, and each new key is logged as it is
      // measured.
      captureMetrics(metricsKey.fontType, font, metricsKey.style, metricsKey.fontSize, scales, aaHint, fmHint).also {
        logger.info(decryptString(1393143030 - 6961, -1393143030 + 1641, stringSeed) + metricsKey)
        metrics.add(it)
      }
    }

    // Sends no event when every key was already sent.
    if (metrics.isEmpty()) return

    // Sent as an event on additionalFontMetrics, apart from the full set held in
    // textRenderingProperties.
    session.additionalFontMetrics.fire(metrics)
  }

  // encryptedStrings is filled once in init; decryptedStrings caches the decoded form per slot,
  // filled lazily by decryptString.
  private companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // 45 slots, with count pointing to the next free one.
      val strings = arrayOfNulls<String>(45)
      var count = 0

      // Each blob holds length-prefixed strings, masked with the blob's key.
      fun readBlob(blob: String, firstLength: Char, key: Int) {
        // The first string's length is given as an argument. After it, each string is preceded by
        // one character whose code is its length. offset starts at -1 so that the increment at the
        // top of the loop lands on 0, and later skips the length character.
        var length = firstLength.code
        var offset = -1
        while (true) {
          offset++
          val chars = blob.substring(offset, minOf(offset + length, blob.length)).toCharArray()
          var position = 0
          // An empty chunk is stored as an empty string, with no characters to unmask.
          if (chars.isNotEmpty()) do {
            // The mask is chosen by position modulo 7, so it repeats every seven characters.
            val mask = when (position % 7) {
              0 -> 10
              1 -> 14
              2 -> 21
              3 -> 48
              4 -> 17
              5 -> 81
              else -> 96
            }
            // XOR with the blob key and the position mask; applying the same XOR again would give
            // back the input.
            chars[position] = (chars[position].code xor (key xor mask)).toChar()
            position++
          } while (position < chars.size)
          strings[count++] = String(chars).intern()
          offset += length
          // Stops when no length character follows the last string.
          if (offset >= blob.length) return
          length = blob[offset].code
        }
      }

      // Blobs are read in order, so the second blob's strings take the slots after the first's.
      readBlob("", 'F', 31)
      readBlob("", '\u0002', 59)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(45)
    }

    // Decodes one of the stored strings on first use and caches it.
    @JvmStatic
    private fun decryptString(index: Int, seed: Int, mask: Int): String {
      // The slot is the low 16 bits of index XOR mask XOR a constant. Callers pass their method's
      // stringSeed as mask, and the result must fall in 0..44 or the array access throws.
      val slot = (index xor mask xor 0xffff93c9.toInt()) and 0xffff
      // Decodes only once per slot; later calls return the cached interned string.
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // A fixed 256-entry table maps the low byte of the first character to an offset.
        val offset = when (chars[0].code and 0xff) {
          0 -> 137
          1 -> 228
          2 -> 168
          3 -> 146
          4 -> 76
          5 -> 34
          6 -> 147
          7 -> 120
          8 -> 250
          9 -> 158
          10 -> 104
          11 -> 170
          12 -> 3
          13 -> 129
          14 -> 152
          15 -> 202
          16 -> 32
          17 -> 41
          18 -> 213
          19 -> 253
          20 -> 44
          21 -> 125
          22 -> 189
          23 -> 248
          24 -> 194
          25 -> 25
          26 -> 154
          27 -> 56
          28 -> 223
          29 -> 110
          30 -> 58
          31 -> 210
          32 -> 60
          33 -> 148
          34 -> 9
          35 -> 14
          36 -> 116
          37 -> 100
          38 -> 207
          39 -> 128
          40 -> 84
          41 -> 127
          42 -> 220
          43 -> 206
          44 -> 246
          45 -> 8
          46 -> 78
          47 -> 236
          48 -> 63
          49 -> 124
          50 -> 184
          51 -> 87
          52 -> 47
          53 -> 138
          54 -> 107
          55 -> 149
          56 -> 134
          57 -> 174
          58 -> 19
          59 -> 119
          60 -> 180
          61 -> 203
          62 -> 230
          63 -> 113
          64 -> 191
          65 -> 5
          66 -> 216
          67 -> 115
          68 -> 226
          69 -> 122
          70 -> 6
          71 -> 72
          72 -> 165
          73 -> 190
          74 -> 118
          75 -> 171
          76 -> 121
          77 -> 15
          78 -> 17
          79 -> 241
          80 -> 13
          81 -> 68
          82 -> 94
          83 -> 135
          84 -> 86
          85 -> 196
          86 -> 173
          87 -> 251
          88 -> 93
          89 -> 97
          90 -> 208
          91 -> 53
          92 -> 54
          93 -> 214
          94 -> 209
          95 -> 221
          96 -> 43
          97 -> 79
          98 -> 46
          99 -> 140
          100 -> 16
          101 -> 96
          102 -> 244
          103 -> 222
          104 -> 163
          105 -> 215
          106 -> 232
          107 -> 162
          108 -> 7
          109 -> 42
          110 -> 187
          111 -> 141
          112 -> 37
          113 -> 204
          114 -> 111
          115 -> 218
          116 -> 45
          117 -> 99
          118 -> 50
          119 -> 239
          120 -> 49
          121 -> 52
          122 -> 108
          123 -> 159
          124 -> 219
          125 -> 85
          126 -> 181
          127 -> 130
          128 -> 10
          129 -> 178
          130 -> 198
          131 -> 64
          132 -> 33
          133 -> 11
          134 -> 0
          135 -> 172
          136 -> 114
          137 -> 205
          138 -> 48
          139 -> 142
          140 -> 73
          141 -> 161
          142 -> 131
          143 -> 77
          144 -> 89
          145 -> 247
          146 -> 95
          147 -> 74
          148 -> 67
          149 -> 91
          150 -> 150
          151 -> 29
          152 -> 183
          153 -> 81
          154 -> 92
          155 -> 177
          156 -> 22
          157 -> 212
          158 -> 176
          159 -> 75
          160 -> 112
          161 -> 62
          162 -> 243
          163 -> 252
          164 -> 123
          165 -> 185
          166 -> 169
          167 -> 229
          168 -> 242
          169 -> 234
          170 -> 133
          171 -> 199
          172 -> 2
          173 -> 143
          174 -> 136
          175 -> 145
          176 -> 109
          177 -> 55
          178 -> 175
          179 -> 193
          180 -> 101
          181 -> 4
          182 -> 30
          183 -> 23
          184 -> 186
          185 -> 157
          186 -> 57
          187 -> 71
          188 -> 35
          189 -> 197
          190 -> 166
          191 -> 20
          192 -> 65
          193 -> 227
          194 -> 90
          195 -> 179
          196 -> 36
          197 -> 51
          198 -> 66
          199 -> 117
          200 -> 31
          201 -> 18
          202 -> 211
          203 -> 61
          204 -> 98
          205 -> 151
          206 -> 192
          207 -> 182
          208 -> 144
          209 -> 231
          210 -> 80
          211 -> 27
          212 -> 38
          213 -> 106
          214 -> 88
          215 -> 24
          216 -> 156
          217 -> 237
          218 -> 139
          219 -> 201
          220 -> 164
          221 -> 102
          222 -> 40
          223 -> 59
          224 -> 126
          225 -> 132
          226 -> 224
          227 -> 240
          228 -> 249
          229 -> 155
          230 -> 195
          231 -> 254
          232 -> 200
          233 -> 12
          234 -> 235
          235 -> 105
          236 -> 82
          237 -> 233
          238 -> 153
          239 -> 167
          240 -> 160
          241 -> 39
          242 -> 21
          243 -> 225
          244 -> 69
          245 -> 238
          246 -> 70
          247 -> 245
          248 -> 83
          249 -> 26
          250 -> 1
          251 -> 103
          252 -> 255
          253 -> 188
          254 -> 28
          else -> 217
        }
        // Two 8-bit keys come from seed XOR mask: the low byte for even positions and the next
        // byte for odd ones.
        val keyBits = seed xor mask
        // The offset is subtracted modulo 256; a low byte of 10 with an offset of 20 gives -10,
        // raised to 246.
        var evenKey = (keyBits and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((keyBits and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character its key is rotated right
        // by 3 within 8 bits and XORed with the decoded character; 9 (00001001) becomes 33
        // (00100001) before that XOR. Each key depends on the characters before it, so decoding
        // must run front to back.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Stored interned, so every caller of a slot gets the same String instance.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
