/*
 * Keeps the fixed identity of one session component (its session, name, item, item key, licence
 * status and entry) plus an initialized flag that initialize sets; subclasses build on it.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.R.pluginlist.Key2;
import com.intellij.ide.R.pluginlist.LicenseStatus;
import com.intellij.ide.coroutines.EntryDescription;
import com.intellij.ide.coroutines.Item;

// a component of a project's licence session, started once the licence allows it
public abstract class RemoteSessionProxy {
  private final ProjectSession session;
  private final String name;
  private final long key;
  private final Item item;
  private final Key2 itemKey;
  private final LicenseStatus licenseStatus;
  private final EntryDescription description;
  private final byte keySuffix;
  private final String value;
  /**
   * Volatile so that a value set by initialize on one thread is seen by reads on another; once
   * true, nothing here resets it.
   */
  private volatile boolean initialized;

  protected RemoteSessionProxy(ProjectSession session, String name, long key, Item item, Key2 itemKey, LicenseStatus licenseStatus,
                               EntryDescription description, byte keySuffix, String value) {
    this.session = session;
    this.name = name;
    this.key = key;
    this.item = item;
    this.itemKey = itemKey;
    this.licenseStatus = licenseStatus;
    this.description = description;
    this.keySuffix = keySuffix;
    this.value = value;
  }

  /**
   * Both arguments are ignored: every call, immediate or not, just marks the component
   * initialized.
   */
  public void initialize(boolean immediate, long key) {
    initialized = true;
  }
}
