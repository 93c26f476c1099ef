// Stand-in for the rd platform's project lifetime: it lasts as long as the project is open.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

private val PROJECT_LIFETIME: Key<LifetimeDefinition> = Key.create("rd.project.lifetime")

@JvmName("lifetimeOf")
fun Project.getLifetime(): Lifetime = lifetime

/**
 * Nothing here terminates this definition, unlike rd's project lifetime, which ends when the
 * project closes.
 */
val Project.lifetime: Lifetime
  get() = synchronized(this) { getUserData(PROJECT_LIFETIME) ?: LifetimeDefinition().also { putUserData(PROJECT_LIFETIME, it) } }
