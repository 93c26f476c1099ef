package com.intellij.ide.R.license.R;

import com.intellij.ide.pages.settings.model.PageController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

// the connection panel's model: the session's purpose and the participants to connect to
public class SessionModel extends PageController {
  /**
   * Copy-on-write lists let a setter iterate while other threads subscribe, with no
   * ConcurrentModificationException.
   */
  private final List<Consumer<String>> purposeListeners = new CopyOnWriteArrayList<>();
  private final List<Consumer<List<ParticipantInfo>>> participantListeners = new CopyOnWriteArrayList<>();
  /**
   * Volatile, so a listener advised on another thread sees the latest value at subscription.
   */
  private volatile String purpose;
  private volatile List<ParticipantInfo> participants;

  // the listener gets the purpose now, once it is set, and on every change
  public void advisePurpose(Object context, Consumer<String> listener) {
    // The listener is added before the current value is read, so a concurrent set is not missed,
    // though the listener may get one value twice.
    purposeListeners.add(listener);
    // A null purpose is not replayed; the listener waits for the first set.
    if (purpose != null) {
      listener.accept(purpose);
    }
  }

  // the listener gets the participants now, once they are set, and on every change
  public void adviseParticipants(Object context, Consumer<List<ParticipantInfo>> listener) {
    participantListeners.add(listener);
    if (participants != null) {
      listener.accept(participants);
    }
  }

  public void setPurpose(String purpose) {
    // The value is stored before listeners run, so a listener advised during notification still
    // sees it.
    this.purpose = purpose;
    purposeListeners.forEach(listener -> listener.accept(purpose));
  }

  /**
   * The list is kept as passed, not copied, so later changes by the caller reach every listener.
   */
  public void setParticipants(List<ParticipantInfo> participants) {
    this.participants = participants;
    participantListeners.forEach(listener -> listener.accept(participants));
  }
}
