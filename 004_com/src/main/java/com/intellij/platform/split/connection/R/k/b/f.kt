package com.intellij.platform.split.connection.R.k.b

// what fetching an endpoint's status gives: whether a guest may join over it
typealias f = Boolean
