/*
 * Puts one ManagedCache interface over a typed local cache and a remote cache keyed and valued by
 * byte arrays, converting keys and values through the two DataExternalizers. Writes and removals
 * go to local first, then remote. Reads and entries come from local, and only get falls back to
 * remote. A launched coroutine copies remote entries into local concurrently with all other calls.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Caches the entries in both local and remote managed caches, and falls back to the remote caches, if there is no entry in local.
 */
class LocalRemoteCache<K, V>(
  internal val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope
) : ManagedCache<K, V> {
  init {
    // Fills the local cache with the entries already stored remotely
    coroutineScope.launch {
      // Runs in the given scope without being awaited, so early calls may see local before this
      // copy finishes.
      remoteCache.entries().collect { (key, value) ->
        localCache.put(keyFromBytes(key), valueFromBytes(value))
      }
    }
  }

  /**
   * Remote-only entries appear here only after the startup copy has stored them locally.
   */
  override suspend fun entries(): Flow<Pair<K, V>> {
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    remoteCache.put(key.toBytes(), valueToBytes(value))
  }

  /**
   * A remote hit is decoded and returned but not written into the local cache.
   */
  override suspend fun get(key: K): V? {
    return localCache.get(key)
           ?: remoteCache.get(key.toBytes())?.let { valueFromBytes(it) }
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(key.toBytes())
  }

  private fun K.toBytes(): ByteArray = getBytes(this, keySerializer)

  internal fun keyFromBytes(bytes: ByteArray): K {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return keySerializer.read(stream)
  }

  internal fun valueFromBytes(bytes: ByteArray): V {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return valueSerializer.read(stream)
  }

  private fun valueToBytes(value: V): ByteArray = getBytes(value, valueSerializer)

  /**
   * Each call serializes into a fresh in-memory buffer and returns its own array.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val stream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(stream), data)
    return stream.toByteArray()
  }
}
