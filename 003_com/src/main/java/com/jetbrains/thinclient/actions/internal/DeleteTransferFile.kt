/*
 * Deletes one file through a suspendable call made on the instance; the companion also builds one
 * string when the class is initialized.
 */
package com.jetbrains.thinclient.actions.internal

import java.io.File

internal class DeleteTransferFile(
    private val file: File
) {
    suspend operator fun invoke() {
        // File.delete returns false rather than throwing when the file is missing or cannot be
        // removed, so invoke returns normally either way; a directory is removed only when it is
        // empty.
        file.delete()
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
                            // Index 3 gives key 65 xor 83 = 18; index 7 wraps to case 0, giving 65
                            // xor 42 = 107.
                            append(
                                (char.code xor (65 xor when (index % 7) {
                                    0 -> 42
                                    1 -> 11
                                    2 -> 99
                                    3 -> 83
                                    4 -> 40
                                    5 -> 43
                                    else -> 46
                                })).toChar()
                            )
                        }
                    } while (false)
                }.intern()
            }
        }
    }
}
