// Stand-in for the host IDE platform's command-line result: an exit code and a message.
package com.intellij.ide;

public record CliResult(int exitCode, String message) {
  public static final CliResult OK = new CliResult(0, null);
}
