package com.jetbrains.thinclient.internal

// makes the internal status-bar indicator of the host's write locks
class ThinClientWriteLocksIndicatorFactory
