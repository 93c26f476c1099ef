/*
 * Holds Items through weak references, so being registered does not keep an item alive. register
 * and unregister match items by identity and notify listeners with an ItemEvent whose source is
 * the owner. items and visit both prune references whose items have been collected, and return or
 * visit only live items.
 */
package app.swingui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class WeakRegistry {

  /**
   * Cleared references stay in this list until items or visit prunes them.
   */
  private List refs;
  private List listeners;
  private Object owner;

  public WeakRegistry(final Object owner) {
    this(owner, 0);
  }

  /**
   * The seed only sets the initial capacity of the reference list.
   */
  public WeakRegistry(final Object owner, final int garbageSeed) {
    this.refs = new ArrayList(garbageSeed);
    this.listeners = new ArrayList();
    this.owner = owner;
  }

  public Item register(final Item item) {
    if(item == null) {
      // A null item is returned unchanged and fires no event.
      return item;
    }

    for(final Iterator it = this.refs.iterator() ; it.hasNext() ; ) {

      // The identity scan makes a second register of the same item a no-op with no event.
      if (item == ((WeakReference) it.next()).get()) {
        return item;
      }
    }

    this.refs.add(new WeakReference(item));
    this.fireAdded(item);
    return item;
  }

  public void unregister(final Item item) {
    if(item == null) {
      return;
    }

    for(final Iterator it = this.refs.iterator() ; it.hasNext() ; )
    {
      if(item == ((WeakReference) it.next()).get())
      {
        // Only the first match is removed, and fireRemoved runs only when the item was found.
        it.remove();
        this.fireRemoved(item);
        return;
      }
    }
  }

  /**
   * Produces a list of only those elements that have not been GCd.
   */
  public List items() {
    // The returned list holds strong references, so its items stay alive for as long as the caller
    // keeps it.
    final ArrayList out = new ArrayList(this.refs.size());

    for(Iterator it = this.refs.iterator() ; it.hasNext() ; ) {
      final Object item = ((WeakReference) it.next()).get();
      if(item == null) {
        it.remove();
      } else {
        out.add(item);
      }
    }
    return out;
  }

  public void addListener(final Listener listener)
  {
    this.listeners.add(listener);
  }
  public void removeListener(final Listener listener)
  {
    this.listeners.remove(listener);
  }

  void visit(final Visitor visitor)
  {
    // Live items are collected first, so the visitor runs after pruning and can register or
    // unregister without disturbing the iteration over refs.
    final List visits = new ArrayList(this.refs.size());
    for(Iterator it = this.refs.iterator(); it.hasNext(); )
    {
      final Item item = (Item) ((WeakReference) it.next()).get();
      if(item != null)
      {
        visits.add(item);
      }
      else
      {
        it.remove();
      }
    }

    for(int i = 0; i < visits.size(); i++)
    {
      visitor.visit((Item) visits.get(i));
    }
  }
  
  private void fireAdded(final Item item) {
    if(!this.listeners.isEmpty()) {
      // Listeners are copied to an array so one can add or remove listeners during dispatch; every
      // listener receives the same event object.
      final Listener[] listeners_ = new Listener[this.listeners.size()];
      this.listeners.toArray(listeners_);
      final ItemEvent event = new ItemEvent(this.owner, item);
      for(int i = 0; i < listeners_.length; i++) {
        listeners_[i].itemAdded(event);
      }
    }
  }
  
  private void fireRemoved(final Item item) {
    if(!this.listeners.isEmpty()) {
      final Listener[] listeners_ = new Listener[this.listeners.size()];
      this.listeners.toArray(listeners_);
      final ItemEvent event = new ItemEvent(this.owner, item);
      for(int i = 0; i < listeners_.length; i++) {
        listeners_[i].itemRemoved(event);
      }
    }
  }
  
}
