package com.intellij.platform.split.connection

// why the host turned a connection down
enum class ConnectionDeclineReason { GuestLimitReached, HostExit, OtherControllerLaunched, UserDeclined }
