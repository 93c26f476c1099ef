/*
 * Copies the given collection into its own list when built, so later changes to that collection do
 * not show here.
 */
package app.automaton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An ordered sequence of graph elements.
 */
public class Sequence {
  final List elements;

  public Sequence(Collection elements) {
    this.elements = new ArrayList(elements);
  }

  public int size() {
    return this.elements.size();
  }

  Object get(int index) {
    return this.elements.get(index);
  }
}
