// Stand-in for the host IDE platform's editor notification panel: its statuses.
package com.intellij.ui;

public class EditorNotificationPanel {
  public enum Status {
    Info,
    Success,
    Warning,
    Error
  }
}
