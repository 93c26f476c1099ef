package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property

// the structure a client shows: of which file, at which change of its text
data class StructureModel(val fileName: String?, val modificationStamp: Long)

class FileStructureModel {
  val toolWindowVisible: Property<Boolean> = Property(false)
  /**
   * null until a structure is sent
   */
  val structure: Property<StructureModel?> = Property(null)
}

/**
 * one model per protocol, created on first read
 */
val IProtocol.fileStructureModel: FileStructureModel
  get() = getOrCreateExtension(FileStructureModel::class) { FileStructureModel() }
