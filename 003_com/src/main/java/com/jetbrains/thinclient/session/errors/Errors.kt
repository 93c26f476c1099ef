package com.jetbrains.thinclient.session.errors

import com.intellij.platform.split.connection.b.t

// the host product has no descriptor on this client
class ProductDescriptorNotFoundException(val productInfo: t) : RuntimeException("no product descriptor for ${productInfo.R()}")

// the connection can't be made: it is not retried
class FatalConnectionException(message: String?) : RuntimeException(message)
