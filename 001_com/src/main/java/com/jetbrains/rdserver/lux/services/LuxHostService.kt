package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

// the streamed windows of the host, and the client connections they can be drawn over
class LuxHostService {
  private val adapters = ConcurrentHashMap<Int, LuxComponentAdapter>()
  /**
   * Ids start at 1 and are never reused.
   */
  private val ids = AtomicInteger()
  private val connections = CopyOnWriteArrayList<LuxHostConnection>()

  // the adapter's id, while its lifetime lives
  fun register(lifetime: Lifetime, adapter: LuxComponentAdapter): Int {
    val id = ids.incrementAndGet()
    adapters[id] = adapter
    // The entry is removed when the lifetime ends.
    lifetime.onTermination { adapters.remove(id) }
    return id
  }

  fun getAdapter(id: Int): LuxComponentAdapter? = adapters[id]

  // a client connection windows are drawn over, while it lives
  fun connect(connection: LuxHostConnection) {
    connections.add(connection)
    // A terminated connection leaves the list, so it is no longer picked.
    connection.lifetime.onTermination { connections.remove(connection) }
  }

  // draws the window over the first client connection, when there is one
  fun bindIfPossible(adapter: LuxComponentAdapter) {
    // With several connections the oldest remaining one is used; with none, nothing happens.
    connections.firstOrNull()?.let { adapter.bindTo(it) }
  }

  // while set, the welcome frame waits until a client shows it
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxHostService = service<LuxHostService>()
  }
}
