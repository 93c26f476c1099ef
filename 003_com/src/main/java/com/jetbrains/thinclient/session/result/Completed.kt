package com.jetbrains.thinclient.session.result

// the connection flow ran to its end
object Completed
