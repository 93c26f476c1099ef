/*
 * Checks a two-layer cache over in-memory local and remote caches, with the remote layer storing
 * serialized bytes. A put writes both layers, and a local miss is served from the remote layer. A
 * removal clears both layers. A new cache over a filled remote layer copies its entries into an
 * empty local layer.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.DataInput
import java.io.DataOutput
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class LocalRemoteCacheTest {
  // a cache in memory, keyed by content for byte arrays
  private class MemoryCache<K, V>(private val key: (K) -> Any) : ManagedCache<K, V> {
    val map = ConcurrentHashMap<Any, Pair<K, V>>()
    override suspend fun entries() = map.values.asFlow()
    override suspend fun put(key: K, value: V) { map[key(key)] = key to value }
    override suspend fun get(key: K): V? = map[key(key)]?.second
    override suspend fun remove(key: K) { map.remove(key(key)) }
  }

  private object Strings : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(input: DataInput): String = input.readUTF()
  }

  @Test
  fun `entries go to both layers, a local miss is read remotely, removal drops both, and remote entries fill the local layer`() = runBlocking {
    val local = MemoryCache<String, String> { it }
    val remote = MemoryCache<ByteArray, ByteArray> { it.toList() }
    // The same externalizer serializes both keys and values, and the test's scope is handed in for
    // the cache's own work.
    val cache = LocalRemoteCache(local, remote, Strings, Strings, this)
    // Gives any coroutine the cache launched in this scope a turn before it is used.
    yield()

    cache.put("k", "v")
    // One remote entry: the serialized "k" mapped to the serialized "v".
    assertEquals(1, remote.map.size)
    // Removing from the local layer alone forces the next read to miss locally.
    local.remove("k")
    // The value comes back from the remote layer.
    assertEquals("v", cache.get("k"))

    cache.remove("k")
    // Null here means the entry left both layers.
    assertNull(cache.get("k"))

    val remoteOnly = MemoryCache<ByteArray, ByteArray> { it.toList() }
    // A throwaway cache fills a fresh remote layer with "a" to "b"; it also writes the already
    // used local layer.
    LocalRemoteCache(local, remoteOnly, Strings, Strings, this).put("a", "b")
    val refilled = MemoryCache<String, String> { it }
    // The cache over the empty local layer is created only to fill that layer from the remote one.
    LocalRemoteCache(refilled, remoteOnly, Strings, Strings, this)
    // Lets the fill run before the local layer is read.
    yield()
    assertEquals(listOf("a" to "b"), refilled.entries().toList())
  }
}
