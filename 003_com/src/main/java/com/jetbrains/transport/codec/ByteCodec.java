package com.jetbrains.transport.codec;

import com.jetbrains.codeWithMe.model.ArgPacker;
import com.intellij.remote.event.errors.CryptoException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ByteCodec
{
  // reads a big-endian int
  public static int readInt(long id, byte[] bytes, int offset)
  {
    int value = bytes[offset] << 24 | (bytes[offset += 1] & 0xFF) << 16;
    StatusText.get();
    value = value | (bytes[(offset += 1)] & 0xFF) << 8 | bytes[(offset + 1)] & 0xFF;
    try {
      if ((id >= 0L) && ( com.intellij.ide.coroutines.SessionHolder.current()== null)) {
        StatusText.set("");
      }
      return value;
    } catch (CryptoException e) {
      throw passThrough(e);
    }
  }

  // writes a big-endian int
  public static void writeInt(int value, byte[] bytes, int offset)
  {
    bytes[offset] = ((byte)(value >>> 24));
    bytes[(offset += 1)] = ((byte)(value >>> 16));
    bytes[(offset += 1)] = ((byte)(value >>> 8));
    bytes[(offset + 1)] = ((byte)value);
  }

  public static long readLong(byte[] bytes, long key, int offset, byte keyByte) throws Throwable
  {
    long id = key << 8 | (long)keyByte << 56 >>> 56;
    long id2 = id ^ 0x2F7535557EA5L;

    Object[] highArgs = ArgPacker.packArgs(id2, bytes, offset);
    Method highMethod = ArgPacker.resolveMethod(-2052905745496319897L, id);
    int high;
    try {
      high = (Integer) highMethod.invoke(null, highArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    Object[] lowArgs = ArgPacker.packArgs(id2, bytes, offset + 4);
    Method lowMethod = ArgPacker.resolveMethod(-2052905745496319897L, id);
    int low;
    try {
      low = (Integer) lowMethod.invoke(null, lowArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }


    return (high & 0xffffffffL) << 32 | low & 0xffffffffL;
  }

  public static void writeLong(long value, byte[] bytes, int offset, long key, byte keyByte) throws Throwable
  {
    long id = key << 8 | (long)keyByte << 56 >>> 56;

    Object[] highArgs = ArgPacker.packArgs((int)(value >>> 32), bytes, offset);
    Method highMethod = ArgPacker.resolveMethod(3501070545578052816L, id);
    try{
        highMethod.invoke(null, highArgs);
      }catch(InvocationTargetException e){
    throw e.getTargetException();
      }

    Object[] lowArgs = ArgPacker.packArgs((int)(value & 0xffffffffL), bytes, offset + 4);
    Method lowMethod = ArgPacker.resolveMethod(3501070545578052816L, id);
    try{
        lowMethod.invoke(null, lowArgs);
      }catch(InvocationTargetException e){
    throw e.getTargetException();
      }
  }

  private static CryptoException passThrough(CryptoException e) { return e; }
}
