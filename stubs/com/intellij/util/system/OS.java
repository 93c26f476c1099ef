// Stand-in for the host IDE platform's operating-system kinds, with the current one.
package com.intellij.util.system;

public enum OS {
  Windows,
  macOS,
  Linux,
  FreeBSD,
  Other;

  public static final OS CURRENT = fromName(System.getProperty("os.name", ""));

  private static OS fromName(String name) {
    String lower = name.toLowerCase(java.util.Locale.ROOT);
    if (lower.startsWith("windows")) return Windows;
    if (lower.startsWith("mac")) return macOS;
    if (lower.startsWith("linux")) return Linux;
    if (lower.startsWith("freebsd")) return FreeBSD;
    return Other;
  }
}
