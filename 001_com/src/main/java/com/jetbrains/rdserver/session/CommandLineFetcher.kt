/*
 * Returns the command line of the process at a fixed index in the current OS's process list.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rdserver.portForwarding.utils.ProcessInfoUtil

private class CommandLineFetcher(
    private val processIndex: Int,
) {
    suspend operator fun invoke(): String? =
        ProcessInfoUtil.getForCurrentOs()[processIndex].commandLine
}
