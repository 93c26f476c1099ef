// Stand-in for the host IDE platform's languages: a file's language is named by its extension.
package com.intellij.lang

import com.intellij.openapi.vfs.VirtualFile

data class Language(val id: String)

object LanguageUtil {
  @JvmStatic
  fun getFileLanguage(file: VirtualFile): Language? = file.name.substringAfterLast('.', "").takeIf { it.isNotEmpty() }?.let { Language(it.uppercase()) }
}
