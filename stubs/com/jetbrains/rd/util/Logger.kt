// Stand-in for the rd protocol library's error logger: prints to standard error.
package com.jetbrains.rd.util

interface Logger {
  fun log(message: Any?, throwable: Throwable?)
}

object RdDefaultErrorLoggerHolder {
  val defaultErrorLogger: Logger = object : Logger {
    override fun log(message: Any?, throwable: Throwable?) {
      System.err.println("ERROR $message")
      throwable?.printStackTrace()
    }
  }
}

fun Logger.error(message: Any?, throwable: Throwable? = null) = log(message, throwable)
