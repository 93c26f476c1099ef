/*
 * Holds a position into a sequence and reads the element there; stepping past either end leaves it
 * out of range, where getCurrent gives null.
 */
package app.automaton;

/**
 * Walks a sequence by position; past either end it has no current element.
 */
class CursorBase {
  private final Sequence sequence;
  /**
   * Starts at 0, so a new cursor is on the first element, or on none when the sequence is empty.
   */
  private int position;

  CursorBase(Sequence sequence) {
    this.sequence = sequence;
  }

  public Object getCurrent() {
    return hasCurrent() ? this.sequence.get(this.position) : null;
  }

  public boolean hasCurrent() {
    return this.position >= 0 && this.position < this.sequence.size();
  }

  public boolean isValid() {
    return hasCurrent();
  }

  public void advanceForward() {
    this.position++;
  }

  public void advance() {
    advanceForward();
  }

  public void advanceBackward() {
    this.position--;
  }

  public void seekFirst() {
    this.position = 0;
  }

  public void seekLast() {
    this.position = this.sequence.size() - 1;
  }

  public int size() {
    return this.sequence.size();
  }
}
