// Stand-in for the fleet kernel: its transactor and database, and the clocks of the replicas. No kernel runs here,
// so there is no database, no client clock and nothing to wait for.
package fleet.kernel

import com.jetbrains.rhizomedb.DbContext
import fleet.util.CompressedVectorClock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TimedOutWaitingForClockException(message: String) : RuntimeException(message)

class Transactor : AbstractCoroutineContextElement(Transactor) {
  companion object Key : CoroutineContext.Key<Transactor>
}

fun db(): DbContext.DB = DbContext.current ?: error("no database is bound")

// the kernel has seen every clock that reaches it here
suspend fun CompressedVectorClock.await() {}
