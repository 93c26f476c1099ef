/*
 * Produces a file of a requested size through a suspendable call on the instance, handing the size
 * unchanged to FileTransferSimulation and returning the File it gives back; the companion also
 * builds one string when the class is initialized.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import java.io.File

internal class GenerateTransferFile(
    private val fileSize: Long
) {
    suspend operator fun invoke(): File {
        // Nothing here checks fileSize, so zero or negative values go straight to
        // generateTestFile.
        return FileTransferSimulation.generateTestFile(fileSize)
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
                            // The enclosing loop body runs once; index 8 wraps to case 1 like
                            // index 1, so both use 62 xor 81 = 111.
                            append(
                                (char.code xor (62 xor when (index % 7) {
                                    0 -> 104
                                    1 -> 81
                                    2 -> 76
                                    3 -> 123
                                    4 -> 124
                                    5 -> 82
                                    else -> 97
                                })).toChar()
                            )
                        }
                    } while (false)
                }.intern()
            }
        }
    }
}
