package com.intellij.remote.handler.release;

// releases remote resources; its state is the obfuscator's counter, 0 on the normal path
public class ResourceManager {
  /**
   * Volatile, so each setState is seen by later getState calls on any thread.
   */
  private static volatile int state;

  public static int getState() {
    return state;
  }

  public static void setState(int value) {
    state = value;
  }
}
