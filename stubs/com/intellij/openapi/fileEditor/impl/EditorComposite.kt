// Stand-in for the host IDE platform's editor composite and open options.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.Disposable
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.vfs.VirtualFile

open class EditorComposite(val file: VirtualFile, private val editorsWithProviders: List<Pair<FileEditor, FileEditorProvider>>) : FileEditorComposite, Disposable {
  override val allEditors: List<FileEditor> get() = editorsWithProviders.map { it.first }

  val providerSequence: Sequence<FileEditorProvider> get() = editorsWithProviders.asSequence().map { it.second }

  // the editors are made with the composite here, so it is available at once
  suspend fun waitForAvailable() {
  }

  // closing the composite ends the editors made for it
  override fun dispose() = allEditors.filterIsInstance<TextEditor>().forEach { it.editor.isDisposed = true }
}

data class FileEditorOpenOptions(val requestFocus: Boolean = false, val reuseOpen: Boolean = true)
