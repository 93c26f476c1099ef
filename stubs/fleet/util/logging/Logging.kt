// Stand-in for the fleet logging library: a logger that prints, its messages built only when they are printed.
package fleet.util.logging

class KLogger(val name: String) {
  val isTraceEnabled: Boolean get() = System.getProperty("idea.log.debug") != null

  inline fun trace(message: () -> Any?) {
    if (isTraceEnabled) System.err.println("TRACE $name: ${message()}")
  }

  inline fun warn(error: Throwable, message: () -> Any?) {
    System.err.println("WARN $name: ${message()}: $error")
  }
}

object KLoggers {
  inline fun <reified T> logger(): KLogger = KLogger(T::class.java.name)
}
