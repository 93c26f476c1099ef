package com.intellij.comm.transport;

/** Sends and receives packets. */
public interface Channel {
  void send(Packet packet);

  /**
   * The two exceptions tell a failed socket apart from a failed read.
   */
  Packet receive(long timeout) throws SocketFailedException, IoFailureException;

  void close();

  /** Waits until the channel has started receiving. */
  void waitFor();

  Address getLocalAddress();
}
