// Stand-in for the fleet kernel's rebase: the client's clock in a database.
package fleet.kernel.rebase

import com.jetbrains.rhizomedb.DbContext
import fleet.util.CompressedVectorClock

class VectorClock(private val clock: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(clock)
}

fun getClientClock(db: DbContext.DB): VectorClock? = db.clientClock
