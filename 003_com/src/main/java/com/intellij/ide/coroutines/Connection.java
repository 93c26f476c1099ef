/*
 * Declares how a remote session's items are served over a connection: getting a RemoteResult
 * handle, checking support, notifying and disposing the remote side, registering a ClientRef
 * handler, querying for matches, and reading text values and ProxyBase settings.
 */
package com.intellij.ide.coroutines;

import com.intellij.common.query.Query;
import com.intellij.ide.R.pluginlist.ProxyBase;

import java.util.List;

// a connection that answers for the items of a remote session
public interface Connection {
  RemoteResult getHandle(long key, Item item, boolean flag, boolean otherFlag);

  boolean isSupported(Item item, long key, byte keySuffix, boolean flag, boolean otherFlag);

  void notifyRemote(Item item, boolean flag, long key, byte keySuffix, boolean otherFlag);

  void disposeRemote(long key, Item item, byte keySuffix);

  void setHandler(Item item, long key, ClientRef clientRef);

  /**
   * Returns a raw List, so callers get no element type and must cast each entry.
   */
  List findAll(Item item, long key, Query query);

  String describe(Item item, boolean flag, long key);

  String getName(Item item, long key, boolean flag);

  String getTitle(long key, Item item, boolean flag);

  String getPath(Item item, long key, boolean flag);

  String getDisplayName(long key, Item item, boolean flag);

  /**
   * Takes no Item, unlike most members here, so the settings are not tied to one item.
   */
  ProxyBase getSettings(long key, byte keySuffix);

  String getText(Item item, long key);

  String getLabel(long key, Item item);

  String getDescription(long key, Item item);

  String resolve(long key, byte keySuffix, Item item, String value);

  String lookup(String name, long key);
}
