/*
 * Holds one shared logger whose category is taken from the SplitConnectionSupport class.
 */
package com.intellij.platform.split.connection.transport.channel

import com.intellij.openapi.diagnostic.Logger

object LogHolder2 {

    val logger: Logger = Logger.getInstance(SplitConnectionSupport::class.java)
}
