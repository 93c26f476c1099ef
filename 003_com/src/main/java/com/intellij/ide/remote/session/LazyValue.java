package com.intellij.ide.remote.session;

import java.util.function.Supplier;

// a value computed on first use
public class LazyValue<T> {
  private final Supplier<? extends T> supplier;

  /**
   * The supplier is only stored; nothing is computed at construction.
   */
  public LazyValue(Supplier<? extends T> supplier) {
    this.supplier = supplier;
  }
}
