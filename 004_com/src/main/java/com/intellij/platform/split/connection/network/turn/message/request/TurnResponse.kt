/*
 * Wraps a TURN reply message with flags for success and for whether the request should be retried;
 * all three are set once at construction and only read afterwards.
 */
package com.intellij.platform.split.connection.network.turn.message.request

import org.ice4j.message.Message

class TurnResponse(message: Message, succeeded: Boolean, retryRequest: Boolean = false) {
    private val message: Message
    private val succeeded: Boolean
    /**
     * False unless the caller passes a value for it.
     */
    private val retryRequest: Boolean

    init {
        this.message = message
        this.succeeded = succeeded
        this.retryRequest = retryRequest
    }

    fun getMessage(): Message {
        return message
    }

    fun isSucceeded(): Boolean {
        return succeeded
    }

    fun getRetryRequest(): Boolean {
        return retryRequest
    }
}
