package com.jetbrains.transport.rpc.protocol.io.packet.messages;

// the labels of the transport's messages
public class Labels {
}
