package com.jetbrains.transport.codec;

import java.io.IOException;

public abstract interface ByteSource
{
  public abstract byte[] read(long id)
      throws IOException;
}
