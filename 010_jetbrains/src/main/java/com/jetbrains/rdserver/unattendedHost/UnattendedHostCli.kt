package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import java.io.PrintWriter
import java.net.InetAddress
import org.apache.commons.cli.HelpFormatter
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options

// an option's value, and why it was guessed when the command line did not give it
data class OptionWithError(val value: String, val error: String? = null)

// the options of the starter's command line: the port and the address to listen on
fun buildNoLobbyStarterCliOptions(): Options = Options().apply {
  addOption(Option.builder("p").hasArg().argName("port").desc("the port to listen on").build())
  addOption(Option.builder("l").hasArg().argName("address").desc("the address to listen on").build())
}

/**
 * Writes the message and usage to standard error and returns exit code 1 with the message. It
 * returns; it does not exit the process.
 */
fun printHelpAndExitWithError(message: String, options: Options): CliResult {
  System.err.println(message)
  val writer = PrintWriter(System.err)
  HelpFormatter().printHelp(writer, HelpFormatter.DEFAULT_WIDTH, "<command> [options] [project path] [project link]", null,
                            options, HelpFormatter.DEFAULT_LEFT_PAD, HelpFormatter.DEFAULT_DESC_PAD, null)
  // PrintWriter buffers, and System.err is never closed here, so without a flush the usage text
  // could stay unwritten.
  writer.flush()
  return CliResult(1, message)
}

fun prettyPrintLinks(link: String, httpLink: String?, gatewayLink: String?, errors: List<String> = emptyList()) {
  // Null links are left out. Errors follow the links in the box.
  val lines = listOfNotNull(link, httpLink, gatewayLink) + errors
  // For example, lines "abc" and "hello" give width 5: borders of 9 stars and a row "* abc   *".
  val width = lines.maxOf { it.length }
  println("*".repeat(width + 4))
  lines.forEach { println("* " + it.padEnd(width) + " *") }
  println("*".repeat(width + 4))
}

// the address clients reach this machine by over ssh
fun getSshHostAddress(): String {
  val address = InetAddress.getLocalHost()
  // A loopback name is no use to clients on other machines, so it throws IllegalStateException.
  check(!address.isLoopbackAddress) { "the host name resolves to a loopback address" }
  return address.hostName
}

/**
 * A missing or blank user name throws rather than yielding an empty name.
 */
fun getUserName(): String = System.getProperty("user.name")?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("no user name")
