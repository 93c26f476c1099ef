// Stand-in for the rd protocol library's protocol: one per client connection, holding the models made on it.
package com.jetbrains.rd.framework

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

open class IProtocol(val name: String) {
  private val extensions = ConcurrentHashMap<KClass<*>, Any>()

  @Suppress("UNCHECKED_CAST")
  fun <T : Any> getOrCreateExtension(kind: KClass<T>, create: () -> T): T = extensions.computeIfAbsent(kind) { create() } as T
}
