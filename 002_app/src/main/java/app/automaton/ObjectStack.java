/*
 * Wraps an ArrayDeque as a stack; pop on an empty stack throws NoSuchElementException, so check
 * isEmpty first.
 */
package app.automaton;

import java.util.ArrayDeque;

/**
 * A last-in, first-out stack.
 */
public class ObjectStack {
  private final ArrayDeque<Object> items = new ArrayDeque<>();

  public void push(Object item) {
    this.items.push(item);
  }

  public Object pop() {
    return this.items.pop();
  }

  public boolean isEmpty() {
    return this.items.isEmpty();
  }
}
