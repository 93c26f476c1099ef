/*
 * Answers every Connection call with a fixed neutral value and keeps no state beyond the
 * constructor's flags and key. Handle, settings, describe, name, title, path and display name come
 * back null, and isSupported is false. The notify, dispose and handler methods do nothing. The
 * three text getters return the empty string, and resolve and lookup hand back their string
 * argument.
 */
package com.intellij.ide.R.pluginlist;

import com.intellij.common.query.Query;
import com.intellij.ide.coroutines.ClientRef;
import com.intellij.ide.coroutines.Connection;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.coroutines.RemoteResult;
import com.intellij.ide.pluginstate.impl.BindingFlags;

import java.util.List;

// the connection a remote session falls back to when no other answers for an item: it supports no item and has nothing to give
public class ErrorDialogs implements Connection {
  private final BindingFlags flags;
  private final long key;

  public ErrorDialogs(BindingFlags flags, long key) {
    this.flags = flags;
    this.key = key;
  }

  @Override
  public RemoteResult getHandle(long key, Item item, boolean flag, boolean otherFlag) {
    return null;
  }

  @Override
  public boolean isSupported(Item item, long key, byte keySuffix, boolean flag, boolean otherFlag) {
    return false;
  }

  @Override
  public void notifyRemote(Item item, boolean flag, long key, byte keySuffix, boolean otherFlag) {
  }

  @Override
  public void disposeRemote(long key, Item item, byte keySuffix) {
  }

  @Override
  public void setHandler(Item item, long key, ClientRef clientRef) {
  }

  @Override
  public List findAll(Item item, long key, Query query) {
    // List.of() is immutable, so a caller that adds to this result gets
    // UnsupportedOperationException.
    return List.of();
  }

  @Override
  public String describe(Item item, boolean flag, long key) {
    return null;
  }

  @Override
  public String getName(Item item, long key, boolean flag) {
    return null;
  }

  @Override
  public String getTitle(long key, Item item, boolean flag) {
    return null;
  }

  @Override
  public String getPath(Item item, long key, boolean flag) {
    return null;
  }

  @Override
  public String getDisplayName(long key, Item item, boolean flag) {
    return null;
  }

  @Override
  public ProxyBase getSettings(long key, byte keySuffix) {
    return null;
  }

  @Override
  public String getText(Item item, long key) {
    // Unlike the name and title getters, these three text getters return the empty string rather
    // than null.
    return "";
  }

  @Override
  public String getLabel(long key, Item item) {
    return "";
  }

  @Override
  public String getDescription(long key, Item item) {
    return "";
  }

  @Override
  public String resolve(long key, byte keySuffix, Item item, String value) {
    // Hands back value as it came, so resolving through this connection changes nothing and a null
    // value stays null.
    return value;
  }

  @Override
  public String lookup(String name, long key) {
    return name;
  }
}
