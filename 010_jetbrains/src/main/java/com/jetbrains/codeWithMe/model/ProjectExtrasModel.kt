package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.ConcurrentHashMap

// what a client learns about a project beside its files: each file's language, by the file's address
class ProjectExtrasModel {
  /**
   * concurrent; a later put for the same address replaces the language
   */
  val fileLanguages: MutableMap<String, String> = ConcurrentHashMap()
}

val IProtocol.projectExtrasModel: ProjectExtrasModel
  get() = getOrCreateExtension(ProjectExtrasModel::class) { ProjectExtrasModel() }
