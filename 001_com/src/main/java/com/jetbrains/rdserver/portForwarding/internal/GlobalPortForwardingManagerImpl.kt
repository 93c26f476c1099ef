package com.jetbrains.rdserver.portForwarding.internal

// the host's port-forwarding manager: one list of ports for all clients
class GlobalPortForwardingManagerImpl : PortForwardingManagerImpl()
