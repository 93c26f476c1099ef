package app.edit.hierarchy;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back during a batch, tagged 0 for removed, 1 for inserted and 2 for changed nodes.
 */
class PendingEvent {
  final TreeModelEvent event;
  private final byte kind;

  PendingEvent(TreeModelEvent event, byte kind) {
    this.event = event;
    this.kind = kind;
  }

  void dispatch(List listeners) {
    // Each listener is cast, so the list must hold only TreeModelListeners.
    for (Object o : listeners) {
      TreeModelListener listener = (TreeModelListener) o;
      // Any tag other than 0 or 1 is sent as a change.
      switch (this.kind) {
        case 0 -> listener.treeNodesRemoved(this.event);
        case 1 -> listener.treeNodesInserted(this.event);
        default -> listener.treeNodesChanged(this.event);
      }
    }
  }
}
