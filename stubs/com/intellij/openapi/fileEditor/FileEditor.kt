// Stand-in for the host IDE platform's file editor: an editor of one file.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.util.UserDataHolderBase

open class FileEditor(val name: String) : UserDataHolderBase()
