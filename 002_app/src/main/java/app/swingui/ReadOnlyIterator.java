/*
 * Iterates over ItemContainer.itemsOf(container), forwarding hasNext and next and refusing remove
 * with UnsupportedOperationException.
 */
package app.swingui;

import java.util.Iterator;

class ReadOnlyIterator implements Iterator {

  final Iterator delegate;
  private final ItemContainer container;

  ReadOnlyIterator(final ItemContainer system) {
    this.container = system;
    this.delegate = ItemContainer.itemsOf(this.container).iterator();
  }

  public void remove() {
    throw new UnsupportedOperationException();
  }

  public boolean hasNext() {
    return this.delegate.hasNext();
  }

  public Object next() {
    return this.delegate.next();
  }

}
