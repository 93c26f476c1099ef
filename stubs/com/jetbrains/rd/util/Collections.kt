// Stand-in for the rd protocol library's lifetime-bound map entries.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

// puts the entry, which must be new, and removes it when the lifetime ends
fun <K : Any, V : Any> MutableMap<K, V>.addUnique(lifetime: Lifetime, key: K, value: V) {
  require(!containsKey(key)) { "key $key is already there" }
  put(key, value)
  lifetime.onTermination { remove(key) }
}

// adds the value, which must be new, and removes it when the lifetime ends
fun <T> MutableList<T>.addUnique(lifetime: Lifetime, value: T) {
  require(!contains(value)) { "$value is already there" }
  add(value)
  lifetime.onTermination { remove(value) }
}

// puts the entry, and removes it when the lifetime ends
fun <K : Any, V : Any> MutableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  put(key, value)
  lifetime.onTermination { remove(key, value) }
}
