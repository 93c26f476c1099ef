/*
 * Wraps a remote session component whose construction and initialization go through predicates,
 * fields and methods resolved at run time by ArgPacker from numeric ids plus a per-call key. The
 * constructor derives several keys from one split key, rejects a null key or license status, and
 * may pass a null value to the superclass depending on isIgnored. It then stores two flags from
 * two predicate calls. initialize either delegates to the superclass at once or walks owner,
 * container, listener, handle and lister objects, and may defer the work to performUpdate on the
 * application. Strings come from a small table built in the static block and decoded lazily by
 * decode.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.coroutines.EntryDescription;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.coroutines.NotificationListener;
import com.intellij.ide.R.pluginlist.Key2;
import com.intellij.ide.R.pluginlist.LicenseStatus;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.NlsContexts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ArgPacker;
import com.intellij.shared.handle.ListenerHandle;

/**
 * Every reflective call in this class follows one pattern: pack the arguments, resolve the target
 * by id and key, invoke it, and unwrap InvocationTargetException so the callee's own exception
 * reaches the caller. Any other Throwable is passed on unchanged through rethrow.
 */
final class RemoteComponentProxy extends RemoteSessionProxy {
  /**
   * Set once in the constructor from the first resolved predicate, which is called with a key and
   * the constructor's value.
   */
  private final boolean enabledFlag;
  /**
   * Set once in the constructor from the second resolved predicate, which takes the same two
   * inputs in the opposite order.
   */
  private final boolean readyFlag;
  /**
   * Holds the same ProjectSession that is also passed to the superclass constructor.
   */
  final ProjectSession session;
  /**
   * Raw table entries, indexed by the slot that decode computes. Each entry is read only when its
   * slot's cached copy is still null.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache, parallel to encodedStrings and of the same length 7, so decode returns
   * the same interned String on every later call.
   */
  private static final String[] decodedStrings;

  // Builds the encoded string table used by decode(int, int, int).
  static {
    // Holds at most seven entries. The count index must stay below 7, or the store throws
    // ArrayIndexOutOfBoundsException.
    String[] decoded = new String[7];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // In the data string, each chunk is preceded by one char giving its length. The char literal
    // is the length of the first chunk.
    char chunkLength = ')';
    // Starts at -1 because every chunk read first steps offset past that length char.
    int offset = -1;
    nextChunk:
    while (true) {
      // This test runs only at the top of each pass through the outer loop. It publishes the table
      // and an empty cache of the same size, then stops.
      if (data.isEmpty()) { encodedStrings = decoded; decodedStrings = new String[7]; break; }
      // Each of the two data stages XORs with its own seed. The later stage sets its seed where it
      // switches strings.
      int seed = 67;
      offset++;
      // Copies exactly chunkLength chars after the length char, so the data string must really
      // hold that many.
      String chunk = data.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] buffer = chunk.toCharArray();
        int position = 0;
        int limit = buffer.length;
        int chunkSeed = seed;
        int checkDone;
        // Only decides whether the end test runs before the first XOR. For chunks longer than one
        // char, the test fails at position 0 and the XOR runs next, so each char is XORed once
        // before the chunk is interned.
        if (limit <= 1) {
          checkDone = 0;
        } else {
          checkDone = 1;
        }
        while (true) {
          if (checkDone != 0) {
            if (limit <= position) {
              String value = new String(buffer).intern();
              // The stage set at 86 (0) marks the second data string: when it runs out, the tables
              // are published and the block exits. Any other stage reads the next chunk of the
              // current string, or switches to the second string when the current one is used up.
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  // Steps past the chunk just decoded. If the new offset is still inside the data,
                  // the char there becomes the next chunk's length.
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encodedStrings = decoded;
                  decodedStrings = new String[7];
                  break nextChunk;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue nextChunk;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = '\u0017';
                  offset = -1;
                  break;
              }
              // Reached only after switching strings: resets seed, offset and chunk for the second
              // stage. That stage keeps its own length char and seed.
              seed = 39;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkDone = 0;
            continue;
          }
          int mixSeed = chunkSeed;
          char[] target = buffer;
          int targetIndex = position;
          while (true) {
            char original = target[targetIndex];
            int salt;
            // The per-char salt cycles with period 7, so chars 0 and 7 of a chunk use the same
            // salt. Each char is XORed with seed ^ salt.
            switch (position % 7) {
              case 0:
                salt = 53;
                break;
              case 1:
                salt = 24;
                break;
              case 2:
                salt = 127;
                break;
              case 3:
                salt = 118;
                break;
              case 4:
                salt = 81;
                break;
              case 5:
                salt = 66;
                break;
              default:
                salt = 42;
                break;
            }
            target[targetIndex] = (char) (original ^ (mixSeed ^ salt));
            position++;
            // chunkSeed is set from a nonzero seed, so this break ends the inner loop after one
            // char and control returns to the end test.
            if (chunkSeed != 0) {
              checkDone = 1;
              break;
            }
            mixSeed = chunkSeed;
            target = buffer;
            targetIndex = chunkSeed;
          }
        }
      }
    }
  }

  /**
   * keyHigh and keyLow together carry one long key: keyHigh holds its upper bits and keyLow its
   * lowest byte.
   */
  RemoteComponentProxy(ProjectSession projectSession,
                       String name,
                       @NotNull Item item,
                       @NotNull Key2 key,
                       LicenseStatus licenseStatus,
                       @NlsContexts.DetailedDescription EntryDescription description,
                       long keyHigh,
                       String value,
                       byte keyLow) {
    // Rebuilds the key. The <<56>>>56 pair keeps only the low 8 bits of the sign-extended byte.
    // For example, keyHigh 0x12 and keyLow (byte) 0xAB give 0x12 << 8 | 0xAB = 0x12AB.
    long fullKey = keyHigh << 8 | (long) keyLow << 56 >>> 56;
    // Each callee gets its own key, formed by XORing fullKey with a fixed constant. Changing any
    // constant changes what the matching lookup receives.
    long filterKey = fullKey ^ 0x37d707eba072L;
    long superKey = fullKey ^ 0x552a9eab58a3L;
    // Splits superKey again in the same high/low form, because the superclass constructor takes
    // its key as a long and a byte.
    long superKeyHigh = superKey >>> 8;
    int superKeyLow = (int) (superKey << 56 >>> 56);
    long enabledKey = fullKey ^ 0x4780353e761L;
    long readyKey = fullKey ^ 0x5623f3c2ac6L;
    // reportNull always throws IllegalArgumentException, so a null key or licenseStatus stops
    // construction here. Index 0 is used for the key and 1 for the license status.
    if (key == null) {
      reportNull(0);
    }

    if (licenseStatus == null) {
      reportNull(1);
    }

    // Assigned before the superclass constructor runs, so the field is already set while that
    // constructor executes.
    this.session = projectSession;
    // When isIgnored reports true, the superclass receives null in place of value. Otherwise it
    // receives value unchanged.
    super(projectSession, name, superKeyHigh, item, key, licenseStatus, description, (byte) superKeyLow,
        isIgnored(value, filterKey) ? null : value);
    try {
      Object[] enabledArgs = ArgPacker.packArgs(enabledKey, value);
      // Resolving by a fixed id plus fullKey means that a different key passed to the constructor
      // can resolve a different target.
      Method enabledCheck = ArgPacker.resolveMethod(5501211326558852013L, fullKey);
      boolean enabled;
      try {
        // The result is unboxed from Boolean, so the resolved method must return a non-null
        // Boolean or this line throws.
        enabled = (Boolean) enabledCheck.invoke(null, enabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.enabledFlag = enabled;
      Object[] readyArgs = ArgPacker.packArgs(value, readyKey);
      Method readyCheck = ArgPacker.resolveMethod(5501285964324910508L, fullKey);
      boolean ready;
      try {
        ready = (Boolean) readyCheck.invoke(null, readyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.readyFlag = ready;
    } catch (Throwable thrown) {
      // rethrow never returns normally; the throw only satisfies the compiler that this path ends.
      throw rethrow(thrown);
    }
  }

  /**
   * With immediate true, or when the feature is disabled, none of the reflective lookups below
   * run.
   */
  @Override
  public void initialize(boolean immediate, long key) {
    try {
      // versionKey is split into a long and a byte for the listener lookup. The other keys are
      // passed whole.
      long versionKey = key ^ 0x7983d95847fcL;
      long versionKeyHigh = versionKey >>> 8;
      int versionKeyLow = (int) (versionKey << 56 >>> 56);
      long ownerKey = key ^ 0x420ad9de23e2L;
      long listerKey = key ^ 0x38887ed48669L;
      long checkKey = key ^ 0x353921432073L;
      // XOR with 0 leaves key unchanged, so the superclass receives the caller's key.
      long superKey = key ^ 0L;
      // A disabled feature makes the whole method a no-op: even super.initialize is skipped.
      boolean enabled = FeatureFlags.isEnabled();
      if (!enabled) {
        return;
      }

      if (!immediate) {
        Object listenerSource = this;
        // A non-positive key skips every field and method lookup. In that case listenerSource
        // stays this proxy, and proceed later stays true.
        if (key > 0L) {
          // Either of two boolean fields of this proxy allows the lookup path. If both are false,
          // initialization goes straight to the superclass.
          boolean lookUp = ArgPacker.resolveField(-6924256449788911042L, key).getBoolean(this)
              || ArgPacker.resolveField(-6924055093134449596L, key).getBoolean(this);
          if (!lookUp) {
            super.initialize(immediate, superKey);
            return;
          }

          // The owner object comes from a field of this proxy, and the container from a field of
          // the owner. Both reads use the same key.
          Object owner = ArgPacker.resolveField(-6924114144856644276L, key).get(this);
          Object container = ArgPacker.resolveField(-7162413903309288612L, key).get(owner);
          Object[] listenerArgs = ArgPacker.packArgs(versionKeyHigh, (byte) versionKeyLow);
          Method getListener = ArgPacker.resolveMethod(-7155632032189484883L, key);
          try {
            listenerSource = getListener.invoke(container, listenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // When key is not positive, this casts the proxy itself, so the proxy must then be a
        // NotificationListener.
        NotificationListener listener = (NotificationListener) listenerSource;
        ListenerHandle handle = null;
        // A positive key with a null listener leaves handle null, which selects the static lister
        // at 260.
        if (key <= 0L || listener != null) {
          Object handleSource = listener;
          // With a positive key, the handle is obtained from the listener. Otherwise the listener
          // object itself is cast to ListenerHandle.
          if (key > 0L) {
            Object[] handleArgs = ArgPacker.packEmpty();
            Method getHandle = ArgPacker.resolveMethod(-7161710475790905928L, key);
            try {
              handleSource = getHandle.invoke(listener, handleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          handle = (ListenerHandle) handleSource;
        }

        AbstractPluginsLister lister;
        // With a handle, a lister is created on the owner from the container's dispatcher, a key
        // and the listener. Without one, a lister is read from a static field.
        if (handle != null) {
          Object owner = ArgPacker.resolveField(-6924114144856644276L, key).get(this);
          // Reads the same owner field a second time to reach the container, so both values come
          // from one field.
          Object sameOwner = ArgPacker.resolveField(-6924114144856644276L, key).get(this);
          Object container = ArgPacker.resolveField(-7162413903309288612L, key).get(sameOwner);
          Object[] dispatcherArgs = ArgPacker.packArgs(ownerKey);
          Method getDispatcher = ArgPacker.resolveMethod(-7154542884324090409L, key);
          Object dispatcher;
          try {
            dispatcher = getDispatcher.invoke(container, dispatcherArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] listerArgs = ArgPacker.packArgs(dispatcher, listerKey, listener);
          Method createLister = ArgPacker.resolveMethod(-7160878230979475499L, key);
          try {
            lister = (AbstractPluginsLister) createLister.invoke(owner, listerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          lister = (AbstractPluginsLister) ArgPacker.resolveField(-7161196128900709769L, key).get(null);
        }

        // Starts from enabled, which is true here, so a non-positive key always proceeds to the
        // superclass.
        boolean proceed = enabled;
        // With a positive key, a resolved method on the lister decides whether initialization may
        // run now.
        if (key > 0L) {
          Object[] checkArgs = ArgPacker.packArgs(checkKey);
          Method check = ArgPacker.resolveMethod(-7162402973728219737L, key);
          try {
            proceed = (Boolean) check.invoke(lister, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        // A false check schedules performUpdate through a method resolved on the Application and
        // returns. super.initialize is then not called on this path.
        if (!proceed) {
          // Defer the update to the application instead of initializing now.
          Application application = ApplicationManager.getApplication();
          // The method reference captures this proxy, so the scheduled task later reads this
          // proxy's fields.
          Object[] scheduleArgs = ArgPacker.packArgs((Runnable) this::performUpdate);
          Method schedule = ArgPacker.resolveMethod(-7136831638787888515L, key);
          try {
            schedule.invoke(application, scheduleArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // Reached when immediate is true, when the lister check passes, or on the non-positive key
      // path.
      super.initialize(immediate, superKey);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The result is decided as follows: when bypassed, only the first predicate counts; otherwise
   * the first or the second predicate. The first check runs in both cases; the second runs only
   * when not bypassed and the first is false.
   */
  private static boolean isIgnored(String value, long key) {
    try {
      long firstKey = key ^ 0x33af04b84713L;
      long secondKey = key ^ 0x32b538d78ab4L;
      // Read before either check, so the bypass state is taken once per call.
      boolean bypassed = FeatureFlags.isBypassed();
      Object[] firstArgs = ArgPacker.packArgs(firstKey, value);
      Method firstCheck = ArgPacker.resolveMethod(-1429315255597599777L, key);
      boolean result;
      try {
        result = (Boolean) firstCheck.invoke(null, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A bypassed call returns the first predicate's result, even when it is false.
      if (bypassed) {
        return result;
      }

      // Short-circuits: a true first result skips the second predicate.
      if (result) {
        return true;
      }

      // Passes the same value to the second predicate, but with the arguments in reverse order and
      // a different key.
      Object[] secondArgs = ArgPacker.packArgs(value, secondKey);
      Method secondCheck = ArgPacker.resolveMethod(-1429248872944364066L, key);
      try {
        result = (Boolean) secondCheck.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Passes a decoded table string and the value to a resolved static predicate and returns its
   * Boolean. The int key handed to decode is the long key truncated to its low 32 bits.
   */
  private static boolean hasService(long key, String value) {
    try {
      // The index and mask are written as constant sums, which Java folds into fixed ints. The
      // table slot is then chosen from them together with the key.
      Object[] checkArgs = ArgPacker.packArgs(decode(-444196230 - -20572, -444196230 - -2611, (int) key), value);
      Method check = ArgPacker.resolveMethod(-6308237143649571992L, key);
      try {
        return (Boolean) check.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same shape as hasService, with its own table entry and resolved predicate id.
   */
  private static boolean isAllowed(String value, long key) {
    try {
      Object[] checkArgs = ArgPacker.packArgs(decode(-638966250 - 32422, -638966250 - 29990, (int) key), value);
      Method check = ArgPacker.resolveMethod(7337387059175777999L, key);
      try {
        return (Boolean) check.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs as the task scheduled by initialize. It asks the owner for a target, then invokes a
   * method on that target with a dispatcher taken from the owner's container.
   */
  private void performUpdate() {
    try {
      // Uses a fixed key rather than a caller's key, so its lookups do not depend on any value
      // passed to initialize.
      long key = 89789585007174L;
      long targetKey = key ^ 0x7f87b526a753L;
      long dispatcherKey = key ^ 0x5269a291b747L;
      long callKey = key ^ 0x468608a7803bL;
      long callKeyHigh = callKey >>> 8;
      int callKeyLow = (int) (callKey << 56 >>> 56);
      // Reads the same owner field as initialize's lookup path, but by a different id under this
      // method's key.
      Object owner = ArgPacker.resolveField(-6863869223678060006L, key).get(this);
      Object[] targetArgs = ArgPacker.packArgs(targetKey);
      Method getTarget = ArgPacker.resolveMethod(-6652028083161738875L, key);
      Object target;
      try {
        target = getTarget.invoke(owner, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object sameOwner = ArgPacker.resolveField(-6863869223678060006L, key).get(this);
      Object container = ArgPacker.resolveField(-6642872051188141046L, key).get(sameOwner);
      Object[] dispatcherArgs = ArgPacker.packArgs(dispatcherKey);
      Method getDispatcher = ArgPacker.resolveMethod(-6642222343059926761L, key);
      Object dispatcher;
      try {
        dispatcher = getDispatcher.invoke(container, dispatcherArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Sends, in order: the dispatcher, a literal false, the split call key, and a boolean read
      // from a field of this proxy at call time.
      Object[] callArgs = ArgPacker.packArgs(dispatcher, false, callKeyHigh, (byte) callKeyLow,
          ArgPacker.resolveField(-6863792580252034286L, key).getBoolean(this));
      Method call = ArgPacker.resolveMethod(-6647014965058496230L, key);
      try {
        call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Always ends in IllegalArgumentException. It formats a message from table strings, with one
   * argument chosen by index: 1 picks one entry and every other index the other.
   */
  private static void reportNull(int index) {
    long key = 116635553742017L;
    boolean bypassed = FeatureFlags.isBypassed();
    String format = decode(-1421847360 - -11029, 1421847360 - 8924, (int) key);
    Object[] formatArgs = new Object[3];
    // When bypassed, the first format argument stays null and only the second and third are
    // filled.
    if (!bypassed) {
      switch (index) {
        case 1:
          formatArgs[0] = decode(-1421847360 - -11027, -1421847360 - 3897, (int) key);
          break;
        default:
          formatArgs[0] = decode(-1421847360 - -11028, 1421847360 + 17635, (int) key);
          break;
      }
    }

    formatArgs[1] = decode(-1421847360 - -11026, 1421847360 + 7416, (int) key);
    formatArgs[2] = decode(-1421847360 - -11025, 1421847360 + 4632, (int) key);
    // String.format fills the format's placeholders with the three arguments in order.
    String message = String.format(format, formatArgs);
    throw new IllegalArgumentException(message);
  }

  // Decodes an entry of the string table once and caches the result.
  private static String decode(int index, int mask, int key) {
    // The slot mixes index, key and a fixed mask into 16 bits. It must land in 0 to 6, because
    // both tables have length 7.
    int slot = (index ^ key ^ 0xffffc316) & 0xffff;
    // Decoding happens once per slot. Later calls return the interned String cached for that slot.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the entry's first char selects a shift from a fixed 256-entry table. The
      // default covers the last byte value.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 96;
          break;
        case 1:
          shift = 238;
          break;
        case 2:
          shift = 87;
          break;
        case 3:
          shift = 45;
          break;
        case 4:
          shift = 4;
          break;
        case 5:
          shift = 127;
          break;
        case 6:
          shift = 125;
          break;
        case 7:
          shift = 173;
          break;
        case 8:
          shift = 67;
          break;
        case 9:
          shift = 243;
          break;
        case 10:
          shift = 117;
          break;
        case 11:
          shift = 3;
          break;
        case 12:
          shift = 88;
          break;
        case 13:
          shift = 5;
          break;
        case 14:
          shift = 56;
          break;
        case 15:
          shift = 41;
          break;
        case 16:
          shift = 112;
          break;
        case 17:
          shift = 221;
          break;
        case 18:
          shift = 248;
          break;
        case 19:
          shift = 38;
          break;
        case 20:
          shift = 42;
          break;
        case 21:
          shift = 200;
          break;
        case 22:
          shift = 168;
          break;
        case 23:
          shift = 232;
          break;
        case 24:
          shift = 83;
          break;
        case 25:
          shift = 79;
          break;
        case 26:
          shift = 39;
          break;
        case 27:
          shift = 113;
          break;
        case 28:
          shift = 244;
          break;
        case 29:
          shift = 236;
          break;
        case 30:
          shift = 90;
          break;
        case 31:
          shift = 75;
          break;
        case 32:
          shift = 34;
          break;
        case 33:
          shift = 207;
          break;
        case 34:
          shift = 204;
          break;
        case 35:
          shift = 30;
          break;
        case 36:
          shift = 24;
          break;
        case 37:
          shift = 8;
          break;
        case 38:
          shift = 126;
          break;
        case 39:
          shift = 121;
          break;
        case 40:
          shift = 164;
          break;
        case 41:
          shift = 0;
          break;
        case 42:
          shift = 91;
          break;
        case 43:
          shift = 115;
          break;
        case 44:
          shift = 225;
          break;
        case 45:
          shift = 106;
          break;
        case 46:
          shift = 92;
          break;
        case 47:
          shift = 99;
          break;
        case 48:
          shift = 211;
          break;
        case 49:
          shift = 215;
          break;
        case 50:
          shift = 201;
          break;
        case 51:
          shift = 17;
          break;
        case 52:
          shift = 109;
          break;
        case 53:
          shift = 217;
          break;
        case 54:
          shift = 13;
          break;
        case 55:
          shift = 119;
          break;
        case 56:
          shift = 245;
          break;
        case 57:
          shift = 242;
          break;
        case 58:
          shift = 163;
          break;
        case 59:
          shift = 186;
          break;
        case 60:
          shift = 80;
          break;
        case 61:
          shift = 51;
          break;
        case 62:
          shift = 212;
          break;
        case 63:
          shift = 171;
          break;
        case 64:
          shift = 188;
          break;
        case 65:
          shift = 76;
          break;
        case 66:
          shift = 89;
          break;
        case 67:
          shift = 36;
          break;
        case 68:
          shift = 162;
          break;
        case 69:
          shift = 52;
          break;
        case 70:
          shift = 9;
          break;
        case 71:
          shift = 124;
          break;
        case 72:
          shift = 1;
          break;
        case 73:
          shift = 138;
          break;
        case 74:
          shift = 64;
          break;
        case 75:
          shift = 182;
          break;
        case 76:
          shift = 206;
          break;
        case 77:
          shift = 216;
          break;
        case 78:
          shift = 118;
          break;
        case 79:
          shift = 71;
          break;
        case 80:
          shift = 98;
          break;
        case 81:
          shift = 191;
          break;
        case 82:
          shift = 50;
          break;
        case 83:
          shift = 179;
          break;
        case 84:
          shift = 192;
          break;
        case 85:
          shift = 65;
          break;
        case 86:
          shift = 61;
          break;
        case 87:
          shift = 141;
          break;
        case 88:
          shift = 249;
          break;
        case 89:
          shift = 93;
          break;
        case 90:
          shift = 32;
          break;
        case 91:
          shift = 234;
          break;
        case 92:
          shift = 196;
          break;
        case 93:
          shift = 253;
          break;
        case 94:
          shift = 59;
          break;
        case 95:
          shift = 77;
          break;
        case 96:
          shift = 62;
          break;
        case 97:
          shift = 239;
          break;
        case 98:
          shift = 48;
          break;
        case 99:
          shift = 156;
          break;
        case 100:
          shift = 252;
          break;
        case 101:
          shift = 230;
          break;
        case 102:
          shift = 140;
          break;
        case 103:
          shift = 135;
          break;
        case 104:
          shift = 190;
          break;
        case 105:
          shift = 40;
          break;
        case 106:
          shift = 231;
          break;
        case 107:
          shift = 129;
          break;
        case 108:
          shift = 110;
          break;
        case 109:
          shift = 123;
          break;
        case 110:
          shift = 131;
          break;
        case 111:
          shift = 69;
          break;
        case 112:
          shift = 240;
          break;
        case 113:
          shift = 111;
          break;
        case 114:
          shift = 195;
          break;
        case 115:
          shift = 194;
          break;
        case 116:
          shift = 145;
          break;
        case 117:
          shift = 227;
          break;
        case 118:
          shift = 58;
          break;
        case 119:
          shift = 68;
          break;
        case 120:
          shift = 165;
          break;
        case 121:
          shift = 172;
          break;
        case 122:
          shift = 148;
          break;
        case 123:
          shift = 229;
          break;
        case 124:
          shift = 97;
          break;
        case 125:
          shift = 102;
          break;
        case 126:
          shift = 66;
          break;
        case 127:
          shift = 139;
          break;
        case 128:
          shift = 101;
          break;
        case 129:
          shift = 132;
          break;
        case 130:
          shift = 153;
          break;
        case 131:
          shift = 120;
          break;
        case 132:
          shift = 100;
          break;
        case 133:
          shift = 33;
          break;
        case 134:
          shift = 161;
          break;
        case 135:
          shift = 218;
          break;
        case 136:
          shift = 241;
          break;
        case 137:
          shift = 23;
          break;
        case 138:
          shift = 10;
          break;
        case 139:
          shift = 247;
          break;
        case 140:
          shift = 187;
          break;
        case 141:
          shift = 128;
          break;
        case 142:
          shift = 63;
          break;
        case 143:
          shift = 15;
          break;
        case 144:
          shift = 2;
          break;
        case 145:
          shift = 114;
          break;
        case 146:
          shift = 167;
          break;
        case 147:
          shift = 31;
          break;
        case 148:
          shift = 255;
          break;
        case 149:
          shift = 60;
          break;
        case 150:
          shift = 166;
          break;
        case 151:
          shift = 223;
          break;
        case 152:
          shift = 185;
          break;
        case 153:
          shift = 12;
          break;
        case 154:
          shift = 16;
          break;
        case 155:
          shift = 174;
          break;
        case 156:
          shift = 78;
          break;
        case 157:
          shift = 251;
          break;
        case 158:
          shift = 116;
          break;
        case 159:
          shift = 198;
          break;
        case 160:
          shift = 27;
          break;
        case 161:
          shift = 228;
          break;
        case 162:
          shift = 176;
          break;
        case 163:
          shift = 105;
          break;
        case 164:
          shift = 149;
          break;
        case 165:
          shift = 222;
          break;
        case 166:
          shift = 103;
          break;
        case 167:
          shift = 28;
          break;
        case 168:
          shift = 184;
          break;
        case 169:
          shift = 6;
          break;
        case 170:
          shift = 146;
          break;
        case 171:
          shift = 213;
          break;
        case 172:
          shift = 205;
          break;
        case 173:
          shift = 208;
          break;
        case 174:
          shift = 37;
          break;
        case 175:
          shift = 82;
          break;
        case 176:
          shift = 35;
          break;
        case 177:
          shift = 193;
          break;
        case 178:
          shift = 214;
          break;
        case 179:
          shift = 21;
          break;
        case 180:
          shift = 137;
          break;
        case 181:
          shift = 70;
          break;
        case 182:
          shift = 203;
          break;
        case 183:
          shift = 74;
          break;
        case 184:
          shift = 151;
          break;
        case 185:
          shift = 210;
          break;
        case 186:
          shift = 14;
          break;
        case 187:
          shift = 53;
          break;
        case 188:
          shift = 26;
          break;
        case 189:
          shift = 55;
          break;
        case 190:
          shift = 152;
          break;
        case 191:
          shift = 197;
          break;
        case 192:
          shift = 46;
          break;
        case 193:
          shift = 136;
          break;
        case 194:
          shift = 254;
          break;
        case 195:
          shift = 170;
          break;
        case 196:
          shift = 86;
          break;
        case 197:
          shift = 160;
          break;
        case 198:
          shift = 209;
          break;
        case 199:
          shift = 178;
          break;
        case 200:
          shift = 72;
          break;
        case 201:
          shift = 134;
          break;
        case 202:
          shift = 175;
          break;
        case 203:
          shift = 246;
          break;
        case 204:
          shift = 43;
          break;
        case 205:
          shift = 54;
          break;
        case 206:
          shift = 159;
          break;
        case 207:
          shift = 73;
          break;
        case 208:
          shift = 143;
          break;
        case 209:
          shift = 250;
          break;
        case 210:
          shift = 19;
          break;
        case 211:
          shift = 108;
          break;
        case 212:
          shift = 18;
          break;
        case 213:
          shift = 189;
          break;
        case 214:
          shift = 84;
          break;
        case 215:
          shift = 220;
          break;
        case 216:
          shift = 158;
          break;
        case 217:
          shift = 25;
          break;
        case 218:
          shift = 169;
          break;
        case 219:
          shift = 107;
          break;
        case 220:
          shift = 142;
          break;
        case 221:
          shift = 199;
          break;
        case 222:
          shift = 177;
          break;
        case 223:
          shift = 22;
          break;
        case 224:
          shift = 226;
          break;
        case 225:
          shift = 11;
          break;
        case 226:
          shift = 47;
          break;
        case 227:
          shift = 122;
          break;
        case 228:
          shift = 95;
          break;
        case 229:
          shift = 20;
          break;
        case 230:
          shift = 183;
          break;
        case 231:
          shift = 150;
          break;
        case 232:
          shift = 57;
          break;
        case 233:
          shift = 155;
          break;
        case 234:
          shift = 157;
          break;
        case 235:
          shift = 81;
          break;
        case 236:
          shift = 7;
          break;
        case 237:
          shift = 154;
          break;
        case 238:
          shift = 233;
          break;
        case 239:
          shift = 224;
          break;
        case 240:
          shift = 147;
          break;
        case 241:
          shift = 144;
          break;
        case 242:
          shift = 104;
          break;
        case 243:
          shift = 49;
          break;
        case 244:
          shift = 94;
          break;
        case 245:
          shift = 202;
          break;
        case 246:
          shift = 181;
          break;
        case 247:
          shift = 237;
          break;
        case 248:
          shift = 29;
          break;
        case 249:
          shift = 180;
          break;
        case 250:
          shift = 85;
          break;
        case 251:
          shift = 133;
          break;
        case 252:
          shift = 219;
          break;
        case 253:
          shift = 235;
          break;
        case 254:
          shift = 44;
          break;
        default:
          shift = 130;
          break;
      }
      int combined;
      // Subtracts the shift from the low byte of mask ^ key, wrapping into 0 to 255. For example,
      // 0x1234 with shift 0x40 gives 0x34 - 0x40 = -12, which wraps to 244.
      int evenKey = ((combined = mask ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Uses the second byte in the same way. For the same 0x1234 and shift 0x40, 0x12 - 0x40 =
      // -46 wraps to 210.
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use one rolling key and odd positions the other. Each key is updated only
      // from chars at its own parity.
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          // Rotates the 8-bit key right by 3 and XORs in the char just decoded. The & 0xff drops
          // the bits shifted above the byte, so each output depends on every earlier char of the
          // same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interning lets equal decoded strings share one instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked because T is erased. Any Throwable, checked or not, leaves here as is,
    // and callers write "throw rethrow(...)" so the compiler sees the path end.
    throw (T) thrown;
  }
}
