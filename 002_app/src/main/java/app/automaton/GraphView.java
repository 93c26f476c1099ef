package app.automaton;

/**
 * Obfuscator flag holder of the graph model: false on the normal path.
 */
final class GraphView {
  static boolean fallThrough;
}
