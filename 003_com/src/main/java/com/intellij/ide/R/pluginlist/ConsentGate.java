package com.intellij.ide.R.pluginlist;

import com.intellij.ide.gdpr.localConsents.LocalConsentOptions;
import com.intellij.ide.gdpr.trace.TraceConsentManager;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.ide.coroutines.ClientRef;
import com.intellij.ide.product.ConnectionOwner;
import com.intellij.ide.product.ItemList;
import com.intellij.ide.R.R.EventFilter;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.shared.status.ClientStatus;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

import com.jetbrains.codeWithMe.model.ArgPacker;

public final class ConsentGate {
  @NotNull
  public static final ItemList DEFAULT_ITEM;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    try {
      long key = 23769996560175L;
      long itemKey = key ^ 0x47d3816142beL;
      String[] strings = new String[26];
      int count = 0;
      String packed = "";
      int packedLength = ""
                  .length();
      char chunkLength = '\u0004';
      int position = -1;
      int xorKey = 81;
      boolean lastBatch = false;
      // Two packed batches; each chunk is followed by the length of the next one.
      while (true) {
        position++;
        char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
        int index = 0;
        if (chars.length > 0) do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 90;
              break;
            case 1:
              mask = 43;
              break;
            case 2:
              mask = 110;
              break;
            case 3:
              mask = 1;
              break;
            case 4:
              mask = 79;
              break;
            case 5:
              mask = 120;
              break;
            default:
              mask = 109;
              break;
          }
          chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
          index++;
        } while (index < chars.length);
        strings[count++] = new String(chars).intern();
        if ((position += chunkLength) < packedLength) {
          chunkLength = packed.charAt(position);
          continue;
        }
        if (lastBatch) {
          break;
        }
        lastBatch = true;
        packed = "";
        packedLength = ""
                   .length();
        chunkLength = '\u0018';
        position = -1;
        xorKey = 56;
      }
      encodedStrings = strings;
      decodedStrings = new String[26];
      Object[] itemArgs = ArgPacker.pack(decodeString(1647549900 - 7038, -1647549900 - 22806, (int) key),
          decodeString(1647549900 - 7051, 1647549900 + 19259, (int) key), itemKey);
      Method itemFactory = ArgPacker.resolveMethod(-8793024413923392902L, key);
      ItemList defaultItem;
      try {
        defaultItem = (ItemList) itemFactory.invoke(null, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      DEFAULT_ITEM = defaultItem;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void showSessionDialog(ActionLock actionLock, long key) {
    try {
      long lockKey = key ^ 0x29fa0d87dd0cL;
      long lockKeyHigh = lockKey >>> 8;
      int lockKeyLow = (int) (lockKey << 56 >>> 56);
      long showKey = key ^ 0x7f530689ad9bL;
      long releaseKey = key ^ 0x34123456c35eL;
      Object[] lockArgs = ArgPacker.pack(lockKeyHigh, (byte) lockKeyLow);
      Method lockMethod = ArgPacker.resolveMethod(-4569276163428830167L, key);
      try {
        lockMethod.invoke(null, lockArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        String expected = decodeString(-56229030 - 16132, -56229030 - 20179, (int) key);
        Object[] propertyArgs = ArgPacker.pack(decodeString(-56229030 - 16131, -56229030 - 27595, (int) key));
        Method propertyMethod = ArgPacker.resolveMethod(-4541567807924433001L, key);
        String actual;
        try {
          actual = (String) propertyMethod.invoke(null, propertyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object dialogs = expected.equalsIgnoreCase(actual) ? new SessionDialogs() : new FallbackSessionDialogs();
        Object[] showArgs = ArgPacker.pack(actionLock, showKey);
        Method showMethod = ArgPacker.resolveMethod(-4331118379267002677L, key);
        try {
          showMethod.invoke(dialogs, showArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        Object[] holderArgs = ArgPacker.pack(lockKeyHigh, (byte) lockKeyLow);
        Method holderMethod = ArgPacker.resolveMethod(-4569276163428830167L, key);
        Object lock;
        try {
          lock = holderMethod.invoke(null, holderArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] releaseArgs = ArgPacker.pack(releaseKey);
        Method releaseMethod = ArgPacker.resolveMethod(-4569045879155011201L, key);
        try {
          releaseMethod.invoke(lock, releaseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static boolean hasVisibleFrame(long key) {
    Window[] windows = Window.getWindows();
    for (Window window : windows) {
      if (window instanceof Frame && window.isVisible()) {
        return true;
      }
    }
    return false;
  }

  public static boolean isInitialStartPending(long key) {
    CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
    if (isInitialStart == null) {
      return false;
    }
    return !isInitialStart.isCompleted();
  }

  public static boolean isDefaultItem(@NotNull long key, @NotNull ItemList item) {
    try {
      Object defaultItem = ArgPacker.resolveField(-3113810171085939640L, key).get(null);
      return item == (ItemList) defaultItem;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static boolean isPermitted(@NotNull long key, @NotNull ItemList item, @NotNull ActionLock actionLock) {
    try {
      long checkKey = key ^ 0x30983b9b0e37L;
      String expected = decodeString(-1047380370 + -(char) -18193, 1047380370 + (char) -19495, (int) key);
      Object[] propertyArgs = ArgPacker.pack(decodeString(-1047380370 + -(char) -18192,
          -1047380370 + -(char) -20886, (int) key));
      Method propertyMethod = ArgPacker.resolveMethod(-9092179515636658500L, key);
      String actual;
      try {
        actual = (String) propertyMethod.invoke(null, propertyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (expected.equalsIgnoreCase(actual)) {
        return true;
      }
      Object[] checkArgs = ArgPacker.pack(checkKey, item, actionLock);
      Method checkMethod = ArgPacker.resolveMethod(-9058302438367711744L, key);
      try {
        return (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static boolean isForeignItem(@NotNull long key, @NotNull ItemList item, @NotNull ActionLock actionLock) {
    try {
      long currentKey = key ^ 0x544049a5c3b4L;
      long activeKey = key ^ 0x7781924e34feL;
      Object[] currentArgs = ArgPacker.pack(currentKey);
      Method currentMethod = ArgPacker.resolveMethod(-8343819134222806838L, key);
      ItemList current;
      try {
        current = (ItemList) currentMethod.invoke(actionLock, currentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (item.equals(current)) {
        return false;
      }
      Object[] activeArgs = ArgPacker.pack(activeKey, item);
      Method activeMethod = ArgPacker.resolveMethod(-8289880782457015088L, key);
      boolean active;
      try {
        active = (Boolean) activeMethod.invoke(actionLock, activeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return !active;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static boolean isClientReady(@NotNull long key, @NotNull ItemList item, @NotNull ActionLock actionLock) {
    try {
      long clientKey = key ^ 0x1d577b266f85L;
      long clientKeyHigh = clientKey >>> 8;
      int clientKeyLow = (int) (clientKey << 56 >>> 56);
      long readyKey = key ^ 0x64d71972b7c8L;
      Object[] clientArgs = ArgPacker.pack(clientKeyHigh, item, (byte) clientKeyLow);
      Method clientMethod = ArgPacker.resolveMethod(-6404921469856248210L, key);
      ClientRef client;
      try {
        client = (ClientRef) clientMethod.invoke(actionLock, clientArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (client == null) {
        return false;
      }
      Object[] readyArgs = ArgPacker.pack(readyKey);
      Method readyMethod = ArgPacker.resolveMethod(-6591305403917199449L, key);
      try {
        return (Boolean) readyMethod.invoke(client, readyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  static EventFilter resolveEventFilter(@NotNull long key, @NotNull ActionLock actionLock) {
    try {
      long itemKey = key ^ 0x7bb6e1214d67L;
      long clientKey = key ^ 0x32496e9dca7dL;
      long clientKeyHigh = clientKey >>> 8;
      int clientKeyLow = (int) (clientKey << 56 >>> 56);
      long busyKey = key ^ 0x2d87b9f351c0L;
      long statusKey = key ^ 0x32855ecb0c0cL;
      long firstCheckKey = key ^ 0x29dc5fe29cf8L;
      long secondCheckKey = key ^ 0x76759e6f348dL;
      long thirdCheckKey = key ^ 0x75c1a067227bL;
      long fourthCheckKey = key ^ 0x7b99c74abc94L;
      long fifthCheckKey = key ^ 0x5ee468ea7a89L;
      Object[] itemArgs = ArgPacker.pack(itemKey);
      Method itemMethod = ArgPacker.resolveMethod(209385783961738777L, key);
      ItemList item;
      try {
        item = (ItemList) itemMethod.invoke(actionLock, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (item == null) {
        return (EventFilter) ArgPacker.resolveField(156136401684810488L, key).get(null);
      }
      Object[] clientArgs = ArgPacker.pack(clientKeyHigh, item, (byte) clientKeyLow);
      Method clientMethod = ArgPacker.resolveMethod(208584801304292246L, key);
      ClientRef client;
      try {
        client = (ClientRef) clientMethod.invoke(actionLock, clientArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (client == null) {
        return (EventFilter) ArgPacker.resolveField(156136401684810488L, key).get(null);
      }
      Object[] busyArgs = ArgPacker.pack(busyKey);
      Method busyMethod = ArgPacker.resolveMethod(106900614471349802L, key);
      boolean busy;
      try {
        busy = (Boolean) busyMethod.invoke(client, busyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (busy) {
        return (EventFilter) ArgPacker.resolveField(156149118887176210L, key).get(null);
      }
      Object[] statusArgs = ArgPacker.pack(statusKey);
      Method statusMethod = ArgPacker.resolveMethod(110050231161901431L, key);
      ClientStatus status;
      try {
        status = (ClientStatus) statusMethod.invoke(client, statusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (status == null) {
        return (EventFilter) ArgPacker.resolveField(156136401684810488L, key).get(null);
      }
      // The status flags are checked in order; the first one set picks the filter.
      boolean flag;
      Object[] firstArgs = ArgPacker.pack(firstCheckKey);
      Method firstMethod = ArgPacker.resolveMethod(210575841066861736L, key);
      try {
        flag = (Boolean) firstMethod.invoke(status, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag) {
        return (EventFilter) ArgPacker.resolveField(155706313657646388L, key).get(null);
      }
      Object[] secondArgs = ArgPacker.pack(secondCheckKey);
      Method secondMethod = ArgPacker.resolveMethod(210990324712997225L, key);
      try {
        flag = (Boolean) secondMethod.invoke(status, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag) {
        return (EventFilter) ArgPacker.resolveField(155925299539001527L, key).get(null);
      }
      Object[] thirdArgs = ArgPacker.pack(thirdCheckKey);
      Method thirdMethod = ArgPacker.resolveMethod(211079897583907819L, key);
      try {
        flag = (Boolean) thirdMethod.invoke(status, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag) {
        return (EventFilter) ArgPacker.resolveField(155803327944187126L, key).get(null);
      }
      Object[] fourthArgs = ArgPacker.pack(fourthCheckKey);
      Method fourthMethod = ArgPacker.resolveMethod(211639270314858359L, key);
      try {
        flag = (Boolean) fourthMethod.invoke(status, fourthArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag) {
        return (EventFilter) ArgPacker.resolveField(155377098057998891L, key).get(null);
      }
      Object[] fifthArgs = ArgPacker.pack(fifthCheckKey);
      Method fifthMethod = ArgPacker.resolveMethod(210631993105567531L, key);
      try {
        flag = (Boolean) fifthMethod.invoke(status, fifthArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag) {
        return (EventFilter) ArgPacker.resolveField(155474614438668154L, key).get(null);
      }
      return (EventFilter) ArgPacker.resolveField(155784025295272304L, key).get(null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static boolean isCheckRequired(long key) {
    try {
      long countKey = key ^ 0x5624e26cd004L;
      Application application = ApplicationManager.getApplication();
      Object[] stateArgs = ArgPacker.packEmpty();
      Method stateMethod = ArgPacker.resolveMethod(5579070430917796192L, key);
      boolean state;
      try {
        state = (Boolean) stateMethod.invoke(application, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!state) {
        return true;
      }
      Object[] countArgs = ArgPacker.pack(countKey);
      Method countMethod = ArgPacker.resolveMethod(5631610782188285490L, key);
      int count;
      try {
        count = (Integer) countMethod.invoke(null, countArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return count != 0;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static boolean isItemAvailable(@NotNull long key, @NotNull ItemList item) {
    try {
      long sourceKey = key ^ 0x656ed50edff6L;
      long checkKey = key ^ 0x4bb1cea38ca3L;
      Object[] sourceArgs = ArgPacker.pack(sourceKey);
      Method sourceMethod = ArgPacker.resolveMethod(-4958556393821048040L, key);
      Object source;
      try {
        source = sourceMethod.invoke(null, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = ArgPacker.pack(checkKey, source, item);
      Method checkMethod = ArgPacker.resolveMethod(-5127351050497732154L, key);
      try {
        return (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static boolean canConnect(@Nullable long key, @Nullable ConnectionOwner owner, @NotNull ItemList item) {
    try {
      long itemKey = key ^ 0x16bb510563caL;
      long ownerKey = key ^ 0x3e6c0fb0096bL;
      Object[] itemArgs = ArgPacker.pack(itemKey);
      Method itemMethod = ArgPacker.resolveMethod(3756070783640957912L, key);
      boolean itemAllowed;
      try {
        itemAllowed = (Boolean) itemMethod.invoke(item, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!itemAllowed) {
        return false;
      }
      if (owner == null) {
        return false;
      }
      Object[] ownerArgs = ArgPacker.pack(ownerKey);
      Method ownerMethod = ArgPacker.resolveMethod(3995099909331797555L, key);
      boolean blocked;
      try {
        blocked = (Boolean) ownerMethod.invoke(owner, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return !blocked;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nls
  @NotNull
  static String getDisplayName(@NotNull ActionLock actionLock, long key, byte keySuffix) {
    try {
      long fullKey = key << 8 | (long) keySuffix << 56 >>> 56;
      long itemsKey = fullKey ^ 0x6a7070d75068L;
      long messageKey = fullKey ^ 0x4d050132baecL;
      Object[] itemsArgs = ArgPacker.pack(itemsKey);
      Method itemsMethod = ArgPacker.resolveMethod(2299354259796804374L, fullKey);
      Object items;
      try {
        items = itemsMethod.invoke(actionLock, itemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = ArgPacker.pack(items);
      Method firstMethod = ArgPacker.resolveMethod(2280862071666601439L, fullKey);
      Object first;
      try {
        first = firstMethod.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = ArgPacker.pack((Function<ItemList, String>) item -> {
        try {
          long nameKey = 72499686019119L;
          Object[] nameArgs = ArgPacker.pack(item);
          Method nameMethod = ArgPacker.resolveMethod(1305294710308260168L, nameKey);
          try {
            return (String) nameMethod.invoke(actionLock, nameArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method mapMethod = ArgPacker.resolveMethod(2280926921688316562L, fullKey);
      Object mappedName;
      try {
        mappedName = mapMethod.invoke(first, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Falls back to the IDE version name when no item name is available.
      Object[] fallbackArgs = ArgPacker.pack((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance()
          .getVersionName());
      Method fallbackMethod = ArgPacker.resolveMethod(2244312534567093247L, fullKey);
      String name;
      try {
        name = (String) fallbackMethod.invoke(mappedName, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Method messageMethod = ArgPacker.resolveMethod(2059287405431014757L, fullKey);
      if (StringUtil.isEmptyOrSpaces(name)) {
        String emptyKey = decodeString(-1015530360 - 9206, 1015530360 + 5649, (int) fullKey);
        Object[] emptyArgs = ArgPacker.pack(messageKey, emptyKey, new Object[0]);
        try {
          return (String) messageMethod.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (name.length() > 25) {
        name = name.substring(0, 24) + decodeString(-1015530360 - 9205, -1015530360 - -13982, (int) fullKey);
      }
      String namedKey = decodeString(-1015530360 - 9208, -1015530360 - -15652, (int) fullKey);
      Object[] namedArgs = ArgPacker.pack(messageKey, namedKey, new Object[]{name});
      try {
        return (String) messageMethod.invoke(null, namedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public static @Unmodifiable List getProductPlugins(long key) {
    return ContainerUtil.filter(PluginManager.getPlugins(), descriptor -> isDisabledProductPlugin(descriptor));
  }

  public static void grantTraceConsent(long key) {
    TraceConsentManager manager = TraceConsentManager.getInstance();
    if (manager == null) {
      return;
    }
    if (manager.canCollectTraceConsent()) {
      LocalConsentOptions.INSTANCE.setTraceDataCollectionNonComPermission(true);
    }
  }

  private static boolean isDisabledProductPlugin(IdeaPluginDescriptor descriptor) {
    if (descriptor.isEnabled()) {
      return false;
    }
    return descriptor.getProductCode() != null;
  }

  private static String decodeString(int id, int seed, int key) {
    int index = (id ^ key ^ 0x566) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 203;
          break;
        case 1:
          offset = 124;
          break;
        case 2:
          offset = 104;
          break;
        case 3:
          offset = 82;
          break;
        case 4:
          offset = 229;
          break;
        case 5:
          offset = 134;
          break;
        case 6:
          offset = 224;
          break;
        case 7:
          offset = 221;
          break;
        case 8:
          offset = 245;
          break;
        case 9:
          offset = 228;
          break;
        case 10:
          offset = 251;
          break;
        case 11:
          offset = 56;
          break;
        case 12:
          offset = 46;
          break;
        case 13:
          offset = 153;
          break;
        case 14:
          offset = 141;
          break;
        case 15:
          offset = 38;
          break;
        case 16:
          offset = 65;
          break;
        case 17:
          offset = 206;
          break;
        case 18:
          offset = 151;
          break;
        case 19:
          offset = 247;
          break;
        case 20:
          offset = 123;
          break;
        case 21:
          offset = 200;
          break;
        case 22:
          offset = 170;
          break;
        case 23:
          offset = 161;
          break;
        case 24:
          offset = 108;
          break;
        case 25:
          offset = 78;
          break;
        case 26:
          offset = 77;
          break;
        case 27:
          offset = 128;
          break;
        case 28:
          offset = 33;
          break;
        case 29:
          offset = 147;
          break;
        case 30:
          offset = 163;
          break;
        case 31:
          offset = 41;
          break;
        case 32:
          offset = 217;
          break;
        case 33:
          offset = 58;
          break;
        case 34:
          offset = 158;
          break;
        case 35:
          offset = 220;
          break;
        case 36:
          offset = 223;
          break;
        case 37:
          offset = 110;
          break;
        case 38:
          offset = 129;
          break;
        case 39:
          offset = 222;
          break;
        case 40:
          offset = 139;
          break;
        case 41:
          offset = 143;
          break;
        case 42:
          offset = 68;
          break;
        case 43:
          offset = 225;
          break;
        case 44:
          offset = 54;
          break;
        case 45:
          offset = 101;
          break;
        case 46:
          offset = 49;
          break;
        case 47:
          offset = 12;
          break;
        case 48:
          offset = 90;
          break;
        case 49:
          offset = 70;
          break;
        case 50:
          offset = 83;
          break;
        case 51:
          offset = 42;
          break;
        case 52:
          offset = 88;
          break;
        case 53:
          offset = 198;
          break;
        case 54:
          offset = 121;
          break;
        case 55:
          offset = 162;
          break;
        case 56:
          offset = 71;
          break;
        case 57:
          offset = 72;
          break;
        case 58:
          offset = 47;
          break;
        case 59:
          offset = 237;
          break;
        case 60:
          offset = 55;
          break;
        case 61:
          offset = 195;
          break;
        case 62:
          offset = 80;
          break;
        case 63:
          offset = 113;
          break;
        case 64:
          offset = 5;
          break;
        case 65:
          offset = 187;
          break;
        case 66:
          offset = 184;
          break;
        case 67:
          offset = 252;
          break;
        case 68:
          offset = 135;
          break;
        case 69:
          offset = 242;
          break;
        case 70:
          offset = 235;
          break;
        case 71:
          offset = 188;
          break;
        case 72:
          offset = 119;
          break;
        case 73:
          offset = 51;
          break;
        case 74:
          offset = 152;
          break;
        case 75:
          offset = 31;
          break;
        case 76:
          offset = 45;
          break;
        case 77:
          offset = 81;
          break;
        case 78:
          offset = 166;
          break;
        case 79:
          offset = 76;
          break;
        case 80:
          offset = 67;
          break;
        case 81:
          offset = 85;
          break;
        case 82:
          offset = 95;
          break;
        case 83:
          offset = 175;
          break;
        case 84:
          offset = 210;
          break;
        case 85:
          offset = 209;
          break;
        case 86:
          offset = 246;
          break;
        case 87:
          offset = 6;
          break;
        case 88:
          offset = 174;
          break;
        case 89:
          offset = 248;
          break;
        case 90:
          offset = 127;
          break;
        case 91:
          offset = 102;
          break;
        case 92:
          offset = 125;
          break;
        case 93:
          offset = 178;
          break;
        case 94:
          offset = 50;
          break;
        case 95:
          offset = 173;
          break;
        case 96:
          offset = 192;
          break;
        case 97:
          offset = 7;
          break;
        case 98:
          offset = 208;
          break;
        case 99:
          offset = 21;
          break;
        case 100:
          offset = 249;
          break;
        case 101:
          offset = 87;
          break;
        case 102:
          offset = 9;
          break;
        case 103:
          offset = 250;
          break;
        case 104:
          offset = 63;
          break;
        case 105:
          offset = 19;
          break;
        case 106:
          offset = 185;
          break;
        case 107:
          offset = 100;
          break;
        case 108:
          offset = 216;
          break;
        case 109:
          offset = 64;
          break;
        case 110:
          offset = 28;
          break;
        case 111:
          offset = 204;
          break;
        case 112:
          offset = 92;
          break;
        case 113:
          offset = 16;
          break;
        case 114:
          offset = 57;
          break;
        case 115:
          offset = 114;
          break;
        case 116:
          offset = 138;
          break;
        case 117:
          offset = 86;
          break;
        case 118:
          offset = 160;
          break;
        case 119:
          offset = 17;
          break;
        case 120:
          offset = 179;
          break;
        case 121:
          offset = 99;
          break;
        case 122:
          offset = 183;
          break;
        case 123:
          offset = 215;
          break;
        case 124:
          offset = 118;
          break;
        case 125:
          offset = 186;
          break;
        case 126:
          offset = 165;
          break;
        case 127:
          offset = 233;
          break;
        case 128:
          offset = 181;
          break;
        case 129:
          offset = 97;
          break;
        case 130:
          offset = 214;
          break;
        case 131:
          offset = 168;
          break;
        case 132:
          offset = 43;
          break;
        case 133:
          offset = 239;
          break;
        case 134:
          offset = 2;
          break;
        case 135:
          offset = 164;
          break;
        case 136:
          offset = 27;
          break;
        case 137:
          offset = 24;
          break;
        case 138:
          offset = 130;
          break;
        case 139:
          offset = 241;
          break;
        case 140:
          offset = 18;
          break;
        case 141:
          offset = 84;
          break;
        case 142:
          offset = 112;
          break;
        case 143:
          offset = 48;
          break;
        case 144:
          offset = 244;
          break;
        case 145:
          offset = 0;
          break;
        case 146:
          offset = 136;
          break;
        case 147:
          offset = 159;
          break;
        case 148:
          offset = 20;
          break;
        case 149:
          offset = 157;
          break;
        case 150:
          offset = 89;
          break;
        case 151:
          offset = 1;
          break;
        case 152:
          offset = 172;
          break;
        case 153:
          offset = 8;
          break;
        case 154:
          offset = 30;
          break;
        case 155:
          offset = 4;
          break;
        case 156:
          offset = 66;
          break;
        case 157:
          offset = 35;
          break;
        case 158:
          offset = 15;
          break;
        case 159:
          offset = 122;
          break;
        case 160:
          offset = 149;
          break;
        case 161:
          offset = 155;
          break;
        case 162:
          offset = 73;
          break;
        case 163:
          offset = 69;
          break;
        case 164:
          offset = 182;
          break;
        case 165:
          offset = 3;
          break;
        case 166:
          offset = 146;
          break;
        case 167:
          offset = 131;
          break;
        case 168:
          offset = 79;
          break;
        case 169:
          offset = 176;
          break;
        case 170:
          offset = 14;
          break;
        case 171:
          offset = 116;
          break;
        case 172:
          offset = 53;
          break;
        case 173:
          offset = 34;
          break;
        case 174:
          offset = 144;
          break;
        case 175:
          offset = 232;
          break;
        case 176:
          offset = 29;
          break;
        case 177:
          offset = 140;
          break;
        case 178:
          offset = 59;
          break;
        case 179:
          offset = 243;
          break;
        case 180:
          offset = 105;
          break;
        case 181:
          offset = 227;
          break;
        case 182:
          offset = 142;
          break;
        case 183:
          offset = 74;
          break;
        case 184:
          offset = 254;
          break;
        case 185:
          offset = 32;
          break;
        case 186:
          offset = 26;
          break;
        case 187:
          offset = 211;
          break;
        case 188:
          offset = 238;
          break;
        case 189:
          offset = 189;
          break;
        case 190:
          offset = 10;
          break;
        case 191:
          offset = 106;
          break;
        case 192:
          offset = 40;
          break;
        case 193:
          offset = 109;
          break;
        case 194:
          offset = 98;
          break;
        case 195:
          offset = 180;
          break;
        case 196:
          offset = 93;
          break;
        case 197:
          offset = 205;
          break;
        case 198:
          offset = 23;
          break;
        case 199:
          offset = 196;
          break;
        case 200:
          offset = 197;
          break;
        case 201:
          offset = 240;
          break;
        case 202:
          offset = 253;
          break;
        case 203:
          offset = 117;
          break;
        case 204:
          offset = 25;
          break;
        case 205:
          offset = 22;
          break;
        case 206:
          offset = 150;
          break;
        case 207:
          offset = 169;
          break;
        case 208:
          offset = 194;
          break;
        case 209:
          offset = 126;
          break;
        case 210:
          offset = 201;
          break;
        case 211:
          offset = 212;
          break;
        case 212:
          offset = 36;
          break;
        case 213:
          offset = 13;
          break;
        case 214:
          offset = 218;
          break;
        case 215:
          offset = 94;
          break;
        case 216:
          offset = 115;
          break;
        case 217:
          offset = 234;
          break;
        case 218:
          offset = 44;
          break;
        case 219:
          offset = 137;
          break;
        case 220:
          offset = 107;
          break;
        case 221:
          offset = 199;
          break;
        case 222:
          offset = 231;
          break;
        case 223:
          offset = 96;
          break;
        case 224:
          offset = 148;
          break;
        case 225:
          offset = 37;
          break;
        case 226:
          offset = 219;
          break;
        case 227:
          offset = 61;
          break;
        case 228:
          offset = 191;
          break;
        case 229:
          offset = 103;
          break;
        case 230:
          offset = 154;
          break;
        case 231:
          offset = 39;
          break;
        case 232:
          offset = 60;
          break;
        case 233:
          offset = 190;
          break;
        case 234:
          offset = 213;
          break;
        case 235:
          offset = 202;
          break;
        case 236:
          offset = 133;
          break;
        case 237:
          offset = 132;
          break;
        case 238:
          offset = 230;
          break;
        case 239:
          offset = 52;
          break;
        case 240:
          offset = 255;
          break;
        case 241:
          offset = 62;
          break;
        case 242:
          offset = 11;
          break;
        case 243:
          offset = 177;
          break;
        case 244:
          offset = 120;
          break;
        case 245:
          offset = 145;
          break;
        case 246:
          offset = 236;
          break;
        case 247:
          offset = 171;
          break;
        case 248:
          offset = 167;
          break;
        case 249:
          offset = 156;
          break;
        case 250:
          offset = 226;
          break;
        case 251:
          offset = 193;
          break;
        case 252:
          offset = 207;
          break;
        case 253:
          offset = 111;
          break;
        case 254:
          offset = 91;
          break;
        default:
          offset = 75;
          break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys fed by the decoded chars.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
