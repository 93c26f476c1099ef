/*
 * Lends out reusable objects: acquire polls a locked free deque or builds an object with the
 * factory, then wraps it in a PooledObject whose release calls giveBack. giveBack keeps at most
 * capacity objects and drops the rest.
 */
package com.jetbrains.codewithme.crypto;

import java.util.ArrayDeque;
import java.util.function.LongFunction;

// keeps up to a number of objects for reuse, and makes one when none is free
public class ObjectPool<T> {
  private final long key;
  private final int capacity;
  private final LongFunction<T> factory;
  private final ArrayDeque<T> free = new ArrayDeque<>();

  public ObjectPool(long key, int capacity, LongFunction<T> factory) {
    this.key = key;
    this.capacity = capacity;
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  public PooledObject acquire(long key, byte keySuffix) {
    T value;
    synchronized (free) {
      value = free.poll();
    }
    if (value == null) {
      // Packs the key above the suffix's low byte: key 1 with suffix -1 gives 0x1FF.
      value = factory.apply(key << 8 | (long) keySuffix << 56 >>> 56);
    }
    return new PooledObject((ObjectPool<Object>) this, value);
  }

  @SuppressWarnings("unchecked")
  void giveBack(Object value) {
    synchronized (free) {
      if (free.size() < capacity) {
        free.push((T) value);
      }
    }
  }
}
