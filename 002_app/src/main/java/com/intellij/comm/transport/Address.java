package com.intellij.comm.transport;

/** The address a packet comes from or goes to. */
public interface Address {
}
