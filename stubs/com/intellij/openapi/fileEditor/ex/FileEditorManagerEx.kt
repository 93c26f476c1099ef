// Stand-in for the host IDE platform's shared file editor manager of a project.
package com.intellij.openapi.fileEditor.ex

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key

class FileEditorManagerEx private constructor(val project: Project) {
  companion object {
    private val KEY = Key.create<FileEditorManagerEx>("FileEditorManagerEx")

    @JvmStatic
    fun getInstanceEx(project: Project): FileEditorManagerEx =
      synchronized(project) { project.getUserData(KEY) ?: FileEditorManagerEx(project).also { project.putUserData(KEY, it) } }
  }
}
