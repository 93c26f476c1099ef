/*
 * Registers a listener for screen changes on the JDK's internal graphics environment and removes
 * it when the lifetime ends. Palette changes are ignored.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import sun.awt.DisplayChangedListener
import sun.java2d.SunGraphicsEnvironment
import java.awt.GraphicsEnvironment

// runs the listener whenever the screens change, while the lifetime lasts
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  // When the local environment is not a SunGraphicsEnvironment, nothing is registered and the
  // listener never runs.
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as? SunGraphicsEnvironment ?: return
  val changes = object : DisplayChangedListener {
    override fun displayChanged() = listener()

    override fun paletteChanged() = Unit
  }
  environment.addDisplayChangedListener(changes)
  // Tying removal to termination keeps the environment from calling the listener after the
  // lifetime ends.
  onTermination { environment.removeDisplayChangedListener(changes) }
}

/**
 * The JvmName lets Java call this form, which takes the lifetime as its first argument.
 */
@JvmName("addDisplayChangeListenerFor")
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) = lifetime.addDisplayChangeListener(listener)
