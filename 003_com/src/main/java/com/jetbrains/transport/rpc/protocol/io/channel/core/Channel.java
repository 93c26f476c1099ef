package com.jetbrains.transport.rpc.protocol.io.channel.core;

// a transport channel that messages are read from
public interface Channel {
}
