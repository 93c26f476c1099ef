/*
 * Converts geometry, cursors and text-rendering hints between AWT types and the protocol's Lx
 * models, field by field, in both directions.
 */
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRectangle
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxTextAntialiasing
import java.awt.RenderingHints
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle

fun Point.toLx(): LxPoint = LxPoint(x, y)

fun Dimension.toLx(): LxSize = LxSize(width, height)

/**
 * Only the cursor's type id is sent, and the receiver rebuilds a predefined cursor from it.
 */
fun Cursor.toLx(): LxCursor = LxCursor(type)

fun LxPoint.fromLxInt(): Point = Point(x, y)

fun LxSize.fromLx(): Dimension = Dimension(width, height)

/**
 * getPredefinedCursor throws IllegalArgumentException for a type outside the predefined range.
 */
fun LxCursor.fromLx(): Cursor = Cursor.getPredefinedCursor(type)

fun LxRectangle.fromLx(): Rectangle = Rectangle(x, y, width, height)

// a text antialiasing hint of AWT as the host's mode: off, grey, or sub-pixel
fun Any?.textAntiAliasingHintToLx(): LxTextAntialiasing = when (this) {
  // Plain on and GASP both become Gray, since the model has no separate GASP mode.
  RenderingHints.VALUE_TEXT_ANTIALIAS_ON, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP -> LxTextAntialiasing.Gray
  // All four sub-pixel orders collapse to Lcd; a null or unknown hint falls to Off.
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR,
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR -> LxTextAntialiasing.Lcd
  else -> LxTextAntialiasing.Off
}

/**
 * The reverse mapping loses detail: Gray always gives plain on and Lcd always gives horizontal
 * RGB, so GASP or another sub-pixel order does not survive a round trip.
 */
fun LxTextAntialiasing.toAwtHint(): Any = when (this) {
  LxTextAntialiasing.Off -> RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
  LxTextAntialiasing.Gray -> RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  LxTextAntialiasing.Lcd -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
}

/**
 * Any value other than fractional metrics on, null included, counts as disabled.
 */
fun Any?.fractionalMetricsEnabled(): Boolean = this == RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun fractionalMetricsAwtHint(enabled: Boolean): Any =
  if (enabled) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
