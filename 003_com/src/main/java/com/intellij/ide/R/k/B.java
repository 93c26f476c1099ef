/*
 * Keeps a required RH<bo> holder, a final flag, optional text and mutable state, and does nearly
 * all its work by reflection through ArgPacker. A field or Method is resolved from a numeric id
 * plus the caller's key, then read or invoked with arguments derived from that key by XOR with
 * constants. b(long, String) runs a search on a registry field, wraps the bP result and stores the
 * returned value in a Future-typed field, reporting failures of type m instead of throwing them.
 * Other methods notify listener collections or build IdeBundle messages. Strings come from a table
 * unpacked once into d and decrypted lazily into g, and null required arguments end in R(int),
 * which throws.
 */
package com.intellij.ide.R.k;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.R.b.bo;
import com.intellij.ide.R.t.RH;
import com.intellij.ide.R.t.bN;
import com.intellij.ide.R.t.bP;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class B extends P {
  /**
   * Required holder: the constructor calls R(0) on null, and R(0) always throws, so the assignment
   * only runs for a non-null holder.
   */
  @NotNull
  private final RH<bo> s;
  /**
   * Set once from the constructor's flag argument.
   */
  private final boolean e_2;
  /**
   * Optional text from the constructor; it may stay null for the object's lifetime.
   */
  @Nullable
  private final String i;
  private boolean f;
  /**
   * Pending task reference; it starts as null because it has no initializer.
   */
  private Future<?> Y;
  /**
   * Table of 18 unpacked entries, published by the static initializer once every chunk has been
   * processed.
   */
  private static final String[] d;
  /**
   * Cache parallel to d, created with 18 null slots; b(int, int, int) fills a slot the first time
   * it is asked for it and returns that string on later calls.
   */
  private static final String[] g;

  // Unpacks the encoded string table into d; g caches the decrypted strings.
  static {
    // Receives the unpacked entries in order; count is the next free slot.
    String[] decoded = new String[18];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // Length of the first chunk. After each chunk, the next length is read from the character that
    // follows it in the packed text.
    char chunkLength = '$';
    int offset = -1;
    nextChunk: while (true) {
      // Per-text seed, XORed into every character together with a mask that depends on the
      // character's position.
      int seed = 44;
      offset++;
      String chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int key = seed;
        int pending;
        // A chunk of length 1 goes straight to the transform. Every other length, including 0, is
        // checked first, so an empty chunk is stored without indexing into it.
        if (charCount == 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyCopy = key;
            limit = limitCopy;
            // Once index reaches the chunk length, every character has been transformed, and the
            // chunk is interned and stored in the next slot.
            if (limitCopy <= index) {
              String value = new String(buffer).intern();
              int limitValue = limit;
              // Stage -1 unpacks the first packed text with seed 44. When that text runs out, the
              // second one is loaded with seed 36 and stage 0. When stage 0 runs out, d and g are
              // published and the loop ends.
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  // Skips past the chunk. If text remains, the character there is the next chunk's
                  // length, and the offset++ that follows steps over it before the next substring
                  // is taken.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  d = decoded;
                  g = new String[18];
                  break nextChunk;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue nextChunk;
                  }
                  // Switches to the second packed text and resets the cursor; its first chunk is
                  // 17 characters long.
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0011';
                  offset = -1;
                  break;
              }
              // Starts the next chunk of the second text under seed 36, re-entering the loop as
              // stage 0.
              seed = 36;
              offset++;
              chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int keyValue = key;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] targetChars = target;
            int pos = position;
            int keyBits = keyValue;
            char ch = target[position];
            int mask;
            // The mask cycles through seven constants by position, so characters 0 and 7 share one
            // mask; each character is XORed with seed ^ mask.
            switch (index % 7) {
              case 0:
                mask = 12;
                break;
              case 1:
                mask = 42;
                break;
              case 2:
                mask = 111;
                break;
              case 3:
                mask = 92;
                break;
              case 4:
                mask = 84;
                break;
              case 5:
                mask = 7;
                break;
              default:
                mask = 50;
                break;
            }
            targetChars[pos] = (char) (ch ^ (keyBits ^ mask));
            index++;
            // key holds the seed, which is 44 or 36 and never zero, so one character is
            // transformed per pass before control returns to the length check.
            if (key != 0) {
              pending = 1;
              break;
            }
            keyValue = key;
            target = buffer;
            position = key;
          }
        }
      }
    }
  }

  /**
   * Rejects a null holder by calling R(0), which throws an IllegalArgumentException. The three
   * fields are therefore assigned only when a holder is present.
   */
  public B(Y parent, @NotNull long key, @NotNull RH holder, @Nullable boolean flag, @Nullable String text) {
    super(parent);
    if (holder == null) {
      R(0);
    }
    this.s = holder;
    this.e_2 = flag;
    this.i = text;
  }

  /**
   * Reads a field of this resolved from key, then calls a method resolved from key on that object
   * with key ^ 0x68fd5e9b1b2b as its only argument. Returns the String result, which may be null.
   */
  @Nullable
  public String R_3(long key) {
    try {
      long argKey = key ^ 0x68fd5e9b1b2bL;
      Object target = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-5333171490504398530L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey);
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-5352691626436524718L, key);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        // Unwrapping InvocationTargetException rethrows the invoked method's own exception, so
        // callers see the original failure rather than the reflection wrapper; rethrow lets it
        // pass without a throws clause.
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Checks node, then forwards to a method resolved from key and invoked on this with (key ^
   * 0x3af3bee75222, node, false). That argument list has the same shape as the private b(long, bN,
   * boolean) below.
   */
  @Override
  protected void R(@NotNull bN node, long key) {
    try {
      long argKey = key ^ 0x3af3bee75222L;
      try {
        // A null node is reported through a static method resolved from key with the single
        // argument 1. The other methods pass 2, 3 and 4 in the same way, and the constructor calls
        // R(0) directly.
        if (node == null) {
          Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(1);
          Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1771143046900623808L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        // a returns its argument unchanged, so this rethrows the same exception object.
        throw a(ex);
      }
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey, node, false);
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1771422264010247329L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Checks node, queries a boolean on it, and notifies listeners in up to three rounds. The path
   * depends on that boolean, on the value of R.k() and on the sign of key.
   */
  private void b(@NotNull long key, @NotNull bN node, boolean flag) {
    try {
      long argKey = key ^ 0x1f8fba519f0bL;
      // mode is the value of R.k(). Zero takes the full path; nonzero skips the null check, the
      // first listener round and the second query.
      int mode = R.k();
      bN current;
      resolved: {
        nonNull: {
          IllegalArgumentException failure;
          try {
            current = node;
            if (mode != 0) {
              break resolved;
            }
            // With mode zero, a null node is reported through a static method with argument 2, and
            // a node that is present skips the report.
            if (current != null) {
              break nonNull;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw a(ex);
            } catch (IllegalArgumentException inner) {
              failure = inner;
              throw a(failure);
            }
          }
          try {
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(2);
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-5383604496650566558L, key);
            try {
              method.invoke(null, args);
              break nonNull;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
          }
          throw a(failure);
        }
        current = node;
      }
      Collection collection;
      Consumer consumer;
      dispatch: {
        finalPass: {
          boolean booleanValue;
          evaluated: {
            handled: {
              IllegalArgumentException failure;
              try {
                Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey);
                // First query: a boolean method resolved from key is invoked on node with the
                // derived argKey.
                Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-5534651582220227419L, key);
                bN receiver = current;
                try {
                  booleanValue = (Boolean) method.invoke(receiver, args);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // With nonzero mode the first result goes straight to the final decision: true
                // returns at once, and false sets the field and notifies listeners with flag.
                if (mode != 0) {
                  break evaluated;
                }
                // With mode zero, a true result skips the first listener round.
                if (booleanValue) {
                  break handled;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw a(ex);
                } catch (IllegalArgumentException inner) {
                  failure = inner;
                  throw a(failure);
                }
              }
              try {
                ((Collection) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-5608980916758712462L, key).get(this))
                    .forEach((Consumer<a>) listener -> {
                  try {
                    long lambdaKey = 6240302360527L;
                    long lambdaArgKey = lambdaKey ^ 0x720bfeb5c3c9L;
                    Object owner = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7179043390925978903L, lambdaKey)
                        .get(this);
                    Object[] ownerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(lambdaArgKey);
                    Method getter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7314051588015640193L, lambdaKey);
                    Object value;
                    try {
                      value = getter.invoke(owner, ownerArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    Object[] listenerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(value);
                    Method callback = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7268541851518859073L, lambdaKey);
                    try {
                      callback.invoke(listener, listenerArgs);
                      return;
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                  } catch (Throwable thrown) {
                    throw rethrow(thrown);
                  }
                });
                break handled;
              } catch (IllegalArgumentException ex) {
                failure = ex;
              }
              throw a(failure);
            }
            try {
              // Second round: each listener in this collection receives node plus a key split into
              // its upper bits and its low byte.
              collection = (Collection) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-5609179061949818072L, key)
                  .get(this);
              consumer = (Consumer<l>) listener -> {
                try {
                  long lambdaKey = 121367365457212L;
                  long lambdaArgKey = lambdaKey ^ 0x5d1918a423a0L;
                  // The long is split as lambdaArgKey >>> 8 and its low byte. For 0x1234 that
                  // gives 0x12 and 0x34, which the R(long, byte) layout rebuilds as 0x12 << 8 |
                  // 0x34 = 0x1234.
                  Object[] listenerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(lambdaArgKey >>> 8, node,
                      (byte) (int) (lambdaArgKey << 56 >>> 56));
                  Method callback = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7974861291658292768L, lambdaKey);
                  try {
                    callback.invoke(listener, listenerArgs);
                    return;
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                } catch (Throwable thrown) {
                  throw rethrow(thrown);
                }
              };
              // A negative key runs this node round once at the end, skipping the re-query, the
              // field update and the flag round.
              if (key < 0L) {
                break dispatch;
              }
              collection.forEach(consumer);
              if (mode != 0) {
                break finalPass;
              }
              // Second query on node after the listeners have run; this result, not the first one,
              // decides the outcome below.
              Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey);
              Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-5534651582220227419L, key);
              try {
                booleanValue = (Boolean) method.invoke(node, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (IllegalArgumentException ex) {
              throw a(ex);
            }
          }
          try {
            // A true result ends the call with no further notification.
            if (booleanValue) {
              return;
            }
            // Otherwise a boolean field of this is set to true before the last round.
            com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-5383811385628078204L, key).setBoolean(this, true);
          } catch (IllegalArgumentException ex) {
            throw a(ex);
          }
        }
        // The last round reads the same collection field id as the node round, now passing flag
        // and a fixed key to a different callback.
        collection = (Collection) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-5609179061949818072L, key).get(this);
        consumer = (Consumer<l>) listener -> {
          try {
            long lambdaKey = 91286531608018L;
            Object[] listenerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(flag, lambdaKey ^ 0x1b6098c84dc1L);
            Method callback = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(701972654257978171L, lambdaKey);
            try {
              callback.invoke(listener, listenerArgs);
              return;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        };
      }
      // Runs whichever consumer the path left in place: the node callback for a negative key, and
      // the flag callback otherwise.
      collection.forEach(consumer);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a localized message from a name obtained by invoking a method on this. Bundle keys are
   * chosen by key's sign, the value of R.R(), and whether the name and a String field are null. A
   * null result with non-negative key is reported with argument 3 before being returned.
   */
  @NotNull
  @Nls
  public String b_3(long key) {
    try {
      long argKey = key ^ 0x27cc5a7c2b40L;
      long packedKey = key ^ 0x5694ae4f9ec4L;
      // packedKey is split into its upper bits and its low byte for the later boolean check, which
      // takes them as a (long, byte) pair like R(long, byte).
      long highKey = packedKey >>> 8;
      int lowKey = (int) (packedKey << 56 >>> 56);
      // modeCopy keeps this value of R.R(), and it drives every branch below.
      int mode = R.R();
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey);
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7008127540011484270L, key);
      String name;
      int modeCopy;
      try {
        name = (String) method.invoke(this, args);
        modeCopy = mode;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      String message;
      done: {
        IllegalArgumentException failure;
        named: {
          IllegalArgumentException caught;
          IllegalArgumentException rethrown;
          failed: {
            String title;
            int titleMode;
            lookup: {
              checked: {
                IllegalArgumentException problem;
                try {
                  title = name;
                  titleMode = modeCopy;
                  if (key < 0L) {
                    break lookup;
                  }
                  // With mode zero, the name itself is kept as the title.
                  if (titleMode == 0) {
                    break checked;
                  }
                  // With non-negative key and nonzero mode, a non-null name jumps to
                  // fallbackCheck, and a null name is replaced by a String field of this at the
                  // next step.
                  if (title != null) {
                    break named;
                  }
                } catch (IllegalArgumentException ex) {
                  try {
                    throw a(ex);
                  } catch (IllegalArgumentException inner) {
                    problem = inner;
                    throw a(problem);
                  }
                }
                try {
                  title = (String) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7007904533875093498L, key)
                      .get(this);
                  break checked;
                } catch (IllegalArgumentException ex) {
                  problem = ex;
                }
                throw a(problem);
              }
              try {
                titleMode = modeCopy;
              } catch (IllegalArgumentException ex) {
                caught = ex;
                break failed;
              }
            }
            String text;
            resolved: {
              formatted: {
                noArgs: {
                  fallback: {
                    try {
                      // For positive key and nonzero mode, a non-null title means the String field
                      // is used as the text directly. A null title is replaced by a decrypted
                      // entry that is then looked up with no arguments.
                      if (key <= 0L) {
                        break formatted;
                      }
                      if (titleMode == 0) {
                        break noArgs;
                      }
                      if (title == null) {
                        break fallback;
                      }
                    } catch (IllegalArgumentException ex) {
                      caught = ex;
                      break failed;
                    }
                    try {
                      text = (String) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7007904533875093498L, key)
                          .get(this);
                      break resolved;
                    } catch (IllegalArgumentException ex) {
                      rethrown = ex;
                      throw a(rethrown);
                    }
                  }
                  title = b(811061160 + (char) -24609, -811061160 - 31826, (int) key);
                }
                titleMode = 0;
              }
              // titleMode doubles as the length of the argument array, so the bundle gets that
              // many null arguments; it is 0 on the fallback path.
              text = IdeBundle.message(title, new Object[titleMode]);
            }
            String label = text;
            // Composite message: the resolved text followed by two more decrypted entries, as
            // three arguments under a decrypted key.
            message = IdeBundle.message(b(811061160 + (char) -24610, 811061160 + (char) -28309, (int) key),
                new Object[]{label, b(811061160 + (char) -24611, -811061160 + -(char) -26668, (int) key),
                b(811061160 + (char) -24612, 811061160 + (char) -28272, (int) key)});
            try {
              // With non-negative key and mode zero, the composite is set aside for the name-based
              // messages below; otherwise it is the result.
              if (key >= 0L && modeCopy == 0) {
                break named;
              }
              break done;
            } catch (IllegalArgumentException ex) {
              failure = ex;
              throw a(failure);
            }
          }
          try {
            throw a(caught);
          } catch (IllegalArgumentException ex) {
            rethrown = ex;
          }
          throw a(rethrown);
        }
        fallbackCheck: {
          try {
            // Boolean check invoked on this with the split key. True selects one name-based key,
            // false another.
            Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(highKey, (byte) lowKey);
            Method check = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7007973807255991914L, key);
            boolean booleanValue;
            try {
              booleanValue = (Boolean) check.invoke(this, checkArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!booleanValue) {
              break fallbackCheck;
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw a(failure);
          }
          message = IdeBundle.message(b(811061160 + (char) -24613, -811061160 - 24422, (int) key), new Object[]{name});
          // With negative key or nonzero mode this message is final; otherwise control falls
          // through and the next assignment replaces it.
          if (key < 0L || modeCopy != 0) {
            break done;
          }
        }
        // Name-based message under a second decrypted key, with the name as its only argument.
        message = IdeBundle.message(b(811061160 + (char) -24614, 811061160 + (char) -32720, (int) key),
            new Object[]{name});
      }
      try {
        String result = message;
        // A null result with non-negative key is reported through a static method with argument 3;
        // if that call returns, the null is still returned.
        if (key >= 0L && result == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(3);
          Method reporter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7008524194973372521L, key);
          try {
            reporter.invoke(null, reportArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rebuilds one long from key and keyByte, then obtains a boolean by calling a method on a field
   * of this with a derived key split the same way.
   */
  public boolean R(long key, byte keyByte) {
    try {
      // The byte is masked to its low 8 bits before joining, so keyByte = -1 contributes 0xff, and
      // key = 2 gives 0x2ff instead of a sign-extended -1.
      long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
      long packedKey = fullKey ^ 0x752354ef47bcL;
      // The XORed key is split again into high part and low byte because the target method takes
      // the same (long, byte) pair.
      long highKey = packedKey >>> 8;
      int lowKey = (int) (packedKey << 56 >>> 56);
      Object target = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-5216870161911076005L, fullKey).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(highKey, (byte) lowKey);
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-5705462463296279150L, fullKey);
      try {
        return (Boolean) method.invoke(target, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Starts a search for query. On one path the stored Future is examined first and may receive a
   * call with true. A registry read from a field then runs the search, the bP result goes to a
   * method on this, and its return value becomes the new stored task. Failures of type m go to an
   * error factory and a report method instead of propagating.
   */
  public void b(@NotNull long key, @NotNull String query) {
    try {
      // Four derived keys, one for each of the search, wrapping, error-creation and reporting
      // calls.
      long searchKey = key ^ 0x48dea16e1c7cL;
      long wrapKey = key ^ 0x6cddb9280a7dL;
      long errorKey = key ^ 0x6083e389beL;
      long reportKey = key ^ 0x7c346e5b46beL;
      int mode = R.R();
      try {
        // A null query is reported with argument 4 before any other work.
        if (query == null) {
          Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(4);
          Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6785272089427406594L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (com.intellij.ide.R.t.m ex) {
        throw a(ex);
      }
      com.intellij.ide.R.t.m failure;
      failed: {
        InvocationTargetException invocationFailure;
        invokeFailed: {
          Object target;
          searched: {
            search: {
              com.intellij.ide.R.t.m thirdError;
              rethrowThird: {
                com.intellij.ide.R.t.m secondError;
                rethrowSecond: {
                  com.intellij.ide.R.t.m firstError;
                  rethrowFirst: {
                    try {
                      target = this;
                      // For non-negative key, mode zero jumps straight to the search without
                      // touching the stored task; otherwise the Future-typed field is read.
                      if (key >= 0L) {
                        if (mode == 0) {
                          break search;
                        }
                        try {
                          if (false) {
                            throw (com.intellij.ide.R.t.m) null;
                          }
                          target = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-6785762903516497095L, key)
                              .get(target);
                        } catch (com.intellij.ide.R.t.m ex) {
                          firstError = ex;
                          break rethrowFirst;
                        }
                      }
                      try {
                        // Only a non-null stored task is examined; a null one leads directly to
                        // the search.
                        if ((Future) target != null) {
                          try {
                            target = this;
                            if (key <= 0L) {
                              break searched;
                            }
                            if (mode == 0) {
                              break search;
                            }
                            try {
                              Object task = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-6785762903516497095L,
                                  key).get(target);
                              Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
                              Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6569301172205955173L,
                                  key);
                              boolean booleanValue;
                              try {
                                // No-argument boolean query on the stored task. When it returns
                                // false, the same task receives a call with argument true before
                                // the new search starts.
                                booleanValue = (Boolean) method.invoke(task, args);
                              } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                              }
                              if (!booleanValue) {
                                Object pending = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-6785762903516497095L,
                                    key).get(this);
                                Object[] cancelArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(true);
                                Method cancel = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6570023568150866556L,
                                    key);
                                try {
                                  cancel.invoke(pending, cancelArgs);
                                } catch (InvocationTargetException ex) {
                                  throw ex.getTargetException();
                                }
                              }
                            } catch (com.intellij.ide.R.t.m ex) {
                              thirdError = ex;
                              break rethrowThird;
                            }
                          } catch (com.intellij.ide.R.t.m ex) {
                            secondError = ex;
                            break rethrowSecond;
                          }
                        }
                      } catch (com.intellij.ide.R.t.m ex) {
                        firstError = ex;
                        break rethrowFirst;
                      }
                    } catch (com.intellij.ide.R.t.m ex) {
                      try {
                        throw a(ex);
                      } catch (com.intellij.ide.R.t.m inner) {
                        firstError = inner;
                        break rethrowFirst;
                      }
                    }
                    try {
                      if (false) {
                        throw (com.intellij.ide.R.t.m) null;
                      }
                      // Every path that reaches here searches using this as the owner of the
                      // registry field.
                      target = this;
                      break search;
                    } catch (com.intellij.ide.R.t.m ex) {
                      failure = ex;
                      break failed;
                    }
                  }
                  try {
                    throw a(firstError);
                  } catch (com.intellij.ide.R.t.m ex) {
                    secondError = ex;
                  }
                }
                try {
                  throw a(secondError);
                } catch (com.intellij.ide.R.t.m ex) {
                  thirdError = ex;
                }
              }
              throw a(thirdError);
            }
            try {
              if (false) {
                throw (com.intellij.ide.R.t.m) null;
              }
              // The registry is read from a field of target, and the search method receives the
              // query and searchKey.
              Object registry = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-6785370367361958633L, key).get(target);
              Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(query, searchKey);
              Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6441822535696946853L, key);
              try {
                target = method.invoke(registry, args);
              } catch (InvocationTargetException ex) {
                // An exception thrown by the search is kept and unwrapped below, so an m raised
                // inside it is reported like the others.
                invocationFailure = ex;
                break invokeFailed;
              }
            } catch (com.intellij.ide.R.t.m ex) {
              failure = ex;
              break failed;
            }
          }
          try {
            bP result;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              // The search result must be a bP. A ClassCastException here is not an m, so it is
              // not reported and leaves through the outer catch.
              result = (bP) target;
            } catch (InvocationTargetException ex) {
              invocationFailure = ex;
              break invokeFailed;
            }
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(result, wrapKey);
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6785419119528944366L, key);
            Object future;
            try {
              // The wrapping method on this turns the result into the value stored next.
              future = method.invoke(this, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // Overwrites the stored task field, so each successful call replaces the previous
            // reference.
            com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-6785762903516497095L, key).set(this, future);
            return;
          } catch (com.intellij.ide.R.t.m ex) {
            failure = ex;
            break failed;
          }
        }
        try {
          // Unwraps the search's exception. An m is reported below, while any other type leaves
          // through the outer catch unchanged.
          throw invocationFailure.getTargetException();
        } catch (com.intellij.ide.R.t.m ex) {
          failure = ex;
        }
      }
      // An error object is built by a static factory from errorKey and the failure, then passed to
      // a reporting method on this with reportKey.
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(errorKey, failure);
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6441160460751970164L, key);
      Object error;
      try {
        error = method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] reportArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(error, reportKey);
      Method report = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6785711543563824614L, key);
      try {
        report.invoke(this, reportArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads a boolean field of this, locating it with the key rebuilt from key and keyByte as in
   * R(long, byte).
   */
  public boolean k(long key, byte keyByte) {
    try {
      return com.jetbrains.codeWithMe.model.ArgPacker.resolveField(34625330604906463L, key << 8 | (long) keyByte << 56 >>> 56)
          .getBoolean(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads a boolean field resolved directly from key; it uses a different field id from the one
   * k(long, byte) reads.
   */
  @Override
  public boolean b(long key) {
    try {
      return com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5745891514897315185L, key).getBoolean(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Handles the stored task, then applies a fresh value. With R.k() at zero, a non-null Future
   * field whose no-argument query returns false gets a call with true. The value from a static
   * no-argument method is then passed with nextKey and true to a method on this.
   */
  @Override
  public void b(long key, byte keyByte) {
    try {
      long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
      long nextKey = fullKey ^ 0x5239ccfe450cL;
      int mode = R.k();
      B receiver;
      ready: {
        cancelled: {
          IllegalArgumentException failure;
          IllegalArgumentException rethrown;
          rethrowFailure: {
            IllegalArgumentException problem;
            rethrowProblem: {
              try {
                receiver = this;
                // A nonzero R.k() value skips the task handling and goes straight to the apply
                // step.
                if (mode != 0) {
                  break ready;
                }
                if ((Future) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1133723578976277847L, fullKey).get(receiver)
                    == null) {
                  break cancelled;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw a(ex);
                } catch (IllegalArgumentException inner) {
                  problem = inner;
                  break rethrowProblem;
                }
              }
              try {
                try {
                  receiver = this;
                  if (mode != 0) {
                    break ready;
                  }
                } catch (IllegalArgumentException ex) {
                  problem = ex;
                  break rethrowProblem;
                }
                Object task = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1133723578976277847L, fullKey).get(receiver);
                Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
                Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-773155008863992309L, fullKey);
                boolean booleanValue;
                try {
                  booleanValue = (Boolean) method.invoke(task, args);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // A true answer from the task's query leaves the task untouched.
                if (booleanValue) {
                  break cancelled;
                }
              } catch (IllegalArgumentException ex) {
                failure = ex;
                break rethrowFailure;
              }
              try {
                Object task = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1133723578976277847L, fullKey).get(this);
                Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(true);
                Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-773912554426727404L, fullKey);
                try {
                  // Otherwise the task receives a call with argument true.
                  method.invoke(task, args);
                  break cancelled;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (IllegalArgumentException ex) {
                rethrown = ex;
                throw a(rethrown);
              }
            }
            try {
              throw a(problem);
            } catch (IllegalArgumentException ex) {
              failure = ex;
            }
          }
          try {
            throw a(failure);
          } catch (IllegalArgumentException ex) {
            rethrown = ex;
          }
          throw a(rethrown);
        }
        receiver = this;
      }
      // Every path ends here; the value comes from a static call with no arguments.
      Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
      Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-677388445673356928L, fullKey);
      Object value;
      try {
        value = method.invoke(null, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] applyArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(nextKey, value, true);
      Method apply = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1133556783874677647L, fullKey);
      B target = receiver;
      try {
        apply.invoke(target, applyArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Notifies every listener in a collection field of this, passing a fixed derived key and this. A
   * listener that throws stops forEach, and its exception propagates unchanged.
   */
  @Override
  void R(long key) {
    try {
      ((Collection) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-415323031626951876L, key).get(this))
          .forEach((Consumer<l>) listener -> {
        try {
          long lambdaKey = 122077777710551L;
          Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(lambdaKey ^ 0x62c594fef89L, this);
          Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(5312008951448146777L, lambdaKey);
          try {
            method.invoke(listener, args);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds and throws the exception for a failed argument or result check.
  private static void R(int index) {
    try {
      // Fixed key whose low 32 bits feed every table lookup in this method.
      long key = 29733722281395L;
      int mode = R.R();
      String format;
      formatChosen: {
        try {
          // Index 3 picks one format entry; every other index, including 0, picks another.
          switch (index) {
            case 3:
              break;
            default:
              format = b(336325620 - 19218, -336325620 - -5996, (int) key);
              break formatChosen;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        format = b(336325620 - 19217, -336325620 - -21792, (int) key);
      }
      int size;
      sized: {
        IllegalArgumentException failure;
        try {
          // With R.R() nonzero, index 3 gets two format arguments and every other index three;
          // with it zero, the array length is the index itself.
          size = index;
          if (mode == 0) {
            break sized;
          }
          switch (size) {
            case 3:
              size = 2;
              break sized;
            default:
              break;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw a(ex);
          } catch (IllegalArgumentException inner) {
            failure = inner;
            throw a(failure);
          }
        }
        try {
          size = 3;
          break sized;
        } catch (IllegalArgumentException ex) {
          failure = ex;
        }
        throw a(failure);
      }
      Object[] args;
      firstDone: {
        IllegalArgumentException lastFailure;
        caseFour: {
          IllegalArgumentException thirdFailure;
          rethrowThree: {
            caseThree: {
              IllegalArgumentException secondFailure;
              rethrowTwo: {
                caseOneTwo: {
                  IllegalArgumentException firstFailure;
                  rethrowOne: {
                    try {
                      args = new Object[size];
                      if (mode == 0) {
                        break firstDone;
                      }
                      // First argument, when R.R() is nonzero: indexes 1 and 2 share one entry, 3
                      // and 4 each have their own, and any other index uses the default.
                      switch (index) {
                        case 1:
                        case 2:
                          break caseOneTwo;
                        case 3:
                          break caseThree;
                        case 4:
                          break caseFour;
                        default:
                          break;
                      }
                    } catch (IllegalArgumentException ex) {
                      try {
                        throw a(ex);
                      } catch (IllegalArgumentException inner) {
                        firstFailure = inner;
                        break rethrowOne;
                      }
                    }
                    try {
                      try {
                        args[0] = b(336325620 - 19208, 336325620 - 8754, (int) key);
                        if (mode == 0) {
                          break caseOneTwo;
                        }
                        break firstDone;
                      } catch (IllegalArgumentException ex) {
                        firstFailure = ex;
                      }
                    } catch (IllegalArgumentException ex) {
                      secondFailure = ex;
                      break rethrowTwo;
                    }
                  }
                  try {
                    throw a(firstFailure);
                  } catch (IllegalArgumentException ex) {
                    secondFailure = ex;
                    break rethrowTwo;
                  }
                }
                try {
                  try {
                    args[0] = b(336325620 - 19207, 336325620 - 4047, (int) key);
                    if (mode == 0) {
                      break caseThree;
                    }
                    break firstDone;
                  } catch (IllegalArgumentException ex) {
                    secondFailure = ex;
                  }
                } catch (IllegalArgumentException ex) {
                  thirdFailure = ex;
                  break rethrowThree;
                }
              }
              try {
                throw a(secondFailure);
              } catch (IllegalArgumentException ex) {
                thirdFailure = ex;
                break rethrowThree;
              }
            }
            try {
              try {
                args[0] = b(336325620 - 19206, 336325620 - 24547, (int) key);
                if (mode == 0) {
                  break caseFour;
                }
                break firstDone;
              } catch (IllegalArgumentException ex) {
                thirdFailure = ex;
              }
            } catch (IllegalArgumentException ex) {
              lastFailure = ex;
              throw a(lastFailure);
            }
          }
          try {
            throw a(thirdFailure);
          } catch (IllegalArgumentException ex) {
            lastFailure = ex;
            throw a(lastFailure);
          }
        }
        try {
          args[0] = b(336325620 - 19205, 336325620 - 14861, (int) key);
          break firstDone;
        } catch (IllegalArgumentException ex) {
          lastFailure = ex;
        }
        throw a(lastFailure);
      }
      secondDone: {
        IllegalArgumentException failure;
        try {
          // Second argument: index 3 takes one entry, and every other index takes another.
          switch (index) {
            case 3:
              break;
            default:
              args[1] = b(336325620 - 19212, -336325620 - -12463, (int) key);
              if (mode == 0) {
                break;
              }
              break secondDone;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw a(ex);
          } catch (IllegalArgumentException inner) {
            failure = inner;
            throw a(failure);
          }
        }
        try {
          args[1] = b(336325620 - 19211, -336325620 - -21109, (int) key);
          break secondDone;
        } catch (IllegalArgumentException ex) {
          failure = ex;
        }
        throw a(failure);
      }
      thirdDone: {
        IllegalArgumentException lastFailure;
        thirdCaseFour: {
          IllegalArgumentException thirdFailure;
          thirdRethrowThree: {
            thirdCaseThree: {
              IllegalArgumentException secondFailure;
              thirdRethrowTwo: {
                thirdCaseTwo: {
                  IllegalArgumentException firstFailure;
                  thirdRethrowOne: {
                    try {
                      // Third argument: index 3 has none because its array holds two. Indexes 1, 2
                      // and 4 each take their own entry, and others take the default. For example,
                      // with nonzero R.R(), index 4 fills the array from the entries computed with
                      // 19205, 19212 and 19199.
                      switch (index) {
                        case 1:
                          break;
                        case 2:
                          break thirdCaseTwo;
                        case 3:
                          break thirdCaseThree;
                        case 4:
                          break thirdCaseFour;
                        default:
                          args[2] = b(336325620 - 19210, -336325620 - 692, (int) key);
                          if (mode == 0) {
                            break;
                          }
                          break thirdDone;
                      }
                    } catch (IllegalArgumentException ex) {
                      try {
                        throw a(ex);
                      } catch (IllegalArgumentException inner) {
                        firstFailure = inner;
                        break thirdRethrowOne;
                      }
                    }
                    try {
                      try {
                        args[2] = b(336325620 - 19209, 336325620 - 19564, (int) key);
                        if (mode == 0) {
                          break thirdCaseTwo;
                        }
                        break thirdDone;
                      } catch (IllegalArgumentException ex) {
                        firstFailure = ex;
                      }
                    } catch (IllegalArgumentException ex) {
                      secondFailure = ex;
                      break thirdRethrowTwo;
                    }
                  }
                  try {
                    throw a(firstFailure);
                  } catch (IllegalArgumentException ex) {
                    secondFailure = ex;
                    break thirdRethrowTwo;
                  }
                }
                try {
                  try {
                    args[2] = b(336325620 - 19200, 336325620 - 14243, (int) key);
                    if (mode == 0) {
                      break thirdCaseThree;
                    }
                    break thirdDone;
                  } catch (IllegalArgumentException ex) {
                    secondFailure = ex;
                  }
                } catch (IllegalArgumentException ex) {
                  thirdFailure = ex;
                  break thirdRethrowThree;
                }
              }
              try {
                throw a(secondFailure);
              } catch (IllegalArgumentException ex) {
                thirdFailure = ex;
                break thirdRethrowThree;
              }
            }
            try {
              try {
                if (mode == 0) {
                  break thirdCaseFour;
                }
                break thirdDone;
              } catch (IllegalArgumentException ex) {
                thirdFailure = ex;
              }
            } catch (IllegalArgumentException ex) {
              lastFailure = ex;
              throw a(lastFailure);
            }
          }
          try {
            throw a(thirdFailure);
          } catch (IllegalArgumentException ex) {
            lastFailure = ex;
            throw a(lastFailure);
          }
        }
        try {
          args[2] = b(336325620 - 19199, 336325620 + 1955, (int) key);
          break thirdDone;
        } catch (IllegalArgumentException ex) {
          lastFailure = ex;
        }
        throw a(lastFailure);
      }
      RuntimeException error;
      created: {
        String message;
        try {
          // The chosen format receives the filled array as its arguments.
          message = String.format(format, args);
          // Index 3 becomes an IllegalStateException and every other index an
          // IllegalArgumentException; either way the method ends by throwing it.
          switch (index) {
            case 3:
              break;
            default:
              error = new IllegalArgumentException(message);
              break created;
          }
        } catch (IllegalArgumentException ex) {
          throw a(ex);
        }
        error = new IllegalStateException(message);
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged, so throw a(ex) rethrows the original exception object with its
   * original stack trace.
   */
  private static Exception a(Exception ex) {
    return ex;
  }

  // Decrypts the table entry selected by id and key, caching the result in g.
  private static String b(int id, int seed, int key) {
    // Mixes id and key with a fixed constant and keeps the low 16 bits. The result must fall
    // within the 18-entry table, or the array access throws.
    int slot = (id ^ key ^ 0xfffff557) & 0xffff;
    // Each slot is decrypted once. Later calls reaching the same slot return the cached interned
    // string, and their seed is not used.
    if (g[slot] == null) {
      char[] chars = d[slot].toCharArray();
      int shift;
      // The low byte of the entry's first character selects an offset from a 256-case table; that
      // first character is then decrypted along with the rest.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 12;
          break;
        case 1:
          shift = 184;
          break;
        case 2:
          shift = 225;
          break;
        case 3:
          shift = 195;
          break;
        case 4:
          shift = 46;
          break;
        case 5:
          shift = 27;
          break;
        case 6:
          shift = 52;
          break;
        case 7:
          shift = 84;
          break;
        case 8:
          shift = 187;
          break;
        case 9:
          shift = 220;
          break;
        case 10:
          shift = 41;
          break;
        case 11:
          shift = 223;
          break;
        case 12:
          shift = 10;
          break;
        case 13:
          shift = 139;
          break;
        case 14:
          shift = 212;
          break;
        case 15:
          shift = 2;
          break;
        case 16:
          shift = 194;
          break;
        case 17:
          shift = 82;
          break;
        case 18:
          shift = 17;
          break;
        case 19:
          shift = 33;
          break;
        case 20:
          shift = 254;
          break;
        case 21:
          shift = 185;
          break;
        case 22:
          shift = 50;
          break;
        case 23:
          shift = 180;
          break;
        case 24:
          shift = 213;
          break;
        case 25:
          shift = 94;
          break;
        case 26:
          shift = 118;
          break;
        case 27:
          shift = 61;
          break;
        case 28:
          shift = 243;
          break;
        case 29:
          shift = 59;
          break;
        case 30:
          shift = 146;
          break;
        case 31:
          shift = 140;
          break;
        case 32:
          shift = 34;
          break;
        case 33:
          shift = 236;
          break;
        case 34:
          shift = 197;
          break;
        case 35:
          shift = 102;
          break;
        case 36:
          shift = 105;
          break;
        case 37:
          shift = 211;
          break;
        case 38:
          shift = 174;
          break;
        case 39:
          shift = 234;
          break;
        case 40:
          shift = 137;
          break;
        case 41:
          shift = 209;
          break;
        case 42:
          shift = 189;
          break;
        case 43:
          shift = 175;
          break;
        case 44:
          shift = 232;
          break;
        case 45:
          shift = 251;
          break;
        case 46:
          shift = 151;
          break;
        case 47:
          shift = 93;
          break;
        case 48:
          shift = 54;
          break;
        case 49:
          shift = 179;
          break;
        case 50:
          shift = 164;
          break;
        case 51:
          shift = 124;
          break;
        case 52:
          shift = 196;
          break;
        case 53:
          shift = 217;
          break;
        case 54:
          shift = 152;
          break;
        case 55:
          shift = 72;
          break;
        case 56:
          shift = 42;
          break;
        case 57:
          shift = 62;
          break;
        case 58:
          shift = 169;
          break;
        case 59:
          shift = 119;
          break;
        case 60:
          shift = 148;
          break;
        case 61:
          shift = 244;
          break;
        case 62:
          shift = 125;
          break;
        case 63:
          shift = 45;
          break;
        case 64:
          shift = 230;
          break;
        case 65:
          shift = 9;
          break;
        case 66:
          shift = 221;
          break;
        case 67:
          shift = 253;
          break;
        case 68:
          shift = 162;
          break;
        case 69:
          shift = 18;
          break;
        case 70:
          shift = 240;
          break;
        case 71:
          shift = 14;
          break;
        case 72:
          shift = 131;
          break;
        case 73:
          shift = 222;
          break;
        case 74:
          shift = 88;
          break;
        case 75:
          shift = 95;
          break;
        case 76:
          shift = 248;
          break;
        case 77:
          shift = 242;
          break;
        case 78:
          shift = 20;
          break;
        case 79:
          shift = 135;
          break;
        case 80:
          shift = 11;
          break;
        case 81:
          shift = 143;
          break;
        case 82:
          shift = 202;
          break;
        case 83:
          shift = 89;
          break;
        case 84:
          shift = 60;
          break;
        case 85:
          shift = 188;
          break;
        case 86:
          shift = 64;
          break;
        case 87:
          shift = 136;
          break;
        case 88:
          shift = 166;
          break;
        case 89:
          shift = 134;
          break;
        case 90:
          shift = 87;
          break;
        case 91:
          shift = 147;
          break;
        case 92:
          shift = 181;
          break;
        case 93:
          shift = 35;
          break;
        case 94:
          shift = 23;
          break;
        case 95:
          shift = 171;
          break;
        case 96:
          shift = 121;
          break;
        case 97:
          shift = 47;
          break;
        case 98:
          shift = 38;
          break;
        case 99:
          shift = 255;
          break;
        case 100:
          shift = 75;
          break;
        case 101:
          shift = 28;
          break;
        case 102:
          shift = 144;
          break;
        case 103:
          shift = 91;
          break;
        case 104:
          shift = 71;
          break;
        case 105:
          shift = 250;
          break;
        case 106:
          shift = 49;
          break;
        case 107:
          shift = 150;
          break;
        case 108:
          shift = 237;
          break;
        case 109:
          shift = 4;
          break;
        case 110:
          shift = 246;
          break;
        case 111:
          shift = 120;
          break;
        case 112:
          shift = 239;
          break;
        case 113:
          shift = 56;
          break;
        case 114:
          shift = 6;
          break;
        case 115:
          shift = 145;
          break;
        case 116:
          shift = 58;
          break;
        case 117:
          shift = 126;
          break;
        case 118:
          shift = 123;
          break;
        case 119:
          shift = 57;
          break;
        case 120:
          shift = 3;
          break;
        case 121:
          shift = 238;
          break;
        case 122:
          shift = 192;
          break;
        case 123:
          shift = 16;
          break;
        case 124:
          shift = 142;
          break;
        case 125:
          shift = 172;
          break;
        case 126:
          shift = 31;
          break;
        case 127:
          shift = 127;
          break;
        case 128:
          shift = 205;
          break;
        case 129:
          shift = 208;
          break;
        case 130:
          shift = 32;
          break;
        case 131:
          shift = 36;
          break;
        case 132:
          shift = 43;
          break;
        case 133:
          shift = 198;
          break;
        case 134:
          shift = 233;
          break;
        case 135:
          shift = 69;
          break;
        case 136:
          shift = 190;
          break;
        case 137:
          shift = 68;
          break;
        case 138:
          shift = 51;
          break;
        case 139:
          shift = 77;
          break;
        case 140:
          shift = 90;
          break;
        case 141:
          shift = 1;
          break;
        case 142:
          shift = 7;
          break;
        case 143:
          shift = 25;
          break;
        case 144:
          shift = 73;
          break;
        case 145:
          shift = 207;
          break;
        case 146:
          shift = 37;
          break;
        case 147:
          shift = 24;
          break;
        case 148:
          shift = 108;
          break;
        case 149:
          shift = 170;
          break;
        case 150:
          shift = 92;
          break;
        case 151:
          shift = 130;
          break;
        case 152:
          shift = 165;
          break;
        case 153:
          shift = 235;
          break;
        case 154:
          shift = 229;
          break;
        case 155:
          shift = 113;
          break;
        case 156:
          shift = 112;
          break;
        case 157:
          shift = 55;
          break;
        case 158:
          shift = 156;
          break;
        case 159:
          shift = 97;
          break;
        case 160:
          shift = 116;
          break;
        case 161:
          shift = 128;
          break;
        case 162:
          shift = 247;
          break;
        case 163:
          shift = 21;
          break;
        case 164:
          shift = 101;
          break;
        case 165:
          shift = 216;
          break;
        case 166:
          shift = 44;
          break;
        case 167:
          shift = 40;
          break;
        case 168:
          shift = 167;
          break;
        case 169:
          shift = 86;
          break;
        case 170:
          shift = 96;
          break;
        case 171:
          shift = 160;
          break;
        case 172:
          shift = 153;
          break;
        case 173:
          shift = 111;
          break;
        case 174:
          shift = 0;
          break;
        case 175:
          shift = 176;
          break;
        case 176:
          shift = 231;
          break;
        case 177:
          shift = 201;
          break;
        case 178:
          shift = 206;
          break;
        case 179:
          shift = 65;
          break;
        case 180:
          shift = 168;
          break;
        case 181:
          shift = 158;
          break;
        case 182:
          shift = 110;
          break;
        case 183:
          shift = 98;
          break;
        case 184:
          shift = 155;
          break;
        case 185:
          shift = 186;
          break;
        case 186:
          shift = 30;
          break;
        case 187:
          shift = 117;
          break;
        case 188:
          shift = 191;
          break;
        case 189:
          shift = 138;
          break;
        case 190:
          shift = 252;
          break;
        case 191:
          shift = 173;
          break;
        case 192:
          shift = 245;
          break;
        case 193:
          shift = 122;
          break;
        case 194:
          shift = 249;
          break;
        case 195:
          shift = 13;
          break;
        case 196:
          shift = 83;
          break;
        case 197:
          shift = 103;
          break;
        case 198:
          shift = 200;
          break;
        case 199:
          shift = 63;
          break;
        case 200:
          shift = 177;
          break;
        case 201:
          shift = 76;
          break;
        case 202:
          shift = 182;
          break;
        case 203:
          shift = 70;
          break;
        case 204:
          shift = 53;
          break;
        case 205:
          shift = 163;
          break;
        case 206:
          shift = 66;
          break;
        case 207:
          shift = 29;
          break;
        case 208:
          shift = 100;
          break;
        case 209:
          shift = 178;
          break;
        case 210:
          shift = 141;
          break;
        case 211:
          shift = 78;
          break;
        case 212:
          shift = 161;
          break;
        case 213:
          shift = 39;
          break;
        case 214:
          shift = 133;
          break;
        case 215:
          shift = 149;
          break;
        case 216:
          shift = 106;
          break;
        case 217:
          shift = 115;
          break;
        case 218:
          shift = 81;
          break;
        case 219:
          shift = 99;
          break;
        case 220:
          shift = 22;
          break;
        case 221:
          shift = 228;
          break;
        case 222:
          shift = 219;
          break;
        case 223:
          shift = 48;
          break;
        case 224:
          shift = 67;
          break;
        case 225:
          shift = 15;
          break;
        case 226:
          shift = 85;
          break;
        case 227:
          shift = 204;
          break;
        case 228:
          shift = 210;
          break;
        case 229:
          shift = 107;
          break;
        case 230:
          shift = 193;
          break;
        case 231:
          shift = 224;
          break;
        case 232:
          shift = 159;
          break;
        case 233:
          shift = 157;
          break;
        case 234:
          shift = 218;
          break;
        case 235:
          shift = 114;
          break;
        case 236:
          shift = 109;
          break;
        case 237:
          shift = 104;
          break;
        case 238:
          shift = 203;
          break;
        case 239:
          shift = 19;
          break;
        case 240:
          shift = 26;
          break;
        case 241:
          shift = 132;
          break;
        case 242:
          shift = 241;
          break;
        case 243:
          shift = 214;
          break;
        case 244:
          shift = 5;
          break;
        case 245:
          shift = 183;
          break;
        case 246:
          shift = 80;
          break;
        case 247:
          shift = 215;
          break;
        case 248:
          shift = 129;
          break;
        case 249:
          shift = 227;
          break;
        case 250:
          shift = 226;
          break;
        case 251:
          shift = 8;
          break;
        case 252:
          shift = 154;
          break;
        case 253:
          shift = 79;
          break;
        case 254:
          shift = 74;
          break;
        default:
          shift = 199;
          break;
      }
      int offset = shift;
      int mixed;
      // Even positions start from the low byte of seed ^ key minus the offset, and odd positions
      // from the next byte minus the offset, both wrapped into 0..255. For a low byte of 5 and an
      // offset of 12, 5 - 12 = -7 becomes 249.
      int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          // After each character, its parity's key rotates right by three within 8 bits and is
          // XORed with the decrypted character, so each output depends on the earlier ones of the
          // same parity; for key 0x01 the rotation gives 0x20.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interned, so equal decrypted strings share one instance.
      g[slot] = new String(chars).intern();
    }
    return g[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves as is. The
    // RuntimeException return type only lets callers write throw rethrow(x).
    throw (T) thrown;
  }
}
