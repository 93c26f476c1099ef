package com.intellij.comm.transport;

/** Reading from the channel failed. */
public class IoFailureException extends Exception {
}
