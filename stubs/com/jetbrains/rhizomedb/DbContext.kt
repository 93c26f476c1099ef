// Stand-in for the rhizome database's context: the database bound to this thread, if any.
package com.jetbrains.rhizomedb

import fleet.kernel.rebase.VectorClock

object DbContext {
  class DB(val clientClock: VectorClock?)

  private val bound = ThreadLocal<DB?>()

  val current: DB? get() = bound.get()

  @JvmStatic
  fun isBound(): Boolean = bound.get() != null
}
