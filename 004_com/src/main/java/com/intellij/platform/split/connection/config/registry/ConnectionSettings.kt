/*
 * Maps each connection setting to a key that holds its default duration; only the connected-check
 * interval, 500 ms, is defined.
 */
package com.intellij.platform.split.connection.config.registry

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// connection settings with their default values
enum class ConnectionSettings(private val key: SettingKey) {
  CONNECTED_CHECK_INTERVAL(SettingKey(500.milliseconds));

  fun getKey(): SettingKey = key
}

class SettingKey(private val value: Duration) {
  fun getValue(): Duration = value
}
