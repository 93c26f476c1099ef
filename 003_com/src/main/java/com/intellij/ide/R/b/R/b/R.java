package com.intellij.ide.R.b.R.b;

import com.intellij.ide.R.b.R.B;
import com.intellij.ide.R.b.R.Q;
import com.intellij.ide.R.b.R.W;
import com.intellij.ide.R.b.R.b4;
import com.intellij.ide.R.b.R.b5;
import com.intellij.ide.R.b.R.bK;
import com.intellij.ide.R.b.R.bM;
import com.intellij.ide.R.b.R.bX;
import com.intellij.ide.R.b.R.bZ;
import com.intellij.ide.R.b.R.bh;
import com.intellij.ide.R.license.R.CodeWithMeModel;
import com.intellij.ide.R.pluginlist.CardContext;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class R<M extends b4> implements b4 {
  protected final M delegate;

  private static com.intellij.ide.R.T[] threadStates;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Splits the packed data into length-prefixed chunks and unmasks each chunk into encodedStrings.
  static {
    String[] strings = new String[4];
    int count = 0;
    com.intellij.ide.R.T[] states = new com.intellij.ide.R.T[2];
    String data = "";
    int dataLength = "".length();
    char chunkLength = '*';
    int position = -1;
    setThreadStates(states);
    int chunkKey = 97;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, Math.min(position + chunkLength, data.length())).toCharArray();
      int index = 0;
      if (chars.length > 0) do {
        int mask;
        switch (index % 7) {
          case 0: mask = 100; break;
          case 1: mask = 13; break;
          case 2: mask = 71; break;
          case 3: mask = 102; break;
          case 4: mask = 105; break;
          case 5: mask = 94; break;
          default: mask = 69; break;
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      // the second part starts with its own chunk length and key
      lastPart = true;
      data = "";
      dataLength = "".length();
      chunkLength = '\t';
      position = -1;
      chunkKey = 74;
    }
    encodedStrings = strings;
    decodedStrings = new String[4];
  }

  protected R(M delegate) {
    this.delegate = delegate;
  }

  public b4 getRemoteChild(long methodId, byte initFlag) {
    try {
      return (b4) ArgPacker.resolveField(5527035085361543467L, (methodId << 8) | ((long) initFlag << 56) >>> 56).get(this);
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Nullable
  protected ActionEvent getCurrentActionEvent(long key) {
    AWTEvent event = EventQueue.getCurrentEvent();
    if (!(event instanceof ActionEvent)) {
      return null;
    }
    return (ActionEvent) event;
  }

  @Override
  @NotNull
  public CardContext b(long methodId) {
    try {
      long hiddenId = methodId ^ 0L;
      Object target = ArgPacker.resolveField(1196977644167636228L, methodId).get(this);
      Object[] args = ArgPacker.pack(hiddenId);
      Method method = ArgPacker.resolveMethod(1726924162969215251L, methodId);
      CardContext result;
      try {
        result = (CardContext) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (methodId > 0L && result == null) {
        Object[] reportArgs = ArgPacker.pack(0);
        Method report = ArgPacker.resolveMethod(1223707763500669724L, methodId);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      return result;
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @NotNull
  protected com.intellij.ide.R.R.k resolveEnumState(long methodId, byte initFlag) {
    try {
      long compositeId = (methodId << 8) | ((long) initFlag << 56) >>> 56;
      long hiddenId = compositeId ^ 0xeb576d88af7L;
      com.intellij.ide.R.R.k state;
      int[] switchMap = (int[]) ArgPacker.resolveField(-7346341988804691153L, compositeId).get(null);
      Object[] args = ArgPacker.pack(hiddenId);
      Method method = ArgPacker.resolveMethod(-7346253549107630823L, compositeId);
      CardContext status;
      try {
        status = (CardContext) method.invoke(this, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      switch (switchMap[status.ordinal()]) {
        case 1:
          state = (com.intellij.ide.R.R.k) ArgPacker.resolveField(-7109264684651498784L, compositeId).get(null);
          break;
        case 2:
          state = (com.intellij.ide.R.R.k) ArgPacker.resolveField(-7159414880673467089L, compositeId).get(null);
          break;
        default:
          throw new MatchException(null, null);
      }
      if (initFlag < 0 && state == null) {
        Object[] reportArgs = ArgPacker.pack(1);
        Method report = ArgPacker.resolveMethod(-7346368183546097173L, compositeId);
        try {
          report.invoke(null, reportArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      return state;
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Nullable
  public com.intellij.ide.R.R.i invokeStaticFactory(long factoryId, byte typeId) {
    try {
      long compositeId = (factoryId << 8) | ((long) typeId << 56) >>> 56;
      Object[] args = ArgPacker.pack(ArgPacker.resolveField(2606394190029197747L, compositeId).get(this), compositeId ^ 0x10a673d9ab66L);
      Method method = ArgPacker.resolveMethod(2599841070661124816L, compositeId);
      try {
        return (com.intellij.ide.R.R.i) method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Nullable
  protected static com.intellij.ide.R.R.i wrapRemoteObject(@Nullable b4 remoteObject, long fallbackId) {
    try {
      long markerId = fallbackId ^ 0x33c2d98071aaL;
      long modeId = markerId >>> 8;
      int headerPart = (int) (markerId << 56 >>> 56);
      long hiddenId = fallbackId ^ 0L;
      if (remoteObject instanceof b5) {
        return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8132018571265168736L, fallbackId).get(null);
      }
      boolean matches = remoteObject instanceof bZ;
      if (fallbackId >= 0L) {
        if (matches) {
          return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8508783784439861699L, fallbackId).get(null);
        }
        matches = remoteObject instanceof bK;
      }
      if (fallbackId >= 0L) {
        if (matches) {
          return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8508700137627616406L, fallbackId).get(null);
        }
        matches = remoteObject instanceof com.intellij.ide.R.b.R.f;
      }
      if (fallbackId > 0L) {
        if (matches) {
          return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8508700137627616406L, fallbackId).get(null);
        }
        matches = remoteObject instanceof CodeWithMeModel;
      }
      if (fallbackId > 0L) {
        if (matches) {
          return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8132214764868532305L, fallbackId).get(null);
        }
        matches = remoteObject instanceof B;
      }
      if (fallbackId >= 0L) {
        if (matches) {
          return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8508566956636365107L, fallbackId).get(null);
        }
        matches = remoteObject instanceof bh;
      }
      if (fallbackId > 0L) {
        if (matches) {
          return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8132050260525389694L, fallbackId).get(null);
        }
        matches = remoteObject instanceof bX;
      }
      if (fallbackId >= 0L) {
        if (matches) {
          return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8615115556049468804L, fallbackId).get(null);
        }
        matches = remoteObject instanceof Q;
      }
      if (fallbackId >= 0L) {
        if (matches) {
          return (com.intellij.ide.R.R.i) ArgPacker.resolveField(-8615115556049468804L, fallbackId).get(null);
        }
        matches = remoteObject instanceof W;
      }
      if (fallbackId > 0L) {
        if (matches) {
          Object[] args = ArgPacker.pack(modeId, (byte) headerPart, ArgPacker.resolveField(-8551636910903589695L, fallbackId).get(null));
          Method method = ArgPacker.resolveMethod(-8523907084804273268L, fallbackId);
          Object child;
          try {
            child = method.invoke(remoteObject, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] wrapArgs = ArgPacker.pack((b4) child, hiddenId);
          Method wrapMethod = ArgPacker.resolveMethod(-8110300082464364106L, fallbackId);
          try {
            return (com.intellij.ide.R.R.i) wrapMethod.invoke(null, wrapArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        matches = remoteObject instanceof com.intellij.ide.R.b.R.i;
      }
      if (matches) {
        Object[] args = ArgPacker.pack(modeId, (byte) headerPart, ArgPacker.resolveField(-8581606521593263803L, fallbackId).get(null));
        Method method = ArgPacker.resolveMethod(-8523907084804273268L, fallbackId);
        Object child;
        try {
          child = method.invoke(remoteObject, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] wrapArgs = ArgPacker.pack((b4) child, hiddenId);
        Method wrapMethod = ArgPacker.resolveMethod(-8110300082464364106L, fallbackId);
        try {
          return (com.intellij.ide.R.R.i) wrapMethod.invoke(null, wrapArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object object = remoteObject;
      if (fallbackId < 0L) {
        return (com.intellij.ide.R.R.i) object;
      }
      if (!(object instanceof com.intellij.ide.R.b.R.D)) {
        return null;
      }
      Object[] args = ArgPacker.pack(modeId, (byte) headerPart, ArgPacker.resolveField(-8555373318080524634L, fallbackId).get(null));
      Method method = ArgPacker.resolveMethod(-8523907084804273268L, fallbackId);
      Object child;
      try {
        child = method.invoke(remoteObject, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      object = (b4) child;
      Object[] wrapArgs = ArgPacker.pack(object, hiddenId);
      Method wrapMethod = ArgPacker.resolveMethod(-8110300082464364106L, fallbackId);
      try {
        object = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return (com.intellij.ide.R.R.i) object;
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public void b(com.intellij.ide.R.b.R.t property, Object value, long methodId) {
    try {
      long hiddenId = methodId ^ 0L;
      Object target = ArgPacker.resolveField(6972667409908520283L, methodId).get(this);
      Object[] args = ArgPacker.pack(property, value, hiddenId);
      Method method = ArgPacker.resolveMethod(7365295864310437100L, methodId);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public Object b(long methodId, byte initFlag, com.intellij.ide.R.b.R.t value) {
    try {
      long compositeId = (methodId << 8) | ((long) initFlag << 56) >>> 56;
      long hiddenId = compositeId ^ 0L;
      long modeId = hiddenId >>> 8;
      int headerPart2 = (int) (hiddenId << 56 >>> 56);
      Object target = ArgPacker.resolveField(-78840686168978561L, compositeId).get(this);
      Object[] args = ArgPacker.pack(modeId, (byte) headerPart2, value);
      Method method = ArgPacker.resolveMethod(-567791755310777818L, compositeId);
      try {
        return method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public bM b(com.intellij.ide.R.b.R.t remoteResult, long methodId, com.intellij.ide.R.b.R.t context,
              Function fn) {
    try {
      long hiddenId = methodId ^ 0L;
      Object target = ArgPacker.resolveField(7096784848020461540L, methodId).get(this);
      Object[] args = ArgPacker.pack(remoteResult, hiddenId, context, fn);
      Method method = ArgPacker.resolveMethod(7069090804035887538L, methodId);
      try {
        return (bM) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public bM b(com.intellij.ide.R.b.R.t remoteResult, long methodId, com.intellij.ide.R.b.R.t context,
              com.intellij.ide.R.b.R.t scope, BiFunction fn) {
    try {
      long hiddenId = methodId ^ 0L;
      Object target = ArgPacker.resolveField(1259204301490627809L, methodId).get(this);
      Object[] args = ArgPacker.pack(remoteResult, hiddenId, context, scope, fn);
      Method method = ArgPacker.resolveMethod(1233793273281590240L, methodId);
      try {
        return (bM) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public bM b(com.intellij.ide.R.b.R.t remoteResult, long methodId, Consumer callback) {
    try {
      long hiddenId = methodId ^ 0L;
      Object target = ArgPacker.resolveField(1231153599932933261L, methodId).get(this);
      Object[] args = ArgPacker.pack(remoteResult, hiddenId, callback);
      Method method = ArgPacker.resolveMethod(1724719498646609079L, methodId);
      try {
        return (bM) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public bM b(com.intellij.ide.R.b.R.t remoteResult, com.intellij.ide.R.b.R.t context, long methodId,
              Consumer action) {
    try {
      long hiddenId = methodId ^ 0L;
      Object target = ArgPacker.resolveField(-6532871700215852850L, methodId).get(this);
      Object[] args = ArgPacker.pack(remoteResult, context, hiddenId, action);
      Method method = ArgPacker.resolveMethod(-6678033775455844086L, methodId);
      try {
        return (bM) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  private static void throwIllegalStateFor(int result) {
    long key = 131933939955557L;
    String format = decodeString(-1134541920 - 15319, 1134541920 + 14735, (int) key);
    Object[] args = new Object[2];
    args[0] = decodeString(-1134541920 - 15320, -1134541920 - -13058, (int) key);
    if (result == 1) {
      args[1] = decodeString(-1134541920 - 15318, -1134541920 - 13688, (int) key);
    } else {
      args[1] = decodeString(-1134541920 - 15317, -1134541920 - 6922, (int) key);
    }
    throw new IllegalStateException(String.format(format, args));
  }

  public static void setThreadStates(com.intellij.ide.R.T[] states) {
    R.threadStates = states;
  }

  public static com.intellij.ide.R.T[] getThreadStates() {
    return threadStates;
  }

  // Decodes and caches one of the packed strings; the slot comes from slotKey and mask, the cipher key from key and mask.
  private static String decodeString(int slotKey, int key, int mask) {
    int hash = (slotKey ^ mask ^ 0xfffff0ac) & 0xffff;

    if (decodedStrings[hash] == null) {
      char[] chars = encodedStrings[hash].toCharArray();

      int seed;
      switch (chars[0] & 0xff) {
        case 0: seed = 144; break;
        case 1: seed = 69; break;
        case 2: seed = 27; break;
        case 3: seed = 88; break;
        case 4: seed = 83; break;
        case 5: seed = 190; break;
        case 6: seed = 122; break;
        case 7: seed = 141; break;
        case 8: seed = 84; break;
        case 9: seed = 132; break;
        case 10: seed = 133; break;
        case 11: seed = 41; break;
        case 12: seed = 217; break;
        case 13: seed = 5; break;
        case 14: seed = 36; break;
        case 15: seed = 112; break;
        case 16: seed = 206; break;
        case 17: seed = 246; break;
        case 18: seed = 50; break;
        case 19: seed = 34; break;
        case 20: seed = 102; break;
        case 21: seed = 0; break;
        case 22: seed = 114; break;
        case 23: seed = 78; break;
        case 24: seed = 3; break;
        case 25: seed = 251; break;
        case 26: seed = 154; break;
        case 27: seed = 214; break;
        case 28: seed = 198; break;
        case 29: seed = 230; break;
        case 30: seed = 118; break;
        case 31: seed = 98; break;
        case 32: seed = 101; break;
        case 33: seed = 172; break;
        case 34: seed = 129; break;
        case 35: seed = 162; break;
        case 36: seed = 61; break;
        case 37: seed = 164; break;
        case 38: seed = 7; break;
        case 39: seed = 31; break;
        case 40: seed = 44; break;
        case 41: seed = 150; break;
        case 42: seed = 178; break;
        case 43: seed = 109; break;
        case 44: seed = 37; break;
        case 45: seed = 221; break;
        case 46: seed = 249; break;
        case 47: seed = 143; break;
        case 48: seed = 12; break;
        case 49: seed = 13; break;
        case 50: seed = 227; break;
        case 51: seed = 157; break;
        case 52: seed = 99; break;
        case 53: seed = 66; break;
        case 54: seed = 243; break;
        case 55: seed = 163; break;
        case 56: seed = 193; break;
        case 57: seed = 86; break;
        case 58: seed = 209; break;
        case 59: seed = 15; break;
        case 60: seed = 59; break;
        case 61: seed = 53; break;
        case 62: seed = 124; break;
        case 63: seed = 158; break;
        case 64: seed = 38; break;
        case 65: seed = 205; break;
        case 66: seed = 194; break;
        case 67: seed = 135; break;
        case 68: seed = 255; break;
        case 69: seed = 127; break;
        case 70: seed = 219; break;
        case 71: seed = 20; break;
        case 72: seed = 107; break;
        case 73: seed = 48; break;
        case 74: seed = 25; break;
        case 75: seed = 28; break;
        case 76: seed = 240; break;
        case 77: seed = 248; break;
        case 78: seed = 119; break;
        case 79: seed = 169; break;
        case 80: seed = 87; break;
        case 81: seed = 199; break;
        case 82: seed = 90; break;
        case 83: seed = 215; break;
        case 84: seed = 207; break;
        case 85: seed = 151; break;
        case 86: seed = 43; break;
        case 87: seed = 10; break;
        case 88: seed = 100; break;
        case 89: seed = 156; break;
        case 90: seed = 166; break;
        case 91: seed = 62; break;
        case 92: seed = 218; break;
        case 93: seed = 45; break;
        case 94: seed = 231; break;
        case 95: seed = 67; break;
        case 96: seed = 92; break;
        case 97: seed = 147; break;
        case 98: seed = 40; break;
        case 99: seed = 17; break;
        case 100: seed = 247; break;
        case 101: seed = 224; break;
        case 102: seed = 191; break;
        case 103: seed = 24; break;
        case 104: seed = 165; break;
        case 105: seed = 130; break;
        case 106: seed = 123; break;
        case 107: seed = 225; break;
        case 108: seed = 183; break;
        case 109: seed = 126; break;
        case 110: seed = 95; break;
        case 111: seed = 65; break;
        case 112: seed = 211; break;
        case 113: seed = 177; break;
        case 114: seed = 52; break;
        case 115: seed = 77; break;
        case 116: seed = 212; break;
        case 117: seed = 232; break;
        case 118: seed = 96; break;
        case 119: seed = 60; break;
        case 120: seed = 250; break;
        case 121: seed = 79; break;
        case 122: seed = 188; break;
        case 123: seed = 242; break;
        case 124: seed = 253; break;
        case 125: seed = 155; break;
        case 126: seed = 241; break;
        case 127: seed = 21; break;
        case 128: seed = 171; break;
        case 129: seed = 200; break;
        case 130: seed = 170; break;
        case 131: seed = 55; break;
        case 132: seed = 189; break;
        case 133: seed = 187; break;
        case 134: seed = 64; break;
        case 135: seed = 105; break;
        case 136: seed = 161; break;
        case 137: seed = 196; break;
        case 138: seed = 203; break;
        case 139: seed = 97; break;
        case 140: seed = 103; break;
        case 141: seed = 153; break;
        case 142: seed = 213; break;
        case 143: seed = 94; break;
        case 144: seed = 252; break;
        case 145: seed = 237; break;
        case 146: seed = 76; break;
        case 147: seed = 137; break;
        case 148: seed = 14; break;
        case 149: seed = 1; break;
        case 150: seed = 226; break;
        case 151: seed = 176; break;
        case 152: seed = 108; break;
        case 153: seed = 184; break;
        case 154: seed = 89; break;
        case 155: seed = 167; break;
        case 156: seed = 46; break;
        case 157: seed = 70; break;
        case 158: seed = 71; break;
        case 159: seed = 8; break;
        case 160: seed = 142; break;
        case 161: seed = 74; break;
        case 162: seed = 145; break;
        case 163: seed = 236; break;
        case 164: seed = 73; break;
        case 165: seed = 201; break;
        case 166: seed = 238; break;
        case 167: seed = 91; break;
        case 168: seed = 93; break;
        case 169: seed = 233; break;
        case 170: seed = 228; break;
        case 171: seed = 54; break;
        case 172: seed = 146; break;
        case 173: seed = 197; break;
        case 174: seed = 11; break;
        case 175: seed = 134; break;
        case 176: seed = 180; break;
        case 177: seed = 75; break;
        case 178: seed = 139; break;
        case 179: seed = 85; break;
        case 180: seed = 23; break;
        case 181: seed = 174; break;
        case 182: seed = 223; break;
        case 183: seed = 210; break;
        case 184: seed = 220; break;
        case 185: seed = 159; break;
        case 186: seed = 202; break;
        case 187: seed = 239; break;
        case 188: seed = 72; break;
        case 189: seed = 22; break;
        case 190: seed = 128; break;
        case 191: seed = 63; break;
        case 192: seed = 186; break;
        case 193: seed = 148; break;
        case 194: seed = 110; break;
        case 195: seed = 204; break;
        case 196: seed = 18; break;
        case 197: seed = 49; break;
        case 198: seed = 245; break;
        case 199: seed = 229; break;
        case 200: seed = 234; break;
        case 201: seed = 182; break;
        case 202: seed = 181; break;
        case 203: seed = 33; break;
        case 204: seed = 254; break;
        case 205: seed = 58; break;
        case 206: seed = 131; break;
        case 207: seed = 6; break;
        case 208: seed = 136; break;
        case 209: seed = 208; break;
        case 210: seed = 82; break;
        case 211: seed = 19; break;
        case 212: seed = 29; break;
        case 213: seed = 56; break;
        case 214: seed = 16; break;
        case 215: seed = 30; break;
        case 216: seed = 35; break;
        case 217: seed = 106; break;
        case 218: seed = 149; break;
        case 219: seed = 68; break;
        case 220: seed = 168; break;
        case 221: seed = 32; break;
        case 222: seed = 152; break;
        case 223: seed = 51; break;
        case 224: seed = 115; break;
        case 225: seed = 179; break;
        case 226: seed = 222; break;
        case 227: seed = 173; break;
        case 228: seed = 26; break;
        case 229: seed = 81; break;
        case 230: seed = 192; break;
        case 231: seed = 111; break;
        case 232: seed = 216; break;
        case 233: seed = 104; break;
        case 234: seed = 57; break;
        case 235: seed = 2; break;
        case 236: seed = 47; break;
        case 237: seed = 244; break;
        case 238: seed = 116; break;
        case 239: seed = 42; break;
        case 240: seed = 113; break;
        case 241: seed = 140; break;
        case 242: seed = 120; break;
        case 243: seed = 185; break;
        case 244: seed = 117; break;
        case 245: seed = 80; break;
        case 246: seed = 121; break;
        case 247: seed = 9; break;
        case 248: seed = 138; break;
        case 249: seed = 235; break;
        case 250: seed = 160; break;
        case 251: seed = 175; break;
        case 252: seed = 125; break;
        case 253: seed = 39; break;
        case 254: seed = 195; break;
        default: seed = 4; break;
      }

      int mixed = key ^ mask;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) evenKey += 256;
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) oddKey += 256;

      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      decodedStrings[hash] = new String(chars).intern();
    }

    return decodedStrings[hash];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
