package com.intellij.ide.R.license.R;

// a participant the connection panel offers to connect to
public record ParticipantInfo(String title, String description, Runnable connector) {
  /**
   * Runs the connector on the calling thread; a null connector throws NullPointerException.
   */
  public void connect() {
    connector.run();
  }
}
