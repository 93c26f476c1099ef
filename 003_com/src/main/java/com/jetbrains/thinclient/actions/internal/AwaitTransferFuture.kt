/*
 * Lets a coroutine suspend until a given CompletableFuture finishes, by invoking the instance like
 * a function; the companion also builds one string when the class is initialized.
 */
package com.jetbrains.thinclient.actions.internal

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

internal class AwaitTransferFuture(
    private val future: CompletableFuture<Unit>
) {
    suspend operator fun invoke() {
        // Rethrows an exceptional completion here, and cancelling the waiting coroutine cancels
        // the future too.
        future.await()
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
                            // Each key is 95 xor a value picked by index % 7; index 9 gives 9 % 7
                            // = 2, so 95 xor 11 = 84.
                            append(
                                (char.code xor (95 xor when (index % 7) {
                                    0 -> 105
                                    1 -> 67
                                    2 -> 11
                                    3 -> 59
                                    4 -> 94
                                    5 -> 98
                                    else -> 94
                                })).toChar()
                            )
                        }
                    } while (false)
                }.intern()
            }
        }
    }
}
