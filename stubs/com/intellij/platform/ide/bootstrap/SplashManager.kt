// Stand-in for the host IDE platform's splash screen: none is shown here.
package com.intellij.platform.ide.bootstrap

import java.awt.Window

fun hideSplash() {
}

fun hideSplashBeforeShow(window: Window?) {
}
