package com.intellij.ide.remote.session;

import com.intellij.ide.coroutines.AppInfoProvider;
import com.intellij.ide.coroutines.ClientRef;
import com.intellij.ide.coroutines.Connection;
import com.intellij.ide.coroutines.EntryDescription;
import com.intellij.ui.LicensingFacade;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

// a remote project's session: it connects its entries and re-checks the licence while it lives
public abstract class RemoteProjectSessionImplBase {
  /**
   * Both arguments are dropped, so subclasses keep whatever state they need.
   */
  protected RemoteProjectSessionImplBase(long key, LazyValue<?> state) {
  }

  // obfuscator flag holders: every licence check runs, none is skipped
  public static boolean checksEnabled() {
    return true;
  }

  public static boolean checksSkipped() {
    return false;
  }

  protected abstract boolean isActive(long key);

  public abstract Connection getConnection(long key);

  public abstract ClientRef getContext(long key);

  public abstract String getProtocolName(long key);

  public abstract AppInfoProvider getSession(long key);

  protected abstract boolean isRetryable(long key, byte seedByte);

  public abstract void connect(long key, EntryDescription description);

  protected abstract void reportFailure(long key);

  protected abstract void reportSuccess(long key);

  // the platform's licence, as the check's outcome; null when it holds none
  public Deferred checkLicenseAsync(long seed, byte seedByte) {
    // Already completed when returned, so awaiting it never suspends; both seed arguments are
    // ignored.
    return CompletableDeferredKt.CompletableDeferred(LicensingFacade.getInstance());
  }

  // the base keeps nothing to release
  protected void dispose(long key) {
  }
}
