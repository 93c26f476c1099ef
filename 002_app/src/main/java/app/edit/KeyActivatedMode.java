package app.edit;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

/**
 * A view mode that is active while its trigger key is held: pressing the key on the view starts it and hands the
 * view a KeyToggleListener, which ends it when the key is released.
 */
public class KeyActivatedMode {
  final JComponent view;
  private final int triggerKey;
  private boolean active;
  private boolean suspended;
  private KeyToggleListener keyListener;

  public KeyActivatedMode(JComponent view, int triggerKey) {
    this.view = view;
    this.triggerKey = triggerKey;
    view.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        // The active check keeps key repeat from adding a second listener while the key is held.
        if (e.getKeyCode() == triggerKey && !active && !suspended) {
          active = true;
          keyListener = new KeyToggleListener(KeyActivatedMode.this);
          view.addKeyListener(keyListener);
        }
      }
    });
  }

  void onTriggerReleased() {
    // Only the flag is cleared, so the next press of the trigger key adds a new listener.
    this.active = false;
  }

  static boolean isSuspended(KeyActivatedMode mode) {
    return mode.suspended;
  }

  static boolean isActive(KeyActivatedMode mode) {
    return mode.active;
  }

  static int getTriggerKey(KeyActivatedMode mode) {
    return mode.triggerKey;
  }

  static void setKeyListener(KeyActivatedMode mode, KeyToggleListener listener) {
    mode.keyListener = listener;
  }
}
