// Stand-in for the host IDE platform's logger: prints to standard error.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final String category;

  public Logger(String category) {
    this.category = category;
  }

  public static Logger getInstance(Class<?> owner) {
    return new Logger(owner.getName());
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  /**
   * Debug and trace turn on together for every category when the idea.log.debug property is set,
   * unlike the platform, where each category's levels are set on their own.
   */
  public boolean isDebugEnabled() {
    return System.getProperty("idea.log.debug") != null;
  }

  public boolean isTraceEnabled() {
    return isDebugEnabled();
  }

  private void print(String level, Object message, Throwable t) {
    System.err.println(level + " [" + category + "] " + (message == null ? "" : message));
    if (t != null) t.printStackTrace();
  }

  public void trace(Object message) { if (isTraceEnabled()) print("TRACE", message, null); }
  public void debug(String message) { if (isDebugEnabled()) print("DEBUG", message, null); }
  public void debug(String message, Throwable t) { if (isDebugEnabled()) print("DEBUG", message, t); }
  public void debug(Throwable t) { if (isDebugEnabled()) print("DEBUG", String.valueOf(t.getMessage()), t); }
  public void info(String message) { print("INFO", message, null); }
  public void info(String message, Throwable t) { print("INFO", message, t); }
  public void warn(String message) { print("WARN", message, null); }
  public void warn(String message, Throwable t) { print("WARN", message, t); }
  public void warn(Throwable t) { print("WARN", t.getMessage(), t); }
  public void error(String message) { print("ERROR", message, null); }
  public void error(String message, Throwable t) { print("ERROR", message, t); }
  public void error(Throwable t) { print("ERROR", t.getMessage(), t); }
}
