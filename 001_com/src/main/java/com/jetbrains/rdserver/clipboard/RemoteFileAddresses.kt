package com.jetbrains.rdserver.clipboard

import com.jetbrains.codeWithMe.model.RemoteFileAddress
import java.nio.file.Path

// a path of the client's machine as the host addresses it: its file URI
fun toRemoteFileAddress(path: String): RemoteFileAddress = RemoteFileAddress(Path.of(path).toUri().toString())
