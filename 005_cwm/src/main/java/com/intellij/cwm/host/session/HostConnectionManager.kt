package com.intellij.cwm.host.session

// the host side of the clients' connections
interface HostConnectionManager
