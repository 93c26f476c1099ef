// Stand-in for the host IDE platform's pointer: a way back to an object that may be gone.
package com.intellij.model

interface Pointer<T> {
  fun dereference(): T?
}
