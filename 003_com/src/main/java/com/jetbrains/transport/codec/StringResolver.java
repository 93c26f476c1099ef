package com.jetbrains.transport.codec;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivilegedAction;

class StringResolver
  implements PrivilegedAction
{

  private static final String decodedName;
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    String decoded;
    // a string of one character gets its first character decoded before the length check
    boolean decodeNext = length == 1;
    for (;;)
    {
      if (decodeNext) {
        int key;
        switch (index % 7) {
          case 0: key = 72; break;
          case 1: key = 29; break;
          case 2: key = 6; break;
          case 3: key = 54; break;
          case 4: key = 3; break;
          case 5: key = 97; break;
          default: key = 23;
        }

        chars[index] = ((char)(chars[index] ^ (112 ^ key)));
        index++;
        decodeNext = false;
        continue;
      }
      if (length <= index) {
        decoded = new String(chars).intern();
        break;
      }
      decodeNext = true;
    }
    decodedName = decoded;
  }
  
  public  String resolveString(long id) throws Throwable
  {
    Object[] args = ArgPacker.packArgs(decodedName);
    Method method = ArgPacker.resolveMethod(-4950009441392135136L, id);

    try {
      return (String) method.invoke(null, args);
    }catch(InvocationTargetException e){
      throw e.getTargetException();
    }


  }

  @Override
  public Object run()
  {
      long key = 49548068977511L;
      try{
        Object[] args = ArgPacker.packArgs(key ^ 0x37890c0441e0L);
        Method method = ArgPacker.resolveMethod(-467362474485129293L, key);
        try {
          return ((String) method.invoke(this, args));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }catch (Throwable thrown) {
        throw (RuntimeException) sneakyThrow(thrown);
      }
  }

  private static <E extends Throwable>RuntimeException sneakyThrow(Throwable thrown) throws E{
    throw (E) thrown;
  }
}
