// Stand-in for the host IDE platform's documents: editable text whose stamp moves on each change.
package com.intellij.openapi.editor

import com.intellij.openapi.util.UserDataHolderBase

open class Document(text: String) : UserDataHolderBase() {
  @Volatile
  var text: String = text
    private set

  @Volatile
  var modificationStamp: Long = 0
    private set

  val textLength: Int get() = text.length

  fun setText(newText: String) {
    text = newText
    modificationStamp++
  }
}
