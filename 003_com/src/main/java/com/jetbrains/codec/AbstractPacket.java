package com.jetbrains.codec;

// a message that opens its session's packet
public abstract class AbstractPacket {
  /**
   * Declares plain Exception, so any checked failure may come out of it.
   */
  public abstract Blob openSession(long id) throws Exception;
}
