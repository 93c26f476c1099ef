package app.automaton;

import java.util.Arrays;

/**
 * The attributes of a graph's elements: how many there are, and how an element's values grow to hold them.
 */
public class Accessor {
  int slotCount;

  /** A new attribute of the elements, in the next position of their values. */
  public Slot createSlot(String key) {
    // Slots take positions 0, 1, 2, … in the order they are made.
    return new RecordSlot(this.slotCount++, key, this);
  }

  /** Grows the element's values from the old length to the new one, keeping what they hold. */
  void resize(Record record, int oldLength, int newLength) {
    // Math.max means a smaller new length never shrinks the values.
    record.values = Arrays.copyOf(record.values, Math.max(oldLength, newLength));
  }
}
