package com.intellij.ide.support.text;

import com.intellij.remote.event.errors.CryptoException;
import com.intellij.ide.coroutines.EntryDescription;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.remote.session.PluginStartupHandler;
import com.intellij.ide.R.pluginlist.Key2;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.Nullable;

class ReflectiveStringResolver extends PluginStartupHandler {

  ReflectiveStringResolver(long seed, Category category, String name, Item item, Key2 key, EntryDescription entry, String text) {
    super((seed ^ 0x5947476a1d0bL) >>> 8, category, name, item, key, entry, (byte) (int) ((seed ^ 0x5947476a1d0bL) << 56 >>> 56), text);
  }

  @Override
  @Nls
  public String describe(@Nullable long seed, @Nullable Item item) {
    try {
      long argsKey = seed ^ 0xf4812f3b1a0L;
      long messageKey = seed ^ 0x7d30dfc6dff6L;
      int mode = Item.mode();
      Item target = item;
      if (mode != 0) {
        if (target == null) {
          return null;
        }
        target = (Item) ArgPacker.resolveField(8873404968533062145L, seed).get((Object) null);
      }
      try {
        Object[] targetArgs = ArgPacker.packArgs(argsKey);
        Method targetGetter = ArgPacker.resolveMethod(8763527182425033752L, seed);
        String value;
        try {
          value = (String) targetGetter.invoke(target, targetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (mode == 0) {
          return value;
        }
        // The value of the given item must match the shared one.
        Object[] itemArgs = ArgPacker.packArgs(argsKey);
        Method itemGetter = ArgPacker.resolveMethod(8763527182425033752L, seed);
        String itemValue;
        try {
          itemValue = (String) itemGetter.invoke(item, itemArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!value.equals(itemValue)) {
          return null;
        }
        Object[] messageArgs = ArgPacker.packArgs(messageKey, statistics, new Object[0]);
        Method message = ArgPacker.resolveMethod(8759007361744674943L, seed);
        try {
          return (String) message.invoke((Object) null, messageArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (CryptoException e) {
        throw propagate(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Returns the exception unchanged so that it can be rethrown. */
  private static CryptoException propagate(CryptoException exception) {
    return exception;
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String statistics;

  // Decodes the obfuscated constant in place; the first character of a non-empty one is always processed.
  static {
    char[] chars = "".toCharArray();
    int index = 0;
    if (chars.length > 0) do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 84;
          break;
        case 1:
          mask = 27;
          break;
        case 2:
          mask = 46;
          break;
        case 3:
          mask = 113;
          break;
        case 4:
          mask = 34;
          break;
        case 5:
          mask = 83;
          break;
        default:
          mask = 81;
          break;
      }
      chars[index] = (char) (chars[index] ^ (80 ^ mask));
      index++;
    } while (index < chars.length);
    statistics = new String(chars).intern();
  }
}
