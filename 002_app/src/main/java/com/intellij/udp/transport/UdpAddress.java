/*
 * Wraps a UDP socket address as the transport's Address; getSocketAddress hands back the same
 * instance it was built with.
 */
package com.intellij.udp.transport;

import com.intellij.comm.transport.Address;

import java.net.InetSocketAddress;

/** A UDP socket address. */
public class UdpAddress implements Address {
  private final InetSocketAddress socketAddress;

  public UdpAddress(InetSocketAddress socketAddress) {
    this.socketAddress = socketAddress;
  }

  public InetSocketAddress getSocketAddress() {
    return socketAddress;
  }
}
