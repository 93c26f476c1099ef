package com.jetbrains.thinclient.connection.spi

// the thin client's application-wide services
object AppServices
