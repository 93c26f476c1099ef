package com.intellij.comm.transport;

/** A packet's bytes with the address it comes from or goes to. */
public class Packet {
  private final byte[] data;
  private final Address address;
  private final long key;

  public Packet(byte[] data, Address address, long key) {
    // The array is stored as given, and getData returns that same array, so changes to it change
    // the packet.
    this.data = data;
    this.address = address;
    this.key = key;
  }

  public byte[] getData() {
    return data;
  }

  public Address getAddress() {
    return address;
  }
}
