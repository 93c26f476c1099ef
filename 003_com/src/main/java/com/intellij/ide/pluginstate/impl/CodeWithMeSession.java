package com.intellij.ide.pluginstate.impl;

import java.io.File;

// a plug-in's collaboration session: its plug-in, session name and work folder
public class CodeWithMeSession {
  private final PluginInfo info;
  private final String sessionName;
  private final long key;
  private final byte keySuffix;
  private final File workspaceDir;

  /**
   * All five values are stored as given; the work folder is neither created nor checked to exist.
   */
  public CodeWithMeSession(PluginInfo info, String sessionName, long key, byte keySuffix, File workspaceDir) {
    this.info = info;
    this.sessionName = sessionName;
    this.key = key;
    this.keySuffix = keySuffix;
    this.workspaceDir = workspaceDir;
  }
}
