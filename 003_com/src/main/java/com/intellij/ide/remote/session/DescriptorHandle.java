/*
 * Bundles a plug-in's PluginInfo and its CodeWithMeSession with the RemoteProjectSession that owns
 * them and a key; all fields are final and set only by the constructor.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.pluginstate.impl.CodeWithMeSession;
import com.intellij.ide.pluginstate.impl.PluginInfo;

// a plug-in of a remote project session, with its collaboration session
public class DescriptorHandle {
  private final RemoteProjectSession owner;
  private final PluginInfo info;
  private final long key;
  private final CodeWithMeSession session;

  public DescriptorHandle(RemoteProjectSession owner, PluginInfo info, long key, CodeWithMeSession session) {
    this.owner = owner;
    this.info = info;
    this.key = key;
    this.session = session;
  }
}
