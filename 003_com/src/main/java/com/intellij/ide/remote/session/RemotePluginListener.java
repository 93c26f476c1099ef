/*
 * Listens for dynamic plugin load and unload events and sends each plugin's id through a chain of
 * reflective calls made with ArgPacker, each keyed by a long ji. Both callbacks pass the id to a
 * resolved static method and forward its result, with a key derived by XOR, to a method on this
 * listener. The later steps take argument shapes that match forwardSync, then checkAndSync, which
 * may schedule snapshotAndSend after a delay, then processPlugins. snapshotAndSend copies and
 * clears a shared set under that set's lock and hands the copy on. Failures are unwrapped from
 * InvocationTargetException and rethrown unchecked; error-message strings come from a table
 * unpacked at class load and decoded lazily.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.NotNull;

/**
 * Of the methods here, forwardSync, checkAndSync, processPlugins and throwInvalidArgument are
 * never called by name. snapshotAndSend is referenced only as a Runnable in checkAndSync.
 */
public class RemotePluginListener implements DynamicPluginListener {
  /**
   * Set to false in the constructor; the shown methods never name this field directly.
   */
  private final AtomicBoolean started;
  /**
   * Set to false in the constructor, like started.
   */
  private final AtomicBoolean unloadingFlag;
  /**
   * Holds whatever Set the constructor's resolved call returns. The constructor passes that call a
   * fresh empty HashSet.
   */
  private final Set<PluginId> pluginIds;
  /**
   * Comes from the constructor. It is package-private rather than private, so other classes in
   * this package can read it.
   */
  final Flags flags;

  /**
   * Filled once by the static block with five entries. decodeString reads these entries by index.
   */
  private static final String[] PACKED_STRINGS;
  /**
   * Lazy cache with the same length as PACKED_STRINGS, matched by index. decodeString fills an
   * entry the first time that index is asked for.
   */
  private static final String[] DECODED_STRINGS;

  static {
    // Unpacks the encrypted string table in two passes with different keys.
    String[] unpacked = new String[5];
    // Next free slot in unpacked. Each decoded chunk takes one slot, and the table has room for
    // five.
    int count = 0;
    String packed = "";
    // The length is captured once per pass, so the loop below can tell when offset has moved past
    // the last chunk.
    int packedLength = ""
        .length();
    // Length of the first chunk in this pass. The length of each later chunk is read from the
    // character just after the previous chunk.
    char chunkLength = '>';
    // Starts at -1 because the loop increments offset before each substring. That increment also
    // steps over the length character that comes before every chunk after the first.
    int offset = -1;
    // XORed with the rotating mask to give the per-character key. For example, when j is 8, j % 7
    // is 1 and the mask is 42, so each char is XORed with 24 ^ 42 = 50.
    int key = 24;
    boolean secondPass = false;
    while (true) {
      if (packed.isEmpty()) break;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      char[] chars = chunk.toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask cycles through seven values by position, so characters seven places apart in a
        // chunk share the same mask.
        switch (j % 7) {
          case 0:
            mask = 118;
            break;
          case 1:
            mask = 42;
            break;
          case 2:
            mask = 42;
            break;
          case 3:
            mask = 108;
            break;
          case 4:
            mask = 80;
            break;
          case 5:
            mask = 82;
            break;
          default:
            mask = 124;
            break;
        }
        chars[j] = (char) (chars[j] ^ (key ^ mask));
        j++;
      }
      while (j < chars.length);
      // Interning makes decoded entries share identity with equal string constants.
      unpacked[count++] = new String(chars).intern();
      // After this add, offset points at the next chunk's length character. If that position is
      // still inside the string, it becomes chunkLength, and the next pass of the loop moves one
      // past it.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // The second pass ends the loop. Otherwise the state is reset below for a second string,
      // with its own first length and key (109 ^ 42 = 71 for mask position 1).
      if (secondPass) {
        break;
      }
      packed = "";
      packedLength = ""
          .length();
      chunkLength = '\f';
      offset = -1;
      key = 109;
      secondPass = true;
    }
    PACKED_STRINGS = unpacked;
    // Empty cache with the same length as the unpacked table; entries stay null until decodeString
    // is asked for them.
    DECODED_STRINGS = new String[5];
  }

  /**
   * Each checked exception from the reflective call is rethrown unchanged through sneakyThrow, so
   * callers see the original type without a throws clause.
   */
  protected RemotePluginListener(long ji, Flags flags) {
    try {
      this.flags = flags;
      this.started = new AtomicBoolean(false);
      this.unloadingFlag = new AtomicBoolean(false);
      // The new empty HashSet is the only argument to the resolved static method. Its return
      // value, not this set, becomes pluginIds.
      Object[] arguments = ArgPacker.packArgs(new HashSet<>());
      Method target = ArgPacker.resolveMethod(-7052911638783224269L, ji);
      Set<PluginId> set;
      try {
        // The cast is unchecked, so a result whose elements are not PluginId would not fail here.
        set = (Set<PluginId>) target.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the exception thrown inside the target reaches the
        // outer catch as itself.
        throw e.getTargetException();
      }
      this.pluginIds = set;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public void pluginLoaded(@NotNull IdeaPluginDescriptor pluginDescriptor) {
    try {
      // This method's fixed key: it selects each resolved target, and XOR with a constant gives
      // the key passed on to the next step.
      long ji = 21550869668717L;
      long secretKey1 = ji ^ 0xd3e70f04471L;
      try {
        // A check at run time beyond the @NotNull annotation. The int packed below (0 here, 1 in
        // pluginUnloaded) is the value that throwInvalidArgument switches on.
        if (pluginDescriptor == null) {
          // Reports the null argument through throwInvalidArgument
          Object[] arguments = ArgPacker.packArgs(0);
          Method target = ArgPacker.resolveMethod(7035851856262044754L, ji);
          try {
            target.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        // wrapIllegal returns its argument unchanged, so the same IllegalArgumentException is
        // rethrown.
        throw wrapIllegal(e);
      }
      // Only the plugin id is used from the descriptor; the resolved static method turns it into
      // the object forwarded below.
      Object[] arguments = ArgPacker.packArgs(pluginDescriptor.getPluginId());
      Method target = ArgPacker.resolveMethod(7020877967375214948L, ji);
      Object pluginSet;
      try {
        pluginSet = target.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The (set, long) shape matches forwardSync. The derived key replaces ji as the key for the
      // next step.
      Object[] forwardArguments = ArgPacker.packArgs(pluginSet, secretKey1);
      Method forward = ArgPacker.resolveMethod(7037580161870270848L, ji);
      try {
        // Invoked on this rather than statically, so the target can reach instance fields.
        forward.invoke(this, forwardArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Same sequence as pluginLoaded, with its own key and ids. isUpdate is not read.
   */
  @Override
  public void pluginUnloaded(@NotNull IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
    try {
      long ji = 125349510438624L;
      long secretKey2 = ji ^ 0x6ca6f614f9fcL;
      try {
        if (pluginDescriptor == null) {
          // Reports the null argument through throwInvalidArgument
          Object[] arguments = ArgPacker.packArgs(1);
          Method target = ArgPacker.resolveMethod(-2582466507399159329L, ji);
          try {
            target.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw wrapIllegal(e);
      }
      Object[] arguments = ArgPacker.packArgs(pluginDescriptor.getPluginId());
      Method target = ArgPacker.resolveMethod(-2530377814853511959L, ji);
      Object pluginSet;
      try {
        pluginSet = target.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Forwarded in the same (set, long) shape as in pluginLoaded, keyed with this method's own
      // derived value.
      Object[] forwardArguments = ArgPacker.packArgs(pluginSet, secretKey2);
      Method forward = ArgPacker.resolveMethod(-2582849268469879795L, ji);
      try {
        forward.invoke(this, forwardArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * secret becomes this step's ji. It resolves a field and two methods, and XOR with a constant
   * gives the key for checkAndSync.
   */
  void forwardSync(Set<PluginId> set, long secret) {
    try {
      long ji = secret;
      long secretKey4 = secret ^ 0x5ce339045a11L;
      // Reads an instance field of this through a resolved Field. The method resolved next is
      // called on that object.
      Object holder = ArgPacker.resolveField(2728043411469744042L, ji).get(this);
      Object[] arguments = ArgPacker.packArgs(set);
      Method target = ArgPacker.resolveMethod(2726249233103823896L, ji);
      long delay;
      try {
        // The resolved method returns a boxed Long, which is unboxed here as the delay passed to
        // checkAndSync.
        delay = (Long) target.invoke(holder, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The argument order (key, set, delay) matches checkAndSync's parameters.
      Object[] checkArguments = ArgPacker.packArgs(secretKey4, set, delay);
      Method check = ArgPacker.resolveMethod(2674670788925373713L, ji);
      try {
        check.invoke(this, checkArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * The outcome depends on c and the booleans returned from two resolved calls. If c is true:
   * result false schedules, result true does nothing. If c is false: result false returns at once,
   * and result true triggers a second call whose result decides.
   */
  void checkAndSync(long ji, Set<PluginId> set, long delay) {
    try {
      long secretKey4 = ji ^ 0x634057cce709L;
      boolean c = Flags.isRemoteEnabled();
      Object pending = ArgPacker.resolveField(9208678482931905068L, ji).get(this);
      Object[] arguments = ArgPacker.packArgs(set);
      Method target = ArgPacker.resolveMethod(9208600430882325130L, ji);
      boolean result;
      try {
        // The object held in a field of this is asked about the set; the Boolean answer decides
        // whether scheduling happens.
        result = (Boolean) target.invoke(pending, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!c) {
        if (!result) {
          // With c false and a false first answer, nothing is scheduled and the second call is
          // skipped.
          return;
        }
        Object flag = ArgPacker.resolveField(9208250542996357868L, ji).get(this);
        // The second call gets true; its Boolean answer replaces result, so only a false answer
        // leads to scheduling below.
        arguments = ArgPacker.packArgs(true);
        target = ArgPacker.resolveMethod(8964398818559648922L, ji);
        try {
          result = (Boolean) target.invoke(flag, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!result) {
        // The method reference captures this, so the scheduled work runs snapshotAndSend on this
        // listener after delay.
        arguments = ArgPacker.packArgs(delay, (Runnable) this::snapshotAndSend, secretKey4);
        target = ArgPacker.resolveMethod(9162662215544793403L, ji);
        try {
          target.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Returns early when c is false and the set reports empty. The guarded work, and the release in
   * finally, runs only when c is false and busy is false. Otherwise retry takes busy's value. When
   * retry ends true and ji is positive, the set is handed to another resolved method on this, and
   * that also happens before a thrown exception is rethrown.
   */
  private void processPlugins(long ji, Set<PluginId> set) {
    try {
      long secretKey0 = ji ^ 0x76608a616dc1L;
      long secretKey2 = ji ^ 0x371f804f94ecL;
      // The key is split into two parts for the final call. For secretKey2 = 0x1234, secretKey3 is
      // 0x12 and shiftD2 is 0x34 = 52, because shifting left 56 then unsigned right 56 keeps only
      // the lowest byte.
      long secretKey3 = secretKey2 >>> 8;
      int shiftD2 = (int) (secretKey2 << 56 >>> 56);
      long secretKey1 = ji ^ 0x42b8602d05f6L;
      boolean c = Flags.isRemoteEnabled();
      Object[] arguments = ArgPacker.packEmpty();
      Method target = ArgPacker.resolveMethod(2563801737113694993L, ji);
      boolean empty;
      try {
        // The set itself is the receiver of a no-argument resolved method, and its Boolean result
        // is read as empty.
        empty = (Boolean) target.invoke(set, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!c) {
        if (empty) {
          return;
        }
        // This is reached only when empty is already false, so retry starts false on this path.
        empty = false;
      }
      boolean retry = empty;
      try {
        Object guard = ArgPacker.resolveField(2315540129367084872L, ji).get(this);
        arguments = ArgPacker.packArgs(true);
        target = ArgPacker.resolveMethod(2558307791391734653L, ji);
        boolean busy;
        try {
          // The object in a field of this gets true, and the Boolean it returns is read as busy.
          busy = (Boolean) target.invoke(guard, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // When c is true or busy is true, the guarded block below is skipped, including its
        // release in finally.
        if (c || busy) {
          retry = busy;
        } else {
          try {
            arguments = ArgPacker.packArgs(secretKey0);
            target = ArgPacker.resolveMethod(2318533054063396745L, ji);
            boolean ready;
            try {
              ready = (Boolean) target.invoke(null, arguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (ready) {
              // The Flags field is read from this at this point, and read again just before use.
              Flags owner = (Flags) ArgPacker.resolveField(2318711414271947356L, ji).get(this);
              // The non-negative check on ji gates the state comparison and the call on owner.
              if (ji >= 0L) {
                Object state = ArgPacker.resolveField(2531520023027321060L, ji).get(owner);
                arguments = ArgPacker.packEmpty();
                target = ArgPacker.resolveMethod(2558524417803332798L, ji);
                Object current;
                try {
                  current = target.invoke(state, arguments);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Reference comparison against a static SyncState field: any other current value
                // sets retry instead of doing the work.
                if (current != (SyncState) ArgPacker.resolveField(2531305720805930138L, ji).get(null)) {
                  retry = true;
                } else {
                  owner = (Flags) ArgPacker.resolveField(2318711414271947356L, ji).get(this);
                  // The split key goes as a long and a byte. Casting shiftD2 to byte turns values
                  // above 127 negative, so 236 becomes -20.
                  arguments = ArgPacker.packArgs(set, secretKey3, (byte) shiftD2);
                  target = ArgPacker.resolveMethod(2315459093414139888L, ji);
                  try {
                    target.invoke(owner, arguments);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              }
            } else {
              // A false ready means this round is not done, so the set is marked for the retry
              // path.
              retry = true;
            }
          } finally {
            // The finally block sends false to the object in the same field that received true
            // above, whether or not the work threw.
            Object release = ArgPacker.resolveField(2315540129367084872L, ji).get(this);
            Object[] releaseArguments = ArgPacker.packArgs(false);
            Method releaseTarget = ArgPacker.resolveMethod(2551353801593020505L, ji);
            try {
              releaseTarget.invoke(release, releaseArguments);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      } catch (Throwable t) {
        // The retry is tried before the original exception is rethrown. It uses the value retry
        // had when the failure happened.
        if (ji > 0L && retry) {
          Object[] retryArguments = ArgPacker.packArgs(set, secretKey1);
          Method retryTarget = ArgPacker.resolveMethod(2318736263911329799L, ji);
          try {
            retryTarget.invoke(this, retryArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The original Throwable is rethrown after any retry, and the outer catch turns it into an
        // unchecked throw.
        throw t;
      }
      if (ji <= 0L) {
        return;
      }
      // On the normal path, retry decides whether the set goes to the same resolved method used in
      // the catch above.
      if (retry) {
        arguments = ArgPacker.packArgs(set, secretKey1);
        target = ArgPacker.resolveMethod(2318736263911329799L, ji);
        try {
          target.invoke(this, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Run as the Runnable scheduled by checkAndSync. It first sends false to a flag field, then
   * takes a snapshot of the pending set and passes the snapshot on.
   */
  private void snapshotAndSend() {
    try {
      long ji = 93800934036821L;
      long secretKey1 = ji ^ 0x950186977bfL;
      Object flag = ArgPacker.resolveField(6310194124579973812L, ji).get(this);
      Object[] arguments = ArgPacker.packArgs(false);
      Method target = ArgPacker.resolveMethod(6113411728989624294L, ji);
      try {
        target.invoke(flag, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HashSet<PluginId> set;
      // The field's set is both the lock and the data. With the lock held, the copy and the clear
      // happen as one step for any code that locks the same set.
      synchronized ((Set<PluginId>) ArgPacker.resolveField(6310628575643982452L, ji).get(this)) {
        // The copy is a separate HashSet, so processing after the lock works on a stable snapshot
        // while new ids can collect in the original.
        set = new HashSet<>((Set<PluginId>) ArgPacker.resolveField(6310628575643982452L, ji).get(this));
        Object pending = ArgPacker.resolveField(6310628575643982452L, ji).get(this);
        Object[] clearArguments = ArgPacker.packEmpty();
        Method clear = ArgPacker.resolveMethod(6313451702227901661L, ji);
        try {
          clear.invoke(pending, clearArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The (key, set) order matches processPlugins. The copy is passed, not the shared set.
      Object[] processArguments = ArgPacker.packArgs(secretKey1, set);
      Method process = ArgPacker.resolveMethod(6313363694112943471L, ji);
      try {
        process.invoke(this, processArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Always ends by throwing IllegalArgumentException. The format and its first two arguments come
   * from decodeString with the same salt.
   */
  private static void throwInvalidArgument(int i) {
    long secretKey = 129156414990234L;
    boolean c = Flags.isTracing();
    String format = decodeString(-1841533500 - 326, -1841533500 - 7362, (int) secretKey);
    Object[] formatArguments = new Object[3];
    formatArguments[0] = decodeString(-1841533500 - 325, -1841533500 - 10032, (int) secretKey);
    formatArguments[1] = decodeString(-1841533500 - 328, 1841533500 + 2976, (int) secretKey);
    // The third format argument is filled only when tracing is on. Otherwise it stays null, which
    // String.format renders as the text null.
    if (c) {
      // The int from the callers picks the text: 1 selects one string, and every other value, 0
      // included, selects the default one.
      switch (i) {
        case 1:
          formatArguments[2] = decodeString(-1841533500 - 330, -1841533500 - 16063, (int) secretKey);
          break;
        default:
          formatArguments[2] = decodeString(-1841533500 - 327, -1841533500 - 19580, (int) secretKey);
          break;
      }
    }
    String msg = String.format(format, formatArguments);
    throw new IllegalArgumentException(msg);
  }

  /**
   * Returns the same exception instance, unchanged; callers throw it themselves.
   */
  private static IllegalArgumentException wrapIllegal(IllegalArgumentException e) {
    return e;
  }

  /**
   * The table slot is the low 16 bits of id ^ salt ^ 0xbe4. Each slot is decoded at most once per
   * array entry and then served from DECODED_STRINGS.
   */
  private static String decodeString(int id, int key, int salt) {
    int index = (id ^ salt ^ 0xbe4) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = PACKED_STRINGS[index].toCharArray();
      int seed;
      // The low byte of the first stored character picks one of 256 seeds, so each string carries
      // its own starting seed.
      switch (chars[0] & 0xff) {
        case 0: seed = 171; break;
        case 1: seed = 34; break;
        case 2: seed = 152; break;
        case 3: seed = 155; break;
        case 4: seed = 176; break;
        case 5: seed = 151; break;
        case 6: seed = 52; break;
        case 7: seed = 0; break;
        case 8: seed = 202; break;
        case 9: seed = 63; break;
        case 10: seed = 242; break;
        case 11: seed = 96; break;
        case 12: seed = 115; break;
        case 13: seed = 150; break;
        case 14: seed = 200; break;
        case 15: seed = 40; break;
        case 16: seed = 204; break;
        case 17: seed = 122; break;
        case 18: seed = 18; break;
        case 19: seed = 77; break;
        case 20: seed = 229; break;
        case 21: seed = 215; break;
        case 22: seed = 57; break;
        case 23: seed = 143; break;
        case 24: seed = 132; break;
        case 25: seed = 19; break;
        case 26: seed = 24; break;
        case 27: seed = 131; break;
        case 28: seed = 51; break;
        case 29: seed = 165; break;
        case 30: seed = 13; break;
        case 31: seed = 184; break;
        case 32: seed = 197; break;
        case 33: seed = 168; break;
        case 34: seed = 58; break;
        case 35: seed = 248; break;
        case 36: seed = 108; break;
        case 37: seed = 11; break;
        case 38: seed = 10; break;
        case 39: seed = 188; break;
        case 40: seed = 104; break;
        case 41: seed = 223; break;
        case 42: seed = 193; break;
        case 43: seed = 90; break;
        case 44: seed = 232; break;
        case 45: seed = 99; break;
        case 46: seed = 154; break;
        case 47: seed = 153; break;
        case 48: seed = 9; break;
        case 49: seed = 29; break;
        case 50: seed = 158; break;
        case 51: seed = 43; break;
        case 52: seed = 186; break;
        case 53: seed = 209; break;
        case 54: seed = 226; break;
        case 55: seed = 42; break;
        case 56: seed = 173; break;
        case 57: seed = 240; break;
        case 58: seed = 147; break;
        case 59: seed = 78; break;
        case 60: seed = 141; break;
        case 61: seed = 36; break;
        case 62: seed = 201; break;
        case 63: seed = 177; break;
        case 64: seed = 48; break;
        case 65: seed = 109; break;
        case 66: seed = 82; break;
        case 67: seed = 180; break;
        case 68: seed = 26; break;
        case 69: seed = 12; break;
        case 70: seed = 30; break;
        case 71: seed = 47; break;
        case 72: seed = 207; break;
        case 73: seed = 105; break;
        case 74: seed = 56; break;
        case 75: seed = 37; break;
        case 76: seed = 89; break;
        case 77: seed = 71; break;
        case 78: seed = 139; break;
        case 79: seed = 255; break;
        case 80: seed = 144; break;
        case 81: seed = 205; break;
        case 82: seed = 41; break;
        case 83: seed = 94; break;
        case 84: seed = 220; break;
        case 85: seed = 80; break;
        case 86: seed = 73; break;
        case 87: seed = 174; break;
        case 88: seed = 187; break;
        case 89: seed = 244; break;
        case 90: seed = 2; break;
        case 91: seed = 22; break;
        case 92: seed = 221; break;
        case 93: seed = 69; break;
        case 94: seed = 228; break;
        case 95: seed = 233; break;
        case 96: seed = 14; break;
        case 97: seed = 45; break;
        case 98: seed = 236; break;
        case 99: seed = 169; break;
        case 100: seed = 241; break;
        case 101: seed = 235; break;
        case 102: seed = 118; break;
        case 103: seed = 38; break;
        case 104: seed = 84; break;
        case 105: seed = 93; break;
        case 106: seed = 243; break;
        case 107: seed = 44; break;
        case 108: seed = 124; break;
        case 109: seed = 7; break;
        case 110: seed = 33; break;
        case 111: seed = 23; break;
        case 112: seed = 206; break;
        case 113: seed = 237; break;
        case 114: seed = 234; break;
        case 115: seed = 49; break;
        case 116: seed = 252; break;
        case 117: seed = 185; break;
        case 118: seed = 125; break;
        case 119: seed = 127; break;
        case 120: seed = 170; break;
        case 121: seed = 66; break;
        case 122: seed = 17; break;
        case 123: seed = 191; break;
        case 124: seed = 92; break;
        case 125: seed = 74; break;
        case 126: seed = 59; break;
        case 127: seed = 238; break;
        case 128: seed = 39; break;
        case 129: seed = 249; break;
        case 130: seed = 123; break;
        case 131: seed = 54; break;
        case 132: seed = 75; break;
        case 133: seed = 95; break;
        case 134: seed = 211; break;
        case 135: seed = 231; break;
        case 136: seed = 160; break;
        case 137: seed = 60; break;
        case 138: seed = 32; break;
        case 139: seed = 142; break;
        case 140: seed = 5; break;
        case 141: seed = 8; break;
        case 142: seed = 65; break;
        case 143: seed = 146; break;
        case 144: seed = 156; break;
        case 145: seed = 161; break;
        case 146: seed = 246; break;
        case 147: seed = 181; break;
        case 148: seed = 179; break;
        case 149: seed = 128; break;
        case 150: seed = 46; break;
        case 151: seed = 212; break;
        case 152: seed = 224; break;
        case 153: seed = 134; break;
        case 154: seed = 15; break;
        case 155: seed = 203; break;
        case 156: seed = 103; break;
        case 157: seed = 112; break;
        case 158: seed = 251; break;
        case 159: seed = 85; break;
        case 160: seed = 1; break;
        case 161: seed = 4; break;
        case 162: seed = 130; break;
        case 163: seed = 166; break;
        case 164: seed = 163; break;
        case 165: seed = 28; break;
        case 166: seed = 164; break;
        case 167: seed = 214; break;
        case 168: seed = 61; break;
        case 169: seed = 138; break;
        case 170: seed = 16; break;
        case 171: seed = 247; break;
        case 172: seed = 81; break;
        case 173: seed = 35; break;
        case 174: seed = 178; break;
        case 175: seed = 114; break;
        case 176: seed = 101; break;
        case 177: seed = 157; break;
        case 178: seed = 3; break;
        case 179: seed = 50; break;
        case 180: seed = 76; break;
        case 181: seed = 133; break;
        case 182: seed = 210; break;
        case 183: seed = 100; break;
        case 184: seed = 159; break;
        case 185: seed = 67; break;
        case 186: seed = 119; break;
        case 187: seed = 110; break;
        case 188: seed = 208; break;
        case 189: seed = 216; break;
        case 190: seed = 106; break;
        case 191: seed = 79; break;
        case 192: seed = 126; break;
        case 193: seed = 107; break;
        case 194: seed = 87; break;
        case 195: seed = 136; break;
        case 196: seed = 213; break;
        case 197: seed = 217; break;
        case 198: seed = 20; break;
        case 199: seed = 227; break;
        case 200: seed = 62; break;
        case 201: seed = 245; break;
        case 202: seed = 6; break;
        case 203: seed = 140; break;
        case 204: seed = 53; break;
        case 205: seed = 120; break;
        case 206: seed = 198; break;
        case 207: seed = 222; break;
        case 208: seed = 219; break;
        case 209: seed = 91; break;
        case 210: seed = 64; break;
        case 211: seed = 70; break;
        case 212: seed = 72; break;
        case 213: seed = 27; break;
        case 214: seed = 98; break;
        case 215: seed = 195; break;
        case 216: seed = 199; break;
        case 217: seed = 129; break;
        case 218: seed = 25; break;
        case 219: seed = 113; break;
        case 220: seed = 189; break;
        case 221: seed = 239; break;
        case 222: seed = 194; break;
        case 223: seed = 192; break;
        case 224: seed = 102; break;
        case 225: seed = 218; break;
        case 226: seed = 86; break;
        case 227: seed = 149; break;
        case 228: seed = 253; break;
        case 229: seed = 254; break;
        case 230: seed = 68; break;
        case 231: seed = 83; break;
        case 232: seed = 190; break;
        case 233: seed = 135; break;
        case 234: seed = 196; break;
        case 235: seed = 162; break;
        case 236: seed = 116; break;
        case 237: seed = 167; break;
        case 238: seed = 230; break;
        case 239: seed = 31; break;
        case 240: seed = 250; break;
        case 241: seed = 117; break;
        case 242: seed = 182; break;
        case 243: seed = 172; break;
        case 244: seed = 111; break;
        case 245: seed = 21; break;
        case 246: seed = 175; break;
        case 247: seed = 137; break;
        case 248: seed = 148; break;
        case 249: seed = 183; break;
        case 250: seed = 88; break;
        case 251: seed = 225; break;
        case 252: seed = 97; break;
        case 253: seed = 55; break;
        case 254: seed = 121; break;
        default: seed = 145; break;
      }
      // Two running keys come from the low byte and the next byte of key ^ salt, each reduced by
      // seed modulo 256.
      int mixed = key ^ salt;
      int u1seed = (mixed & 0xff) - seed;
      // Wraps the subtraction into 0..255. For example, a low byte of 16 with seed 40 gives 16 -
      // 40 = -24, which becomes 232.
      if (u1seed < 0) {
        u1seed += 256;
      }
      int u2seed = ((mixed & 0xffff) >>> 8) - seed;
      if (u2seed < 0) {
        u2seed += 256;
      }
      // Even positions use one running key and odd positions the other, so the two halves of the
      // string are decoded independently.
      for (int a = 0; a < chars.length; a++) {
        char ch = chars[a];
        if (a % 2 == 0) {
          chars[a] = (char) (ch ^ u1seed);
          // The running key is rotated right by 3 within 8 bits, then mixed with the just-decoded
          // char. For u1seed = 1: 1 >>> 3 = 0 and 1 << 5 = 32, so the rotation gives 32 before the
          // XOR.
          u1seed = ((u1seed >>> 3 | u1seed << 5) ^ chars[a]) & 0xff;
        } else {
          chars[a] = (char) (ch ^ u2seed);
          u2seed = ((u2seed >>> 3 | u2seed << 5) ^ chars[a]) & 0xff;
        }
      }
      // The cache stores the interned result, so later calls with the same slot return the same
      // String instance.
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  /**
   * Because of erasure, the cast to T does no check at run time, so any Throwable, checked or not,
   * leaves without a throws clause. The RuntimeException return type lets callers write throw
   * sneakyThrow(e), which the compiler treats as ending that path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
