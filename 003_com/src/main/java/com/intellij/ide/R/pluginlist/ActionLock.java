package com.intellij.ide.R.pluginlist;

import com.intellij.ide.R.G;
import com.intellij.ide.R.b.C;
import com.intellij.ide.coroutines.Item;

import java.util.Collection;

// the licence items of a session, and the lock their changes are made under
public interface ActionLock {

  /**
   * Items are looked up by a key split into a long and a byte.
   */
  Item b(long key, byte keyByte);

  C b_5(long key);

  Item R(long key);

  Collection b_9(long key);

  com.intellij.ide.R.x b(long key, Item item, byte keyByte);

  boolean b(long key, Item item);

  Collection b_10(long key, Item item);

  String b(Item item);

  com.intellij.ide.R.x b(Item item, G notificationListener, long key);

  void b_11(long key, Item item);

  /**
   * The forced flag comes first, before the key.
   */
  void b(boolean forced, long key);
}
