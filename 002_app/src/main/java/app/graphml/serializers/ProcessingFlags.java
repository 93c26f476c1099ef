package app.graphml.serializers;

/** Obfuscator flag holder of the serializers: false on the normal path. */
final class ProcessingFlags {
  /**
   * Static and not final, so any class in the package can change it.
   */
  static boolean alternate;
}
