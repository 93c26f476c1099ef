package com.intellij.account;

import com.intellij.ide.coroutines.SessionHolder;
import com.intellij.ide.R.pluginlist.StringProvider;
import com.intellij.ide.coroutines.ContextProvider.NullCheckPredicate;
import com.intellij.ide.coroutines.ContextProvider.RoleMarker;
import com.intellij.ide.coroutines.ContextProvider.ItemSource;
import com.intellij.ide.coroutines.ContextProvider.LicensedAsset;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.codewithme.crypto.ConfigEntry;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JbaAccountInfo {
  private static String[] activeStrings;
  private static final String[] strings;
  private static final String[] cache;

  // Decodes the string table read by decodeString.
  static {
    String[] decoded = new String[23];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0006';
    int position = -1;
    setStrings((String[]) null);
    outer: while (true) {
      int salt = 30;
      position++;
      String chunk = data.substring(position, Math.min(position + chunkLength, data.length()));
      int pass = -1;
      while (true) {
        int mode = pass;
        char[] chars = chunk.toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        char[] target = chars;
        int mask = salt;
        int ready;
        if (length == 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            if (end <= index) {
              String value = new String(target).intern();
              switch (mode) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  strings = decoded;
                  cache = new String[23];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue outer;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u001e';
                  position = -1;
                  break;
              }
              salt = 79;
              position++;
              chunk = data.substring(position, Math.min(position + chunkLength, data.length()));
              pass = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int xorMask = mask;
          char[] buffer = target;
          int at = index;
          while (true) {
            char c = buffer[at];
            int step;
            switch (index % 7) {
              case 0:
                step = 121;
                break;
              case 1:
                step = 35;
                break;
              case 2:
                step = 61;
                break;
              case 3:
                step = 108;
                break;
              case 4:
                step = 83;
                break;
              case 5:
                step = 117;
                break;
              default:
                step = 29;
                break;
            }
            buffer[at] = (char) (c ^ (xorMask ^ step));
            index++;
            if (mask != 0) {
              ready = 1;
              break;
            }
            xorMask = mask;
            buffer = target;
            at = mask;
          }
        }
      }
    }
  }

  // Calls go through methods that ArgPacker resolves from the given keys.
  @Nullable
  public static JBAccountInfoService.JBAData getAccountData(@Nullable long key, @Nullable StringProvider provider) {
    try {
      long secondKey = key ^ 0x7a8d5ebf63bL;
      long thirdKey = key ^ 0x299dab4916f3L;
      long fourthKey = key ^ 0x5a3f623973c3L;
      long fourthHigh = fourthKey >>> 8;
      int fourthLow = (int) (fourthKey << 56 >>> 56);
      String[] current = getStrings();
      if (current == null && provider == null) {
        return null;
      }
      Object[] args = ArgPacker.packEmpty();
      Method method = ArgPacker.resolveMethod(-7281156543058004420L, key);
      String first;
      try {
        first = (String) method.invoke(provider, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (first == null) {
        return null;
      }
      args = ArgPacker.pack(secondKey);
      method = ArgPacker.resolveMethod(-7291057032154103104L, key);
      String second;
      try {
        second = (String) method.invoke(provider, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(thirdKey);
      method = ArgPacker.resolveMethod(-7392160865129297917L, key);
      String third;
      try {
        third = (String) method.invoke(provider, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(fourthHigh, (byte) fourthLow);
      method = ArgPacker.resolveMethod(-7295419181567957270L, key);
      String fourth;
      try {
        fourth = (String) method.invoke(provider, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JBAData(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.LicenseListResult.LicenseList getLicenseList(@NotNull long key, @NotNull ItemSource source) {
    try {
      String[] current = getStrings();
      Object[] args = current;
      if (key > 0L) {
        args = ArgPacker.packEmpty();
      }
      Method method = ArgPacker.resolveMethod(-8339883097684506875L, key);
      List items;
      try {
        items = (List) method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      List licenses = ContainerUtil.map(items, item -> toLicense((LicensedAsset) item));
      return new JBAccountInfoService.LicenseListResult.LicenseList(licenses);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaLicense getLicenseInfo(@NotNull long keyHigh, byte keyLow, @NotNull LicensedAsset asset) {
    try {
      long key = keyHigh << 8 | (long) keyLow << 56 >>> 56;
      long firstKey = key ^ 0x107989ba70c9L;
      long secondKey = key ^ 0x5d09623622c5L;
      long secondHigh = secondKey >>> 8;
      int secondLow = (int) (secondKey << 56 >>> 56);
      long kindKey = key ^ 0x18f5564ceefaL;
      long typeKey = key ^ 0x4a8856ca9763L;
      long packKey = key ^ 0x6343029e0f02L;
      long sixthKey = key ^ 0x5ecebfa5583aL;
      long sixthHigh = sixthKey >>> 8;
      int sixthLow = (int) (sixthKey << 56 >>> 56);
      long dateKey = key ^ 0x5fb9ff502575L;
      String[] current = getStrings();
      Object[] args = ArgPacker.pack(firstKey);
      Method method = ArgPacker.resolveMethod(-3800084812783300461L, key);
      String first;
      try {
        first = (String) method.invoke(asset, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(secondHigh, (byte) secondLow);
      method = ArgPacker.resolveMethod(-3974032520128695077L, key);
      String second;
      try {
        second = (String) method.invoke(asset, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(kindKey, asset);
      method = ArgPacker.resolveMethod(-3841463341902773259L, key);
      JBAccountInfoService.LicenseKind licenseKind;
      try {
        licenseKind = (JBAccountInfoService.LicenseKind) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(asset, typeKey);
      method = ArgPacker.resolveMethod(-3841377129166512223L, key);
      JBAccountInfoService.LicenseeType licenseeType;
      try {
        licenseeType = (JBAccountInfoService.LicenseeType) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(packKey, asset);
      method = ArgPacker.resolveMethod(-3841315407315367117L, key);
      JBAccountInfoService.LicensePack licensePack;
      try {
        licensePack = (JBAccountInfoService.LicensePack) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(sixthHigh, (byte) sixthLow);
      method = ArgPacker.resolveMethod(-3996589678068201499L, key);
      String sixth;
      try {
        sixth = (String) method.invoke(asset, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(dateKey);
      method = ArgPacker.resolveMethod(-3811483655376254620L, key);
      Date date;
      try {
        date = (Date) method.invoke(asset, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Instant instant;
      if (current == null && date == null) {
        instant = null;
      } else {
        instant = date.toInstant();
      }
      JBAccountInfoService.JbaLicense license = new JBAccountInfoService.JbaLicense(first, second, licenseKind, licenseeType,
          licensePack, sixth, instant);
      if (keyLow >= 0 && current != null) {
        SessionHolder.consume(new int[3]);
      }
      return license;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicensePack getLicensePack(@NotNull long key, @NotNull LicensedAsset asset) {
    try {
      long firstKey = key ^ 0x6e9381ab8fffL;
      long secondKey = key ^ 0x2c2668cca3beL;
      long thirdKey = key ^ 0x4dbb9f84e9e3L;
      String[] current = getStrings();
      JBAccountInfoService.LicensePack licensePack;
      decided:
      {
        Object[] args = ArgPacker.pack(firstKey);
        Method method = ArgPacker.resolveMethod(-4200988274467220509L, key);
        boolean flag;
        try {
          flag = (Boolean) method.invoke(asset, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String[] state = current;
        if (key > 0L) {
          if (state == null) {
            if (flag) {
              licensePack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
              if (key <= 0L || current == null) {
                break decided;
              }
            }
            args = ArgPacker.pack(secondKey);
            method = ArgPacker.resolveMethod(-4200786825995910294L, key);
            try {
              flag = (Boolean) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          state = current;
        }
        if (state == null) {
          if (flag) {
            licensePack = JBAccountInfoService.LicensePack.DOTULTIMATE;
            if (key <= 0L || current == null) {
              break decided;
            }
          }
          args = ArgPacker.pack(thirdKey);
          method = ArgPacker.resolveMethod(-4200860195629022229L, key);
          try {
            flag = (Boolean) method.invoke(asset, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (flag) {
          licensePack = JBAccountInfoService.LicensePack.STUDENT;
          if (key <= 0L || current == null) {
            break decided;
          }
        }
        licensePack = JBAccountInfoService.LicensePack.NONE;
      }
      return licensePack;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseeType getLicenseeType(@NotNull LicensedAsset asset, long key) {
    try {
      long firstKey = key ^ 0x4731addd7b2bL;
      long secondKey = key ^ 0x297fc6a1e21eL;
      long thirdKey = key ^ 0xc0269012403L;
      long fourthKey = key ^ 0x7b3a5e09c272L;
      long fifthKey = key ^ 0x24939f846a07L;
      String[] current = getStrings();
      JBAccountInfoService.LicenseeType licenseeType;
      decided:
      {
        Object[] args = ArgPacker.pack(firstKey);
        Method method = ArgPacker.resolveMethod(6763696276157180970L, key);
        boolean flag;
        try {
          flag = (Boolean) method.invoke(asset, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        String[] state = current;
        if (key >= 0L) {
          if (state == null) {
            if (flag) {
              licenseeType = JBAccountInfoService.LicenseeType.COMPANY;
              if (key < 0L || current == null) {
                break decided;
              }
            }
            args = ArgPacker.pack(secondKey);
            method = ArgPacker.resolveMethod(6763621024150744948L, key);
            try {
              flag = (Boolean) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          state = current;
        }
        studentCheck:
        {
          refreshState:
          {
            readFourth:
            {
              individual:
              {
                if (key > 0L) {
                  if (state == null) {
                    if (flag) {
                      break individual;
                    }
                    args = ArgPacker.pack(thirdKey);
                    method = ArgPacker.resolveMethod(6763801279578732416L, key);
                    try {
                      flag = (Boolean) method.invoke(asset, args);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  state = current;
                }
                if (key > 0L) {
                  if (state == null) {
                    if (flag) {
                      break individual;
                    }
                    break readFourth;
                  }
                  break refreshState;
                }
                break studentCheck;
              }
              licenseeType = JBAccountInfoService.LicenseeType.INDIVIDUAL;
              if (key < 0L || current == null) {
                break decided;
              }
            }
            args = ArgPacker.pack(fourthKey);
            method = ArgPacker.resolveMethod(6763716185009539232L, key);
            try {
              flag = (Boolean) method.invoke(asset, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          state = current;
        }
        if (state == null) {
          if (flag) {
            licenseeType = JBAccountInfoService.LicenseeType.STUDENT;
            if (key <= 0L || current == null) {
              break decided;
            }
          }
          args = ArgPacker.pack(fifthKey);
          method = ArgPacker.resolveMethod(6763407363776771978L, key);
          try {
            flag = (Boolean) method.invoke(asset, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (flag) {
          licenseeType = JBAccountInfoService.LicenseeType.CLASSROOM;
          if (key < 0L || current == null) {
            break decided;
          }
        }
        licenseeType = JBAccountInfoService.LicenseeType.UNKNOWN;
      }
      return licenseeType;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseKind getLicenseKind(@NotNull long key, @NotNull LicensedAsset asset) {
    try {
      long firstKey = key ^ 0x1a500949f9c7L;
      long secondKey = key ^ 0x4fa9ccc383c4L;
      String[] current = getStrings();
      String str;
      if (current == null && !(asset instanceof RoleMarker)) {
        str = "";
      } else {
        RoleMarker roleMarker = (RoleMarker) asset;
        Object[] args = ArgPacker.pack(firstKey);
        Method method = ArgPacker.resolveMethod(2780464612995451391L, key);
        Object holder;
        try {
          holder = method.invoke(roleMarker, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = ArgPacker.pack(secondKey, new NullCheckPredicate());
        method = ArgPacker.resolveMethod(2780490014794772115L, key);
        Object value;
        try {
          value = method.invoke(holder, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        str = String.valueOf(value);
      }
      boolean matches = str.startsWith(decodeString(1407429660 - 31315, 1407429660 - (char) -29063, (int) key));
      if (key >= 0L && current == null) {
        if (matches) {
          return JBAccountInfoService.LicenseKind.TRIAL;
        }
        matches = str.startsWith(decodeString(1407429660 - 31316, 1407429660 - 31893, (int) key));
      }
      if (matches) {
        return JBAccountInfoService.LicenseKind.FREE;
      }
      return JBAccountInfoService.LicenseKind.STANDARD;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaServiceConfiguration getServiceConfiguration(long key) throws IOException {
    try {
      long firstKey = key ^ 0x46f246066018L;
      long firstHigh = firstKey >>> 8;
      int firstLow = (int) (firstKey << 56 >>> 56);
      long secondKey = key ^ 0x2090a17b6274L;
      long secondHigh = secondKey >>> 8;
      int secondLow = (int) (secondKey << 56 >>> 56);
      long thirdKey = key ^ 0x7aeff619b777L;
      long thirdHigh = thirdKey >>> 8;
      int thirdLow = (int) (thirdKey << 56 >>> 56);
      long sourceKey = key ^ 0x3f576a6a5325L;
      long listKey = key ^ 0x103902f41ba0L;
      Object[] args = ArgPacker.pack(firstHigh, (byte) firstLow);
      Method method = ArgPacker.resolveMethod(6274331357637752605L, key);
      String first;
      try {
        first = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(secondHigh, (byte) secondLow);
      method = ArgPacker.resolveMethod(6259879257346207756L, key);
      String second;
      try {
        second = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(thirdHigh, (byte) thirdLow);
      method = ArgPacker.resolveMethod(6282093826843723496L, key);
      String third;
      try {
        third = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(sourceKey);
      method = ArgPacker.resolveMethod(6207273197032848099L, key);
      Object source;
      try {
        source = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(listKey);
      method = ArgPacker.resolveMethod(6317525492240092520L, key);
      List entries;
      try {
        entries = (List) method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      List providers = ContainerUtil.map(entries, entry -> createOAuthProvider((ConfigEntry) entry));
      return new JBAccountInfoService.JbaServiceConfiguration(first, second, third, providers);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.JbaOAuthProvider createOAuthProvider(@NotNull ConfigEntry configEntry) {
    try {
      long key = 139981960205255L;
      long firstKey = key ^ 0x5364a8710443L;
      long firstHigh = firstKey >>> 8;
      int firstLow = (int) (firstKey << 56 >>> 56);
      long secondKey = key ^ 0x45e57b7a1a93L;
      long thirdKey = key ^ 0x391a845b2837L;
      long fourthKey = key ^ 0x796259087277L;
      Object[] args = ArgPacker.pack(firstHigh, (byte) firstLow);
      Method method = ArgPacker.resolveMethod(5821636364573459244L, key);
      String first;
      try {
        first = (String) method.invoke(configEntry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(secondKey);
      method = ArgPacker.resolveMethod(5791090845497319823L, key);
      String second;
      try {
        second = (String) method.invoke(configEntry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(thirdKey);
      method = ArgPacker.resolveMethod(5791255955092933586L, key);
      String third;
      try {
        third = (String) method.invoke(configEntry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(fourthKey);
      method = ArgPacker.resolveMethod(5791306736998462241L, key);
      String fourth;
      try {
        fourth = (String) method.invoke(configEntry, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JbaOAuthProvider(first, second, third, fourth);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Nullable
  private static String lookupString(long keyHigh, byte keyLow) {
    try {
      long key = keyHigh << 8 | (long) keyLow << 56 >>> 56;
      long lookupKey = key ^ 0x66938f1ea1fL;
      try {
        Object[] args = ArgPacker.pack(lookupKey);
        Method method = ArgPacker.resolveMethod(-2281228327591737214L, key);
        try {
          return (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IOException e) {
        return null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void notifyAuthStateChanged(@Nullable long key, @Nullable JBAccountInfoService.JBAData data) {
    try {
      String[] current = getStrings();
      Application application = ApplicationManager.getApplication();
      Object listener = application;
      if (current == null) {
        if (listener == null) {
          return;
        }
        Object[] args = ArgPacker.packEmpty();
        Method method = ArgPacker.resolveMethod(1577021854496428508L, key);
        MessageBus messageBus;
        try {
          messageBus = (MessageBus) method.invoke(application, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        listener = messageBus.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
      }
      ((JBAccountInfoService.AuthStateListener) listener).authStateChanged(data);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public static SessionHolder requireValue(long key) {
    try {
      long checkKey = key ^ 0x15571d074744L;
      long valueKey = key ^ 0x15fe39fbca0eL;
      Object[] args = ArgPacker.pack(checkKey);
      Method method = ArgPacker.resolveMethod(-5873424677421464827L, key);
      boolean available;
      try {
        available = (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!available) {
        throw new IllegalStateException(decodeString(1579524570 + 6058, 1579524570 + 10663, (int) key));
      }
      args = ArgPacker.pack(valueKey);
      method = ArgPacker.resolveMethod(-5847964060016384288L, key);
      SessionHolder sessionHolder;
      try {
        sessionHolder = (SessionHolder) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return sessionHolder;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void checkIdentifier(@NotNull String str, long key) {
    try {
      String[] current = getStrings();
      char[] chars = str.toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length) {
        char c = chars[index];
        if (key >= 0L && current == null) {
          if (c != '_' && !Character.isLetterOrDigit(c)) {
            throw new IllegalArgumentException(decodeString(-213906240 - -18978, 213906240 - 11987, (int) key)
                + str);
          }
          index++;
        }
        if (current != null) {
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static JBAccountInfoService.JbaLicense toLicense(LicensedAsset asset) {
    try {
      long key = 123420107181299L;
      long licenseKey = key ^ 0x73e2fe0a45e5L;
      Object[] args = ArgPacker.pack(licenseKey >>> 8, (byte) (int) (licenseKey << 56 >>> 56), asset);
      Method method = ArgPacker.resolveMethod(-8116952188186484724L, key);
      try {
        return (JBAccountInfoService.JbaLicense) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void setStrings(String[] strings) {
    JbaAccountInfo.activeStrings = strings;
  }

  public static String[] getStrings() {
    return activeStrings;
  }

  // Decrypts an entry of the string table once and caches it.
  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0x1625) & 0xffff;
    if (cache[slot] == null) {
      char[] chars = JbaAccountInfo.strings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 10;
          break;
        case 1:
          shift = 208;
          break;
        case 2:
          shift = 184;
          break;
        case 3:
          shift = 96;
          break;
        case 4:
          shift = 129;
          break;
        case 5:
          shift = 156;
          break;
        case 6:
          shift = 87;
          break;
        case 7:
          shift = 55;
          break;
        case 8:
          shift = 22;
          break;
        case 9:
          shift = 107;
          break;
        case 10:
          shift = 109;
          break;
        case 11:
          shift = 175;
          break;
        case 12:
          shift = 28;
          break;
        case 13:
          shift = 117;
          break;
        case 14:
          shift = 161;
          break;
        case 15:
          shift = 203;
          break;
        case 16:
          shift = 88;
          break;
        case 17:
          shift = 102;
          break;
        case 18:
          shift = 181;
          break;
        case 19:
          shift = 50;
          break;
        case 20:
          shift = 0;
          break;
        case 21:
          shift = 89;
          break;
        case 22:
          shift = 227;
          break;
        case 23:
          shift = 8;
          break;
        case 24:
          shift = 37;
          break;
        case 25:
          shift = 137;
          break;
        case 26:
          shift = 70;
          break;
        case 27:
          shift = 132;
          break;
        case 28:
          shift = 167;
          break;
        case 29:
          shift = 62;
          break;
        case 30:
          shift = 48;
          break;
        case 31:
          shift = 164;
          break;
        case 32:
          shift = 112;
          break;
        case 33:
          shift = 201;
          break;
        case 34:
          shift = 232;
          break;
        case 35:
          shift = 198;
          break;
        case 36:
          shift = 139;
          break;
        case 37:
          shift = 248;
          break;
        case 38:
          shift = 95;
          break;
        case 39:
          shift = 206;
          break;
        case 40:
          shift = 177;
          break;
        case 41:
          shift = 90;
          break;
        case 42:
          shift = 209;
          break;
        case 43:
          shift = 238;
          break;
        case 44:
          shift = 138;
          break;
        case 45:
          shift = 79;
          break;
        case 46:
          shift = 75;
          break;
        case 47:
          shift = 179;
          break;
        case 48:
          shift = 85;
          break;
        case 49:
          shift = 60;
          break;
        case 50:
          shift = 185;
          break;
        case 51:
          shift = 223;
          break;
        case 52:
          shift = 78;
          break;
        case 53:
          shift = 142;
          break;
        case 54:
          shift = 212;
          break;
        case 55:
          shift = 252;
          break;
        case 56:
          shift = 231;
          break;
        case 57:
          shift = 9;
          break;
        case 58:
          shift = 230;
          break;
        case 59:
          shift = 192;
          break;
        case 60:
          shift = 145;
          break;
        case 61:
          shift = 5;
          break;
        case 62:
          shift = 99;
          break;
        case 63:
          shift = 124;
          break;
        case 64:
          shift = 123;
          break;
        case 65:
          shift = 52;
          break;
        case 66:
          shift = 163;
          break;
        case 67:
          shift = 34;
          break;
        case 68:
          shift = 46;
          break;
        case 69:
          shift = 40;
          break;
        case 70:
          shift = 74;
          break;
        case 71:
          shift = 26;
          break;
        case 72:
          shift = 237;
          break;
        case 73:
          shift = 3;
          break;
        case 74:
          shift = 133;
          break;
        case 75:
          shift = 121;
          break;
        case 76:
          shift = 66;
          break;
        case 77:
          shift = 218;
          break;
        case 78:
          shift = 114;
          break;
        case 79:
          shift = 207;
          break;
        case 80:
          shift = 176;
          break;
        case 81:
          shift = 140;
          break;
        case 82:
          shift = 94;
          break;
        case 83:
          shift = 135;
          break;
        case 84:
          shift = 82;
          break;
        case 85:
          shift = 187;
          break;
        case 86:
          shift = 180;
          break;
        case 87:
          shift = 24;
          break;
        case 88:
          shift = 86;
          break;
        case 89:
          shift = 255;
          break;
        case 90:
          shift = 53;
          break;
        case 91:
          shift = 108;
          break;
        case 92:
          shift = 170;
          break;
        case 93:
          shift = 149;
          break;
        case 94:
          shift = 217;
          break;
        case 95:
          shift = 196;
          break;
        case 96:
          shift = 229;
          break;
        case 97:
          shift = 17;
          break;
        case 98:
          shift = 191;
          break;
        case 99:
          shift = 131;
          break;
        case 100:
          shift = 39;
          break;
        case 101:
          shift = 63;
          break;
        case 102:
          shift = 43;
          break;
        case 103:
          shift = 38;
          break;
        case 104:
          shift = 213;
          break;
        case 105:
          shift = 110;
          break;
        case 106:
          shift = 253;
          break;
        case 107:
          shift = 100;
          break;
        case 108:
          shift = 246;
          break;
        case 109:
          shift = 141;
          break;
        case 110:
          shift = 158;
          break;
        case 111:
          shift = 165;
          break;
        case 112:
          shift = 30;
          break;
        case 113:
          shift = 57;
          break;
        case 114:
          shift = 93;
          break;
        case 115:
          shift = 84;
          break;
        case 116:
          shift = 169;
          break;
        case 117:
          shift = 222;
          break;
        case 118:
          shift = 31;
          break;
        case 119:
          shift = 32;
          break;
        case 120:
          shift = 224;
          break;
        case 121:
          shift = 61;
          break;
        case 122:
          shift = 20;
          break;
        case 123:
          shift = 235;
          break;
        case 124:
          shift = 41;
          break;
        case 125:
          shift = 101;
          break;
        case 126:
          shift = 226;
          break;
        case 127:
          shift = 225;
          break;
        case 128:
          shift = 127;
          break;
        case 129:
          shift = 71;
          break;
        case 130:
          shift = 1;
          break;
        case 131:
          shift = 42;
          break;
        case 132:
          shift = 200;
          break;
        case 133:
          shift = 190;
          break;
        case 134:
          shift = 13;
          break;
        case 135:
          shift = 210;
          break;
        case 136:
          shift = 130;
          break;
        case 137:
          shift = 160;
          break;
        case 138:
          shift = 126;
          break;
        case 139:
          shift = 197;
          break;
        case 140:
          shift = 247;
          break;
        case 141:
          shift = 98;
          break;
        case 142:
          shift = 15;
          break;
        case 143:
          shift = 211;
          break;
        case 144:
          shift = 2;
          break;
        case 145:
          shift = 244;
          break;
        case 146:
          shift = 11;
          break;
        case 147:
          shift = 146;
          break;
        case 148:
          shift = 35;
          break;
        case 149:
          shift = 73;
          break;
        case 150:
          shift = 45;
          break;
        case 151:
          shift = 54;
          break;
        case 152:
          shift = 216;
          break;
        case 153:
          shift = 97;
          break;
        case 154:
          shift = 154;
          break;
        case 155:
          shift = 159;
          break;
        case 156:
          shift = 245;
          break;
        case 157:
          shift = 236;
          break;
        case 158:
          shift = 122;
          break;
        case 159:
          shift = 134;
          break;
        case 160:
          shift = 173;
          break;
        case 161:
          shift = 143;
          break;
        case 162:
          shift = 166;
          break;
        case 163:
          shift = 221;
          break;
        case 164:
          shift = 116;
          break;
        case 165:
          shift = 205;
          break;
        case 166:
          shift = 150;
          break;
        case 167:
          shift = 113;
          break;
        case 168:
          shift = 172;
          break;
        case 169:
          shift = 67;
          break;
        case 170:
          shift = 182;
          break;
        case 171:
          shift = 155;
          break;
        case 172:
          shift = 25;
          break;
        case 173:
          shift = 6;
          break;
        case 174:
          shift = 115;
          break;
        case 175:
          shift = 103;
          break;
        case 176:
          shift = 68;
          break;
        case 177:
          shift = 49;
          break;
        case 178:
          shift = 249;
          break;
        case 179:
          shift = 162;
          break;
        case 180:
          shift = 4;
          break;
        case 181:
          shift = 51;
          break;
        case 182:
          shift = 59;
          break;
        case 183:
          shift = 69;
          break;
        case 184:
          shift = 47;
          break;
        case 185:
          shift = 144;
          break;
        case 186:
          shift = 153;
          break;
        case 187:
          shift = 254;
          break;
        case 188:
          shift = 168;
          break;
        case 189:
          shift = 27;
          break;
        case 190:
          shift = 77;
          break;
        case 191:
          shift = 72;
          break;
        case 192:
          shift = 186;
          break;
        case 193:
          shift = 118;
          break;
        case 194:
          shift = 80;
          break;
        case 195:
          shift = 189;
          break;
        case 196:
          shift = 23;
          break;
        case 197:
          shift = 219;
          break;
        case 198:
          shift = 241;
          break;
        case 199:
          shift = 199;
          break;
        case 200:
          shift = 120;
          break;
        case 201:
          shift = 36;
          break;
        case 202:
          shift = 136;
          break;
        case 203:
          shift = 151;
          break;
        case 204:
          shift = 16;
          break;
        case 205:
          shift = 171;
          break;
        case 206:
          shift = 188;
          break;
        case 207:
          shift = 204;
          break;
        case 208:
          shift = 21;
          break;
        case 209:
          shift = 64;
          break;
        case 210:
          shift = 152;
          break;
        case 211:
          shift = 214;
          break;
        case 212:
          shift = 33;
          break;
        case 213:
          shift = 148;
          break;
        case 214:
          shift = 81;
          break;
        case 215:
          shift = 194;
          break;
        case 216:
          shift = 106;
          break;
        case 217:
          shift = 240;
          break;
        case 218:
          shift = 19;
          break;
        case 219:
          shift = 18;
          break;
        case 220:
          shift = 83;
          break;
        case 221:
          shift = 29;
          break;
        case 222:
          shift = 202;
          break;
        case 223:
          shift = 215;
          break;
        case 224:
          shift = 111;
          break;
        case 225:
          shift = 174;
          break;
        case 226:
          shift = 91;
          break;
        case 227:
          shift = 157;
          break;
        case 228:
          shift = 125;
          break;
        case 229:
          shift = 56;
          break;
        case 230:
          shift = 250;
          break;
        case 231:
          shift = 178;
          break;
        case 232:
          shift = 128;
          break;
        case 233:
          shift = 239;
          break;
        case 234:
          shift = 14;
          break;
        case 235:
          shift = 234;
          break;
        case 236:
          shift = 119;
          break;
        case 237:
          shift = 58;
          break;
        case 238:
          shift = 92;
          break;
        case 239:
          shift = 12;
          break;
        case 240:
          shift = 44;
          break;
        case 241:
          shift = 243;
          break;
        case 242:
          shift = 183;
          break;
        case 243:
          shift = 65;
          break;
        case 244:
          shift = 105;
          break;
        case 245:
          shift = 195;
          break;
        case 246:
          shift = 220;
          break;
        case 247:
          shift = 251;
          break;
        case 248:
          shift = 193;
          break;
        case 249:
          shift = 147;
          break;
        case 250:
          shift = 104;
          break;
        case 251:
          shift = 233;
          break;
        case 252:
          shift = 228;
          break;
        case 253:
          shift = 76;
          break;
        case 254:
          shift = 7;
          break;
        default:
          shift = 242;
          break;
      }
      int base = shift;
      int mixed;
      int low = ((mixed = seed ^ key) & 0xff) - base;
      if (low < 0) {
        low += 256;
      }
      int high = ((mixed & 0xffff) >>> 8) - base;
      if (high < 0) {
        high += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        char c = chars[pos];
        if (parity == 0) {
          chars[pos] = (char) (c ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (c ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[pos]) & 0xff;
        }
      }
      cache[slot] = new String(chars).intern();
    }
    return cache[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
