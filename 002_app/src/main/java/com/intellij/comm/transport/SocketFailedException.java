package com.intellij.comm.transport;

/** The channel's socket failed or was closed. */
public class SocketFailedException extends Exception {
}
