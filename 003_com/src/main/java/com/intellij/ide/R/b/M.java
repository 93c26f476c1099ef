package com.intellij.ide.R.b;

// the texts of a card that has none of its own
public class M implements bo {
  /**
   * Every text of this card is null; callers must handle null.
   */
  @Override
  public String k() {
    return null;
  }

  @Override
  public String R(long key) {
    return null;
  }

  @Override
  public String D(long key) {
    return null;
  }

  @Override
  public String t(long key) {
    return null;
  }
}
