// Stand-in for the rd protocol library's scheduler: where the answers of calls are handled.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
