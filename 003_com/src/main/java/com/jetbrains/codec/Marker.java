package com.jetbrains.codec;

// a value of a DER string: compared by content, and turned into its shifted or plain form
public abstract class Marker {
  /**
   * Package-private abstract methods, so only subclasses in this package can be concrete.
   */
  abstract boolean contentEquals(long l, Marker other);

  abstract Marker toShifted(long l);

  abstract Marker toPlain(long l);
}
