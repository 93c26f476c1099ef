/*
 * Exposes one shared logger, registered under MarkerService's class, through a getter named
 * getLogger for Java callers.
 */
package com.jetbrains.thinclient.session.Marker

import com.intellij.openapi.diagnostic.Logger

private val logger: Logger = Logger.getInstance(MarkerService::class.java)

@JvmName("getLogger")
fun getLogger(): Logger {
    return logger
}
