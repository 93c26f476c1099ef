package com.intellij.platform.split.connection.impl.transport

// a transport that connections are made over
interface BaseTransport
