// Stand-in for the fleet utility library: vector clocks and the context element that turns causality off.
package fleet.util

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.Serializable

// a vector clock as it travels: the counter of each replica
@Serializable
data class CompressedVectorClock(val clock: Map<String, Long>)

class WithoutCausalityContextElement : AbstractCoroutineContextElement(WithoutCausalityContextElement) {
  companion object Key : CoroutineContext.Key<WithoutCausalityContextElement>
}
