// Stand-in for the rd protocol library's task result: a value, a cancellation or a failure.
package com.jetbrains.rd.framework

sealed class RdTaskResult<out T> {
  class Success<T>(val value: T) : RdTaskResult<T>()

  class Cancelled<T> : RdTaskResult<T>()

  class Fault<T>(val error: Throwable) : RdTaskResult<T>()
}
