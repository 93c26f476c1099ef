/*
 * Holds one shared logger, named after the ClientInfo class rather than this object.
 */
package com.jetbrains.rdserver.session

import com.intellij.openapi.diagnostic.Logger

object ServerLog {
    val logger: Logger = Logger.getInstance(ClientInfo::class.java)
}
