package com.intellij.ide.support.settings;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

class OptionFlags {


  OptionFlags(long seed, StatisticsEventLogger owner) {
    logger = owner;

    try {
      ArgPacker.resolveField(-1397986731607442724L, seed).setBoolean(this, false);
      ArgPacker.resolveField(-1398049017909250694L, seed).setBoolean(this, false);
      ArgPacker.resolveField(-1397828528333806359L, seed).setBoolean(this, false);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void setFlag(long seed, boolean value, byte part) {
    try {
      ArgPacker.resolveField(7568678869627760874L, seed << 8 | (long) part << 56 >>> 56).setBoolean(this, value);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void activate(long seed, byte part) {
    try {
      ArgPacker.resolveField(7500541121733639762L, seed << 8 | (long) part << 56 >>> 56).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void lock(long seed) {
    try {
      ArgPacker.resolveField(6828014007118272177L, seed).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Chains the given value and the three flags onto a builder and passes the resulting list on. */
  void refresh(long seed, boolean enabled, byte part) {
    try {
      long mixed = seed << 8 | (long) part << 56 >>> 56;
      long startKey = mixed ^ 0x261711fedeL;
      long startSeed = startKey >>> 8;
      int startPart = (int) (startKey << 56 >>> 56);
      long optionKey = mixed ^ 0x5d6779f05c9cL;
      long optionSeed = optionKey >>> 8;
      int optionPart = (int) (optionKey << 56 >>> 56);
      long listKey = mixed ^ 0x4301c52e7e9fL;
      long listSeed = listKey >>> 8;
      int listPart = (int) (listKey << 56 >>> 56);
      long publishKey = mixed ^ 0x7ffc1eddcfabL;

      Object source = ArgPacker.resolveField(-4412983781201976969L, mixed).get(this);
      Object[] startArgs = ArgPacker.packArgs(startSeed, (byte) startPart);
      Method start = ArgPacker.resolveMethod(-4264601592086879027L, mixed);
      Object builder;
      try {
        builder = start.invoke(source, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] enabledArgs = ArgPacker.packArgs(optionSeed, (byte) optionPart,
          ArgPacker.resolveField(-4231687475233419061L, mixed).get((Object) null), Boolean.valueOf(enabled));
      Method enabledOption = ArgPacker.resolveMethod(-4264680576784150564L, mixed);
      try {
        builder = enabledOption.invoke(builder, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] dirtyArgs = ArgPacker.packArgs(optionSeed, (byte) optionPart,
          ArgPacker.resolveField(-4416278705089532392L, mixed).get((Object) null),
          Boolean.valueOf(ArgPacker.resolveField(-4413192957484985212L, mixed).getBoolean(this)));
      Method dirtyOption = ArgPacker.resolveMethod(-4264680576784150564L, mixed);
      try {
        builder = dirtyOption.invoke(builder, dirtyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] activeArgs = ArgPacker.packArgs(optionSeed, (byte) optionPart,
          ArgPacker.resolveField(-4416217990610622776L, mixed).get((Object) null),
          Boolean.valueOf(ArgPacker.resolveField(-4413162832734889182L, mixed).getBoolean(this)));
      Method activeOption = ArgPacker.resolveMethod(-4264680576784150564L, mixed);
      try {
        builder = activeOption.invoke(builder, activeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] lockedArgs = ArgPacker.packArgs(optionSeed, (byte) optionPart,
          ArgPacker.resolveField(-4416183179726933228L, mixed).get((Object) null),
          Boolean.valueOf(ArgPacker.resolveField(-4413105120337753423L, mixed).getBoolean(this)));
      Method lockedOption = ArgPacker.resolveMethod(-4264680576784150564L, mixed);
      try {
        builder = lockedOption.invoke(builder, lockedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] listArgs = ArgPacker.packArgs(listSeed, (byte) listPart);
      Method toList = ArgPacker.resolveMethod(-4264492240677689685L, mixed);
      List list;
      try {
        list = (List) toList.invoke(builder, listArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] publishArgs = ArgPacker.packArgs(ArgPacker.resolveField(-4412935652952845293L, mixed).get((Object) null),
          list, publishKey);
      Method publish = ArgPacker.resolveMethod(-4264450137647296354L, mixed);
      try {
        publish.invoke((Object) null, publishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private boolean dirty;
  private boolean active;
  final StatisticsEventLogger logger;
  private boolean locked;
}
