// Stand-in for the host IDE platform's disposables.
package com.intellij.openapi

fun interface Disposable {
  fun dispose()
}
