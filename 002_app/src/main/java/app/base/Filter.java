package app.base;

/** Accepts or refuses objects. */
public interface Filter {
  boolean accept(Object input);
}
