package com.jetbrains.rd.platform.codeWithMe.permissions

// what a client may do with run configurations
enum class RunAccessLevel { Disabled, FullAccess }
