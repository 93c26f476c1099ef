// Stand-in for the rd protocol's project-session model between the host and its client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

// the write-lock holders since the last report: each once, and in the order they took the lock;
// the lists are copied, as sending them to the client would
class WriteLockInfo(uniqueHolders: List<String>, holdersSequence: List<String>) {
  val uniqueHolders: List<String> = uniqueHolders.toList()
  val holdersSequence: List<String> = holdersSequence.toList()

  override fun equals(other: Any?) = other is WriteLockInfo && other.uniqueHolders == uniqueHolders && other.holdersSequence == holdersSequence

  override fun hashCode() = uniqueHolders.hashCode() * 31 + holdersSequence.hashCode()

  override fun toString() = "WriteLockInfo($uniqueHolders, $holdersSequence)"
}

class ProjectSessionModel {
  val writeLockAcquired: Signal<WriteLockInfo> = Signal()
}
