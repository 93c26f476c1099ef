package com.intellij.platform.split.connection.R.b

// how the wire's statistics are gathered
enum class m { PerEntity }
