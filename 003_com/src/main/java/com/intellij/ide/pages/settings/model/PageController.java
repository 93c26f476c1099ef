package com.intellij.ide.pages.settings.model;

import com.intellij.openapi.util.Pair;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

// a settings page's model: the banner message in each slot, and who follows them
public class PageController {
  private final Map<BannerSlot, BannerMessage> messages = new EnumMap<>(BannerSlot.class);
  /**
   * Copy-on-write, so subscribing while others are being notified does not cause a
   * concurrent-modification failure.
   */
  private final List<Runnable> subscribers = new CopyOnWriteArrayList<>();

  // the consumer gets the messages of both slots now and on every change
  public void subscribe(BannerSlot first, BannerSlot second, long key, Consumer<Pair> consumer) {
    // A slot with no message gives null in its half of the pair.
    Runnable update = () -> consumer.accept(new Pair<>(message(first), message(second)));
    subscribers.add(update);
    update.run();
  }

  // shows a message in the slot, or hides the slot's message when there is none
  public void hideCard(BannerSlot slot, BannerMessage replacement, long key) {
    synchronized (messages) {
      if (replacement == null) messages.remove(slot);
      else messages.put(slot, replacement);
    }
    // Runs outside the map lock, so subscriber callbacks never run while the map is locked.
    subscribers.forEach(Runnable::run);
  }

  // the context a banner action runs in: the place it was invoked from
  public Object createActionContext(long key, byte keySuffix, String place) {
    // The key and suffix are ignored; the place string itself is the context.
    return place;
  }

  private BannerMessage message(BannerSlot slot) {
    synchronized (messages) {
      return messages.get(slot);
    }
  }
}
