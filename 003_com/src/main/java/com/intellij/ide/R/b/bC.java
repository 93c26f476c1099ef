/*
 * k() returns the stored label and D(long) returns the stored description. Each is cast to String
 * on every call, so a non-String value fails only then; R and t return null.
 */
package com.intellij.ide.R.b;

// the texts of a card: its label and its description
public class bC implements bo {
  private final Object description;
  private final Object label;

  public bC(Object description, Object label) {
    this.description = description;
    this.label = label;
  }

  @Override
  public String k() {
    return (String) label;
  }

  @Override
  public String R(long key) {
    return null;
  }

  @Override
  public String D(long key) {
    return (String) description;
  }

  @Override
  public String t(long key) {
    return null;
  }
}
