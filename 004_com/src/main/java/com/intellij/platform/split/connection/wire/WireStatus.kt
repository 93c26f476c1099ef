/*
 * An enum whose single value, NOT_FOUND, is the only wire status declared.
 */
package com.intellij.platform.split.connection.wire

enum class WireStatus { NOT_FOUND }
