package diagram.base;

/** Walks a list forward. */
public interface Cursor {
  /**
   * Check this before current(); next() only advances and checks nothing.
   */
  boolean isValid();

  void next();

  Object current();
}
