// Stand-in for the host IDE platform's consent store: no consents are kept on these machines.
package com.intellij.ide.gdpr;

import com.intellij.openapi.util.Pair;

import java.util.List;
import java.util.function.Predicate;

public final class ConsentOptions {
  private static final ConsentOptions INSTANCE = new ConsentOptions();

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  // the EAP feedback consents; none is kept here
  public static Predicate<Consent> condEAPFeedbackConsent() {
    return consent -> false;
  }

  // the consents that pass the filter, none here, and whether any of them still needs the user's answer
  public Pair<List<Consent>, Boolean> getConsents(Predicate<Consent> filter) {
    return new Pair<>(List.of(), false);
  }
}
