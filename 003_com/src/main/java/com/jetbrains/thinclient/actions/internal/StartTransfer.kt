/*
 * Starts a simulated file transfer by passing a stored name and size to the
 * FileTransferSimulationApi instance when invoked; the companion also builds one string when the
 * class is initialized.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi

internal class StartTransfer(
    private val fileName: String,
    private val fileSize: Long,
) {
    suspend operator fun invoke() {
        // Looked up on each invoke, not cached in a field.
        val api = FileTransferSimulationApi.getInstance()
        // Arguments go positionally: a fixed false, then fileName and fileSize exactly as given to
        // the constructor.
        api.launchTransfer(
            false,
            fileName,
            fileSize,
        )
    }
    companion object {
        private val errorMessage: String = decode()

        private fun rethrow(e: IllegalStateException): Nothing {
            throw e
        }

        // XOR-decodes the embedded string with a seed and a position-dependent key.
        private fun decode(): String {
            return "".toCharArray().let { source ->
                buildString {
                    do {
                        for ((index, char) in source.withIndex()) {
                            // Index 5 gives 28 xor 115 = 111; index 13 falls to the else branch,
                            // giving 28 xor 58 = 38.
                            append(
                                (char.code xor (28 xor when (index % 7) {
                                    0 -> 52
                                    1 -> 93
                                    2 -> 1
                                    3 -> 60
                                    4 -> 72
                                    5 -> 115
                                    else -> 58
                                })).toChar()
                            )
                        }
                    } while (false)
                }.intern()
            }
        }
    }
}
