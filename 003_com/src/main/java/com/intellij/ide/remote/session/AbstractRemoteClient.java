/*
 * Tracks a licence-server client's lifecycle through two volatile flags, started and active, plus
 * the last handle it was given; the NotificationListener callbacks set or clear the flags, and
 * isReady is true only when both are set. Subclasses supply the session work: obtaining,
 * prolonging and releasing tickets, sending requests, and closing or reporting on a session.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.coroutines.AppInfoProvider;
import com.intellij.ide.coroutines.NotificationListener;
import com.intellij.remote.resource.Resource;
import com.intellij.protocol.message.BaseMessage;

import java.util.function.Consumer;

// a client of a licence server, one of the licence sources: it opens, prolongs and releases the tickets of a session
// while it is started and active
public abstract class AbstractRemoteClient implements NotificationListener<Object> {
  private final long key;
  private final AppInfoProvider infoProvider;
  private final String endpoint;
  private final byte keySuffix;
  private final Flags flags;
  private volatile boolean started;
  private volatile boolean active;
  /**
   * Volatile like the two flags, so a write made in one thread is visible to reads in another.
   */
  private volatile Object handle;

  protected AbstractRemoteClient(long key, AppInfoProvider infoProvider, String endpoint, byte keySuffix, Flags flags) {
    this.key = key;
    this.infoProvider = infoProvider;
    this.endpoint = endpoint;
    this.keySuffix = keySuffix;
    this.flags = flags;
  }

  @Override
  public void handle(Object handle) {
    this.handle = handle;
  }

  @Override
  public void handleRange(int enabled, int isAlive) {
    // Any nonzero value counts as true: handleRange(1, 0) makes the client active but not started,
    // so isReady stays false.
    active = enabled != 0;
    started = isAlive != 0;
  }

  @Override
  public void onStart(long handleSync, byte period) {
    started = true;
  }

  @Override
  public void onStop(long handleSync, byte period) {
    started = false;
  }

  @Override
  public Resource getPending() {
    // This base class never offers a pending resource.
    return null;
  }

  @Override
  public boolean isReady() {
    return started && active;
  }

  @Override
  public void setActive(boolean enabled, long handleSync) {
    active = enabled;
  }

  @Override
  public void dispose(long handle) {
    // Clears both flags so isReady turns false, but leaves the stored handle in place.
    started = false;
    active = false;
  }

  protected abstract String getSessionKey(long origin);

  public abstract void closeSession(long origin, byte revision);

  public abstract void reportFailure(long origin, byte revision);

  public abstract void sendRequest(long handle, BaseMessage request, byte flag) throws BindingException;

  protected abstract TicketResult prolongTicket(SessionRequest request, long handle);

  protected abstract boolean releaseTicket(String ip, String sessionId, long origin, byte revision);

  protected abstract SessionRequest obtainTicket(String ticket, Consumer errorHandler, long key)
    throws TicketException, RemoteDescriptor, TicketFailedException, TicketStateException;
}
