/*
 * Carries Packets over one DatagramSocket. send turns a Packet into a datagram and drops it
 * silently on any build or I/O error. receive blocks for one datagram, copies its payload into a
 * new Packet with the sender's address, and maps socket failures to the transport's exceptions.
 * The semaphore is lowered in the constructor and raised by each receive call.
 */
package com.intellij.udp.transport;

import com.intellij.comm.transport.Address;
import com.intellij.comm.transport.Channel;
import com.intellij.comm.transport.IoFailureException;
import com.intellij.comm.transport.Packet;
import com.intellij.comm.transport.SocketFailedException;
import com.intellij.ide.runtime.Trace;
import com.intellij.util.concurrency.Semaphore;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

// Channel over a datagram socket; waitFor() blocks until receive() has been entered once.
public class UdpChannel implements Channel {
  private final DatagramSocket socket;
  private final Semaphore semaphore = new Semaphore();
  public static int maxPacketSize = 10000;

  public UdpChannel(DatagramSocket socket) {
    this.socket = socket;
    semaphore.down();
  }

  public UdpChannel(DatagramSocket socket, int soTimeout) {
    this(socket);
    try {
      // Timeout is in milliseconds, 0 meaning no limit; if setting it fails, the socket keeps its
      // previous timeout.
      this.socket.setSoTimeout(soTimeout);
    } catch (SocketException ignore) {
    }
  }

  @Override
  public void send(Packet packet) {
    // The address must be a UdpAddress, or this cast throws ClassCastException.
    UdpAddress address = (UdpAddress)packet.getAddress();
    byte[] bytes = packet.getData();
    InetSocketAddress socketAddress = address.getSocketAddress();
    DatagramPacket pkt = null;
    // Any exception here leaves pkt null, so the packet is dropped without error.
    try {
      pkt = new DatagramPacket(bytes, bytes.length, socketAddress);
    } catch (Exception ignore) {
    }
    try {
      if (pkt != null) {
        try {
          socket.send(pkt);
        } catch (IOException ignore) {
        }
      }
    } catch (ReceiveTimeoutException e) {
      throw e;
    }
  }

  @Override
  public Packet receive(long timeout) throws SocketFailedException, IoFailureException {
    long key = timeout ^ 0x7bafc72c9f8cL;
    String reason = ReceiveTimeoutException.getReason();
    // Raised before blocking, so waiters are released even while this receive is still waiting.
    semaphore.up();
    // Datagrams longer than 10000 bytes are cut to fit this buffer.
    byte[] store = new byte[10000];
    DatagramPacket p = new DatagramPacket(store, store.length);
    try {
      socket.receive(p);
    }
    catch (SocketTimeoutException e) {
      throw new ReceiveTimeoutException();
    }
    catch (SocketException e) {
      throw new SocketFailedException();
    }
    catch (IOException e) {
      throw new IoFailureException();
    }
    // Copies only the bytes received, not the whole buffer.
    byte[] bytes = Arrays.copyOfRange(p.getData(), p.getOffset(), p.getOffset() + p.getLength());
    Address address = new UdpAddress((InetSocketAddress)p.getSocketAddress());
    Packet packet = new Packet(bytes, address, key);
    // Timeout 5 with a non-null reason returns at once; timeout 5 with a null reason sends "" to
    // Trace; timeout 0 sends the reason as it is.
    String state = reason;
    // a positive timeout with a reason already set skips Trace
    if (timeout > 0) {
      if (state != null) {
        return packet;
      }
      state = "";
    }
    Trace.setState(state);
    return packet;
  }

  @Override
  public void close() {
    socket.close();
  }

  @Override
  public void waitFor() {
    semaphore.waitFor();
  }

  @Override
  public Address getLocalAddress() {
    return new UdpAddress((InetSocketAddress)socket.getLocalSocketAddress());
  }
}
