// Stand-in for the host IDE platform's file editors: a text editor for every file that is not a folder.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

// the editors one file is open in
interface FileEditorComposite {
  val allEditors: List<FileEditor>
}

interface FileEditorProvider {
  fun accept(project: Project, file: VirtualFile): Boolean
  fun createEditor(project: Project, file: VirtualFile): FileEditor

  companion object {
    /**
     * Only the text editor provider here; the platform takes its providers from an extension
     * point.
     */
    private val providers = listOf<FileEditorProvider>(TextEditorProvider)

    @JvmStatic
    fun getProviders(project: Project, file: VirtualFile): List<FileEditorProvider> = providers.filter { it.accept(project, file) }
  }
}

open class TextEditor(val file: VirtualFile, val document: Document, project: Project? = null) : FileEditor(file.name) {
  val editor: Editor = Editor(document, project)
}

object TextEditorProvider : FileEditorProvider {
  override fun accept(project: Project, file: VirtualFile): Boolean = !file.isDirectory

  override fun createEditor(project: Project, file: VirtualFile): FileEditor = TextEditor(file, FileDocumentManager.getInstance().getDocument(file)!!, project)
}
