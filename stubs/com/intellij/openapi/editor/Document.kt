// Stand-in for the host IDE platform's documents: editable text whose stamp moves on each change, which its listeners hear of.
package com.intellij.openapi.editor

import com.intellij.openapi.Disposable
import com.intellij.openapi.editor.event.DocumentEvent
import com.intellij.openapi.editor.event.DocumentListener
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.UserDataHolderBase
import java.util.concurrent.CopyOnWriteArrayList

open class Document(text: String) : UserDataHolderBase() {
  @Volatile
  var text: String = text
    private set

  @Volatile
  var modificationStamp: Long = 0
    private set

  val textLength: Int get() = text.length

  private val listeners = CopyOnWriteArrayList<DocumentListener>()

  // the listener hears of the changes until its parent is disposed
  fun addDocumentListener(listener: DocumentListener, parentDisposable: Disposable) {
    listeners.add(listener)
    Disposer.register(parentDisposable) { listeners.remove(listener) }
  }

  /**
   * Unlike the platform's document, this stub checks for no write action and sends no event before
   * the change.
   */
  fun setText(newText: String) {
    text = newText
    modificationStamp++
    listeners.forEach { it.documentChanged(DocumentEvent(this)) }
  }
}
