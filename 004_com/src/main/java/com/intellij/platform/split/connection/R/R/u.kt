package com.intellij.platform.split.connection.R.R

// an endpoint's connection status: whether a guest may join over it
interface u {
  fun k(): Boolean
}
