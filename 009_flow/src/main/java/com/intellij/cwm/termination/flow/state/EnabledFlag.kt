/*
 * Keeps one global mutable flag that is already true after initialization, because the init check
 * finds it false.
 */
package com.intellij.cwm.termination.flow.state

object EnabledFlag {
    private var enabled = false

    init{
        if (shouldEnable()) setEnabled(true)
    }

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled;
    }

    @JvmStatic
    fun shouldEnable(): Boolean {
        return !isEnabled()
    }
}
