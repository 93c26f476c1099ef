package app.swingui;

import java.util.EventObject;

/**
 * An item added to or removed from its owner's registry.
 */
class ItemEvent extends EventObject {
  private final Item item;

  ItemEvent(Object owner, Item item) {
    // The owner becomes the event's source.
    super(owner);
    this.item = item;
  }
}
