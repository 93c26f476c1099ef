/*
 * Supplies an endpoint for a remote project session from the values it was built with.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.coroutines.AppInfoProvider;
import com.intellij.ide.coroutines.Item;

// tells a remote project session's host, name and index
public class SessionInfoProvider implements AppInfoProvider {
  private final Item host;
  private final String sessionName;
  private final int index;
  private final long key;

  public SessionInfoProvider(Item host, String sessionName, int index, long key) {
    this.host = host;
    this.sessionName = sessionName;
    this.index = index;
    this.key = key;
  }

  @Override
  public String getEndpoint(long key, byte keySuffix) {
    // Answers with the session name for any key and suffix; the host and index play no part.
    return sessionName;
  }
}
