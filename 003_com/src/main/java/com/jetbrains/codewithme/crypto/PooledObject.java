package com.jetbrains.codewithme.crypto;

// an object taken from a pool, given back when released
public class PooledObject {
  private final ObjectPool<Object> pool;
  private final Object value;

  PooledObject(ObjectPool<Object> pool, Object value) {
    this.pool = pool;
    this.value = value;
  }

  /**
   * The arguments are not used; this is the value taken at acquire.
   */
  public Object get(long key, byte keySuffix) {
    return value;
  }

  public void release(long key) {
    pool.giveBack(value);
  }
}
