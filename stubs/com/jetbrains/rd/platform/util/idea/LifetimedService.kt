// Stand-in for the rd platform's service base: a service with a lifetime that ends with the application.
package com.jetbrains.rd.platform.util.idea

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

abstract class LifetimedService {
  protected val serviceLifetime: LifetimeDefinition = LifetimeDefinition()

  open fun dispose() = serviceLifetime.terminate()
}
