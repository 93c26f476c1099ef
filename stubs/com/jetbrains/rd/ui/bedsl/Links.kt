// Stand-in for the rd protocol library's link builders: a link runs its action, or opens its address, when clicked.
package com.jetbrains.rd.ui.bedsl

import com.intellij.ide.BrowserUtil
import com.jetbrains.ide.model.uiautomation.BeButton
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime

fun link(text: String, lifetime: Lifetime, action: () -> Unit): BeLink = BeLink(text).apply {
  clicked.advise(lifetime) { action() }
}

fun button(text: String, lifetime: Lifetime, action: () -> Unit): BeButton = BeButton(text).apply {
  clicked.advise(lifetime) { action() }
}

fun link(text: String, lifetime: Lifetime, url: String): BeLink = link(text, lifetime) { BrowserUtil.browse(url) }
