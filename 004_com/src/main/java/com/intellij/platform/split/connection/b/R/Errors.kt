package com.intellij.platform.split.connection.b.R

// the connection failed for good: it is not retried
class k(message: String?) : RuntimeException(message)

// the connection failed for now: it is retried
class R(message: String?) : RuntimeException(message)
