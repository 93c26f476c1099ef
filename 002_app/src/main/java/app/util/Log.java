package app.util;

/** Logs warnings of the graph library on standard error. */
public final class Log {
  public static void warn(Object message) {
    // Each message is one line with the prefix WARN. A null message prints as "WARN null".
    System.err.println("WARN " + message);
  }
}
