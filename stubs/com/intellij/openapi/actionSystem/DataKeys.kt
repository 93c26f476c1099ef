// Stand-in for the host IDE platform's action data: the keys, and a sink that keeps values or computes them when asked.
package com.intellij.openapi.actionSystem

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.IdeView
import com.intellij.ide.PasteProvider
import com.intellij.openapi.module.Module
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.wm.StatusBar
import com.intellij.psi.PsiElement
import java.util.concurrent.ConcurrentHashMap

object PlatformDataKeys {
  @JvmField val STATUS_BAR: DataKey<StatusBar> = DataKey.create("STATUS_BAR")
  @JvmField val COPY_PROVIDER: DataKey<CopyProvider> = DataKey.create("copyProvider")
  @JvmField val CUT_PROVIDER: DataKey<CutProvider> = DataKey.create("cutProvider")
  @JvmField val PASTE_PROVIDER: DataKey<PasteProvider> = DataKey.create("pasteProvider")
  @JvmField val DELETE_ELEMENT_PROVIDER: DataKey<DeleteProvider> = DataKey.create("deleteElementProvider")
  @JvmField val VIRTUAL_FILE_ARRAY: DataKey<Array<VirtualFile>> = DataKey.create("virtualFileArray")
}

object PlatformCoreDataKeys {
  @JvmField val SELECTED_ITEM: DataKey<Any> = DataKey.create("selectedItem")
  @JvmField val SELECTED_ITEMS: DataKey<Array<out Any>> = DataKey.create("selectedItems")
  @JvmField val MODULE: DataKey<Module> = DataKey.create("module")
}

object CommonDataKeys {
  @JvmField val PROJECT: DataKey<com.intellij.openapi.project.Project> = DataKey.create("project")
  @JvmField val NAVIGATABLE_ARRAY: DataKey<Array<out Any>> = DataKey.create("Navigatable.Array")
  @JvmField val VIRTUAL_FILE: DataKey<VirtualFile> = DataKey.create("virtualFile")
  @JvmField val VIRTUAL_FILE_ARRAY: DataKey<Array<VirtualFile>> = PlatformDataKeys.VIRTUAL_FILE_ARRAY
}

object LangDataKeys {
  @JvmField val IDE_VIEW: DataKey<IdeView> = DataKey.create("IDEView")
  @JvmField val PSI_ELEMENT: DataKey<PsiElement> = DataKey.create("psi.Element")
  @JvmField val PSI_ELEMENT_ARRAY: DataKey<Array<PsiElement>> = DataKey.create("psi.Element.array")
  @JvmField val PASTE_TARGET_PSI_ELEMENT: DataKey<PsiElement> = DataKey.create("psi.pasteTargetElement")
  @JvmField val MODULE_CONTEXT: DataKey<Module> = DataKey.create("context.Module")
  @JvmField val MODULE_CONTEXT_ARRAY: DataKey<Array<Module>> = DataKey.create("context.Module.Array")
}

interface DataSnapshot {
  operator fun <T> get(key: DataKey<T>): T?
}

interface DataSink {
  operator fun <T> set(key: DataKey<T>, data: T?)

  fun <T> lazy(key: DataKey<T>, data: () -> T?)

  // the key has no value, whatever else would give one
  fun <T> lazyNull(key: DataKey<T>)
}

// keeps what it is given, but a key made null stays null; a lazy value is computed each time it is asked for
class DataMap : DataSink, DataSnapshot {
  /**
   * Keys are matched by instance, and the DataKey.create of these stubs makes a new key on each
   * call, so two keys with one name stay apart here, unlike the platform, where one name gives the
   * same key.
   */
  private val values = ConcurrentHashMap<DataKey<*>, () -> Any?>()
  private val nulled = ConcurrentHashMap.newKeySet<DataKey<*>>()

  override fun <T> set(key: DataKey<T>, data: T?) {
    if (key !in nulled) values[key] = { data }
  }

  override fun <T> lazy(key: DataKey<T>, data: () -> T?) {
    if (key !in nulled) values[key] = data
  }

  override fun <T> lazyNull(key: DataKey<T>) {
    nulled.add(key)
    values[key] = { null }
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T> get(key: DataKey<T>): T? = values[key]?.invoke() as T?
}
