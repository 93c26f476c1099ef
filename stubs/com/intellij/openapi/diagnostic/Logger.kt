// Stand-in for the host IDE platform's logger: prints to standard error.
package com.intellij.openapi.diagnostic

open class Logger(private val category: String) {
  open val isDebugEnabled: Boolean get() = System.getProperty("idea.log.debug") != null

  private fun print(level: String, message: String?, t: Throwable? = null) {
    System.err.println("$level [$category] ${message ?: ""}")
    t?.printStackTrace()
  }

  fun trace(message: String?) { if (isDebugEnabled) print("TRACE", message) }
  fun debug(message: String?) { if (isDebugEnabled) print("DEBUG", message) }
  fun info(message: String?) = print("INFO", message)
  fun warn(message: String?) = print("WARN", message)
  fun warn(message: String?, t: Throwable?) = print("WARN", message, t)
  fun error(message: String?) = print("ERROR", message)
  fun error(message: String?, t: Throwable?) = print("ERROR", message, t)
  fun error(t: Throwable) = print("ERROR", t.message, t)

  companion object {
    @JvmStatic
    fun getInstance(owner: Class<*>): Logger = Logger(owner.name)

    @JvmStatic
    fun getInstance(category: String): Logger = Logger(category)
  }
}

inline fun Logger.debug(lazyMessage: () -> String) {
  if (isDebugEnabled) debug(lazyMessage())
}

// Marks exceptions that steer control flow and are not errors.
interface ControlFlowException
