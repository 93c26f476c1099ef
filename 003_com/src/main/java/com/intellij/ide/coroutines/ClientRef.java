package com.intellij.ide.coroutines;

// a client's reference to an item, under a key
public class ClientRef {
  private final long key;
  private final Item item;

  /**
   * Both fields are fixed at construction; a null item is stored as given.
   */
  public ClientRef(long key, Item item) {
    this.key = key;
    this.item = item;
  }
}
