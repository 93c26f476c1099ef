// Stand-in for the host IDE platform's user consent: its id and whether it was accepted.
package com.intellij.ide.gdpr;

public final class Consent {
  private final String id;
  private final boolean accepted;

  public Consent(String id, boolean accepted) {
    this.id = id;
    this.accepted = accepted;
  }

  public String getId() {
    return id;
  }

  public boolean isAccepted() {
    return accepted;
  }
}
