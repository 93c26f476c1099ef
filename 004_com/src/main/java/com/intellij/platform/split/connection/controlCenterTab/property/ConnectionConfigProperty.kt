/*
 * Models settings that the widget edits as text. Each property keeps its text in a reactive
 * Property and builds a typed entry from it on demand. A subscriber is called with a fresh entry
 * whenever the text changes, and for durations also when the unit changes. The factory builds a
 * duration property already subscribed for the lifetime.
 */
package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// a setting edited as text; each change is handed to the property's action
abstract class ConnectionConfigProperty<T>(val name: String, private val defaultValue: String) {
  val value: IProperty<String> = Property(defaultValue)

  abstract fun entry(): T

  /**
   * Compares text, so "0100" is not the default when the default is "100".
   */
  fun isDefault(): Boolean = value.value == defaultValue

  open fun reset() = value.set(defaultValue)

  open fun subscribeOnChange(lifetime: Lifetime, handler: (T) -> Unit) {
    value.change.advise(lifetime) { handler(entry()) }
  }
}

// a duration as its number and unit
class DurationEntry(val value: String, val unit: DurationUnit) {
  /**
   * "250" in MILLISECONDS gives 250 ms; text that is not a whole number gives null.
   */
  fun toKotlinDurationOrNull(): Duration? = value.toLongOrNull()?.toDuration(unit)
}

/**
 * The default text is the duration counted in the default unit: 2 seconds with MILLISECONDS gives
 * "2000".
 */
class ConnectionConfigDurationProperty(name: String, defaultValue: Duration, private val defaultUnit: DurationUnit) :
  ConnectionConfigProperty<DurationEntry>(name, defaultValue.toLong(defaultUnit).toString()) {
  val unit: IProperty<DurationUnit> = Property(defaultUnit)

  override fun entry() = DurationEntry(value.value, unit.value)

  override fun reset() {
    // The unit is set before the text, so a subscriber can first see the old text paired with the
    // default unit.
    unit.set(defaultUnit)
    super.reset()
  }

  override fun subscribeOnChange(lifetime: Lifetime, handler: (DurationEntry) -> Unit) {
    super.subscribeOnChange(lifetime, handler)
    unit.change.advise(lifetime) { handler(entry()) }
  }
}

class ConnectionConfigIntProperty(name: String, defaultValue: Int, val suffix: String) :
  ConnectionConfigProperty<Int?>(name, defaultValue.toString()) {
  override fun entry() = value.value.toIntOrNull()
}

object ConnectionPropertyFactory {
  fun createDurationProperty(lifetime: Lifetime, value: Duration, runProcessAction: (DurationEntry) -> Unit) =
    createDurationProperty(lifetime, "", value, DurationUnit.MILLISECONDS, runProcessAction)

  fun createDurationProperty(
    lifetime: Lifetime,
    name: String,
    value: Duration = Duration.ZERO,
    unit: DurationUnit,
    runProcessAction: (DurationEntry) -> Unit,
  ) = ConnectionConfigDurationProperty(name, value, unit).also { it.subscribeOnChange(lifetime, runProcessAction) }
}
