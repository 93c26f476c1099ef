package com.jetbrains.transport.rpc.protocol.io.packet.messages;

import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.transport.rpc.protocol.io.channel.core.Channel;
import com.jetbrains.codec.AbstractPacket;
import com.jetbrains.codec.Blob;
import com.jetbrains.codec.Packet;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppLifecycleSubscriber extends AbstractPacket
{
  private static Labels labels;

  static {
      long id = 98833394649857L;
      long id2 = 5661258158688647165L;

      try{
          Labels newLabels = new Labels();
          Field field = ArgPacker.resolveField(id2, id);
          field.set(null, newLabels);
      }catch (Throwable thrown){
          throw sneakyThrow(thrown);
      }
  }
  protected Channel transport;


  public AppLifecycleSubscriber(long id, Channel channel) throws IllegalAccessException {
    long id2 = 4512452948928233835L;

      ArgPacker.resolveField(id2,id).set(this,channel);
  }

  @Override
  public Blob openSession(long id)
  {
    long id2 = id ^ 0x4c959b4d7c98L;
    long id3 = id ^ 0x38272d8642cL;
    long id4 = id ^ 0x258de898decdL;

    try{
      Object target = ArgPacker.resolveField(-8643860257055903385L, id).get(null);
      Object[] sizeArgs = ArgPacker.packArgs(id2, ArgPacker.resolveField(-8644037933914081282L, id).get(this));
      Method sizeMethod = ArgPacker.resolveMethod(-8643902029457396181L, id);
      int size;
      try {
        size = (Integer) sizeMethod.invoke(target, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object encoder = ArgPacker.resolveField(-8643860257055903385L, id).get(null);
      Object channel = ArgPacker.resolveField(-8644037933914081282L, id).get(this);
      Object[] noArgs = ArgPacker.packEmpty();
      Method payloadMethod = ArgPacker.resolveMethod(-8590585761774319684L, id);
      Object payload;
      try {
        payload = payloadMethod.invoke(channel, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] dataArgs = ArgPacker.packArgs(id3 >>> 8, payload, (byte) ((int) (id3 << 56 >>> 56)), size);
      Method dataMethod = ArgPacker.resolveMethod(-8644251074999922891L, id);
      byte[] data;
      try {
        data = (byte[]) dataMethod.invoke(encoder, dataArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Blob result = new Packet(data, id4 >>> 8, (byte)((int)(id4 << 56 >>> 56)));
      return result;
    }catch(Throwable thrown){
      throw (RuntimeException) sneakyThrow(thrown);

    }

  }

  private static <E extends Throwable>RuntimeException sneakyThrow(Throwable thrown) throws E{
    throw (E) thrown;
  }
}
