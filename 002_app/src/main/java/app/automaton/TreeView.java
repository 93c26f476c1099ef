/*
 * Walks every edge of a single State: forward it follows the outgoing list from firstOutEdge via
 * nextOut, then switches to the incoming list from firstInEdge via nextIn, and backward it runs
 * the same path in reverse. The inEdges flag records which list current belongs to and picks the
 * link to follow. GraphView.fallThrough decides whether switching lists stops on the first edge of
 * the new list or continues one more step along it.
 */
package app.automaton;

class TreeView implements Cursor2 {
  private final State state;
  Transition current;
  /**
   * True while current belongs to the incoming list, so stepping uses nextIn and prevIn rather
   * than nextOut and prevOut.
   */
  boolean inEdges;

  TreeView(final State state) {
    this.state = state;
    // The cursor is positioned as soon as it is built, so getTransition is usable without a prior
    // seek.
    this.seekFirst();
  }

  public void advanceForward() {
    if(!this.inEdges) {
      this.current = this.current.nextOut;
      if(this.current != null) {
        return;
      }
      this.current = this.state.firstInEdge;
      this.inEdges = true;
      // With fallThrough off, the walk stops on firstInEdge; with it on, execution falls through
      // to the nextIn step below.
      if(!GraphView.fallThrough) {
        return;
      }
    }
    this.current = this.current.nextIn;
  }

  public void advanceBackward() {
    if(this.inEdges) {
      this.current = this.current.prevIn;
      if(this.current != null) {
        return;
      }
      // Moving backward past the head of the incoming list switches to the tail of the outgoing
      // list.
      this.current = this.state.lastOutEdge;
      this.inEdges = false;
      if(!GraphView.fallThrough) {
        return;
      }
    }
    this.current = this.current.prevOut;
  }

  public void seekFirst() {
    this.current = this.state.firstOutEdge;
    if(this.current == null) {
      this.current = this.state.firstInEdge;
      this.inEdges = true;
      if(!GraphView.fallThrough) {
        return;
      }
    }
    this.inEdges = false;
  }

  public void seekLast() {
    this.current = this.state.lastInEdge;
    if(this.current == null) {
      this.current = this.state.lastOutEdge;
      this.inEdges = false;
      if(!GraphView.fallThrough) {
        return;
      }
    }
    this.inEdges = true;
  }

  public boolean hasCurrent() {
    return this.current != null;
  }

  public void advanceOrRestart() {
    this.advanceForward();
    // Running off the end restarts at the first edge, so a state with edges cycles forever.
    if(!this.hasCurrent()) {
      this.seekFirst();
    }
  }

  public void retreatOrRestart() {
    this.advanceBackward();
    if(!this.hasCurrent()) {
      this.seekLast();
    }
  }

  public Object getCurrent() {
    return this.current;
  }

  public Transition getTransition() {
    return this.current;
  }

  public int size() {
    // The count comes from the state itself, not from walking the two lists.
    return this.state.edgeCount();
  }
}
