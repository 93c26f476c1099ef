/*
 * Sealed contract for steps: a suspending execute action plus a text description.
 */
package com.jetbrains.thinclient.session.steps

sealed interface Step {
    suspend fun execute()

    fun describe(): String
}
