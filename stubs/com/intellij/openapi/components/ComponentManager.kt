// Stand-in for the host IDE platform's component manager: what holds services, and the error for a missing one.
package com.intellij.openapi.components

interface ComponentManager {
  fun <T : Any> getService(serviceClass: Class<T>): T
}

fun serviceNotFoundError(componentManager: ComponentManager, serviceClass: Class<*>): Throwable =
  IllegalStateException("no service ${serviceClass.name} in $componentManager")
