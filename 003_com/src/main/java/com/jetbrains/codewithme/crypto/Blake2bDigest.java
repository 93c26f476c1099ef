/*
 * Computes a BLAKE2b digest. Input is gathered into 128-byte blocks, each block is compressed into
 * eight chain words through twelve mixing rounds, and the chain is written out low byte first.
 * Fields and helper methods are reached through ArgPacker, which turns a numeric id and a key into
 * a Field or Method, and calls go through reflection. The order of calls is fixed: the constructor
 * builds the state and runs its initialisation, update feeds bytes, and finish (reached from
 * digest or filterBytes) pads and compresses the last block before the output is read. Exceptions
 * from invoked methods are unwrapped and rethrown without being declared.
 */
package com.jetbrains.codewithme.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Holds one hash computation. The params object fixes the shape chosen in the constructor, and the
 * state object carries the buffer, counter, flags and chain that each block updates.
 */
final class Blake2bDigest {
  /**
   * Running hash state of type Blake2bState. The methods below never touch this field by name;
   * they reach its counter, buffer, position, flags, chain and output length through resolved
   * fields.
   */
  private Blake2bState state;
  /**
   * Parameter object created first in the constructor. Its output size is read before the state
   * exists, and its fanout, depth, offset and leaf values are read afterwards to decide the
   * state's boolean.
   */
  private final Blake2bParams params;
  /**
   * One block length of bytes, allocated in the static initialiser and left at their default value
   * of zero.
   */
  private static final byte[] zeroBlock;
  /**
   * Negation of the assertion status desired for the Blake2b class, computed once when this class
   * is initialised.
   */
  static final boolean assertionsDisabled;
  /**
   * Packed table entries, indexed by decryptString. The static initialiser fills it with decoded
   * chunks in order, and it has room for two.
   */
  private static final String[] strings;
  /**
   * Same length as strings. decryptString stores each transformed, interned entry at its index
   * here, so each entry is transformed only once and later calls reuse it.
   */
  private static final String[] stringCache;

  // Decodes the packed string table and initialises the static state.
  static {
    // Decoded chunks are stored in order at count. Packed text holding more than two chunks would
    // run past these two slots.
    String[] decoded = new String[2];
    int count = 0;
    String packed = "";
    // The loop below compares offsets against this total length to decide when the last chunk has
    // been read.
    int packedLength = ""
        .length();
    // Length of the first chunk. Every later length is read from the packed text, from the char
    // that directly follows the previous chunk.
    char chunkLength = '\u001d';
    // Starts at -1 because the outer loop increments it before each substring. For later chunks,
    // that same increment steps over the length char.
    int offset = -1;
    decode:
    while (true) {
      // With no packed text, the statics are assigned directly and decoding is skipped. The normal
      // path further down ends with the same assignments after the last chunk.
      if (packed.isEmpty()) { strings = decoded; stringCache = new String[2]; assertionsDisabled = !Blake2b.class.desiredAssertionStatus(); zeroBlock = new byte[128]; break; }
      offset++;
      // Copies the chunk out as a char array, so the per-char transform below works in place on
      // the copy.
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int charCount = chars.length;
      int index = 0;
      int limit = charCount;
      char[] buffer = chars;
      // Each char is XORed with this seed combined with a mask that cycles with the position. For
      // example, index 0 uses 19 ^ 48 = 35.
      int seed = 19;
      int phase;
      // Phase 0 transforms the char at index and advances it. Phase 1 checks whether index has
      // reached the end of the chunk and, if not, hands back to phase 0.
      if (charCount <= 1) {
        phase = 0;
      } else {
        phase = 1;
      }
      while (true) {
        if (phase == 0) {
          int seedValue = seed;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] out = target;
            int outIndex = position;
            int mixSeed = seedValue;
            char ch = target[position];
            int mask;
            // The mask depends on index modulo 7, so the same seven masks repeat along the chunk:
            // index 7 uses the mask of index 0, index 8 that of index 1.
            switch (index % 7) {
              case 0:
                mask = 48;
                break;
              case 1:
                mask = 14;
                break;
              case 2:
                mask = 29;
                break;
              case 3:
                mask = 77;
                break;
              case 4:
                mask = 121;
                break;
              case 5:
                mask = 52;
                break;
              default:
                mask = 30;
                break;
            }
            // The transformed char overwrites the original in the buffer, which later becomes the
            // stored string.
            out[outIndex] = (char) (ch ^ (mixSeed ^ mask));
            index++;
            // seed is never reassigned from 19 in this block, so each pass through phase 0
            // transforms exactly one char before phase 1 checks the length again.
            if (seed != 0) {
              break;
            }
            seedValue = seed;
            target = buffer;
            position = seed;
          }
          phase = 1;
          continue;
        }
        int remaining = limit;
        // The chunk is complete once index reaches its length. It is interned and stored, then
        // either the next chunk length is read or the arrays are published.
        if (remaining <= index) {
          String entry = new String(buffer).intern();
          decoded[count++] = entry;
          // offset now points at the char after the chunk, which holds the next chunk's length.
          // For example, the first chunk occupies 0..28, offset becomes 29, and the next chunk
          // starts at 30 after the outer increment.
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            break;
          }
          strings = decoded;
          stringCache = new String[2];
          boolean disabled;
          try {
            // The assertion status is asked of the Blake2b class, not of this one, and is stored
            // negated.
            disabled = !Blake2b.class.desiredAssertionStatus();
          } catch (IllegalArgumentException e) {
            throw checkedError(e);
          }
          assertionsDisabled = disabled;
          zeroBlock = new byte[128];
          break decode;
        }
        phase = 0;
      }
    }
  }

  /**
   * Builds the params and state objects, then decides from the tree values whether to set the
   * state's boolean. It ends by invoking an initialisation method on this object. Each step reads
   * params back through a resolved field, and each step invokes a resolved method with its own
   * derived key.
   */
  Blake2bDigest() {
    try {
      // Base key for the whole constructor. Every derived key below is this value XORed with a
      // fixed mask, and the same base key is passed with each id to ArgPacker.
      long key = 46642198800834L;
      long outputSizeKey = key ^ 0x2e5fce120ecL;
      long stateKey = key ^ 0x5016139e0617L;
      // The state key is split into its top 56 bits and its low byte, the same split compress
      // undoes. For example, 0x1234 gives 0x12 and 0x34, and high << 8 | low gives back 0x1234.
      long stateKeyHigh = stateKey >>> 8;
      int stateKeyLow = (int) (stateKey << 56 >>> 56);
      long fanoutKey = key ^ 0x45fa88c75627L;
      long depthKey = key ^ 0x5cf4d9025bb3L;
      long offsetKey = key ^ 0x497e0b6e10d1L;
      long leafKey = key ^ 0x7028f00121a2L;
      long initKey = key ^ 0x6d51d8e1789aL;
      params = new Blake2bParams();
      // params is read back through a resolved field instead of directly. Each later step re-reads
      // it the same way before invoking a method on it.
      Object paramsObject = ArgPacker.resolveField(-1364668177006912933L, key).get(this);
      Object[] outputSizeArgs = ArgPacker.packArgs(outputSizeKey);
      Method outputSizeMethod = ArgPacker.resolveMethod(-1363851451695620292L, key);
      int outputSize;
      try {
        // The invoked method's own exception is unwrapped from InvocationTargetException, so
        // callers see the same exception a direct call would raise. The outer catch then passes it
        // on unchanged.
        outputSize = (Integer) outputSizeMethod.invoke(paramsObject, outputSizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Built from the split state key and the output size just read. It is then stored through a
      // resolved field, so the state reads that follow find this instance.
      Blake2bState initialState = new Blake2bState(stateKeyHigh, (byte) stateKeyLow, outputSize);
      ArgPacker.resolveField(-1364624259157649560L, key).set(this, initialState);
      paramsObject = ArgPacker.resolveField(-1364668177006912933L, key).get(this);
      Object[] fanoutArgs = ArgPacker.packArgs(fanoutKey);
      Method fanoutMethod = ArgPacker.resolveMethod(-1363814437174648285L, key);
      int fanout;
      try {
        fanout = (Integer) fanoutMethod.invoke(paramsObject, fanoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      treeSetup:
      {
        // Tree values are read only when fanout exceeds 1. With a fanout of 0 or 1, the state's
        // boolean is left as built and initialisation follows directly.
        if (fanout > 1) {
          paramsObject = ArgPacker.resolveField(-1364668177006912933L, key).get(this);
          Object[] depthArgs = ArgPacker.packArgs(depthKey);
          Method depthMethod = ArgPacker.resolveMethod(-1363685832315001318L, key);
          int depth;
          try {
            depth = (Integer) depthMethod.invoke(paramsObject, depthArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          paramsObject = ArgPacker.resolveField(-1364668177006912933L, key).get(this);
          Object[] offsetArgs = ArgPacker.packArgs(offsetKey);
          Method offsetMethod = ArgPacker.resolveMethod(-1363632933712663887L, key);
          long offsetValue;
          try {
            // The offset is read as a long, while depth, fanout and the leaf value are ints. The
            // comparisons below therefore widen the ints.
            offsetValue = (Long) offsetMethod.invoke(paramsObject, offsetArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          lastNodeCheck:
          {
            IllegalArgumentException pending;
            try {
              paramsObject = ArgPacker.resolveField(-1364668177006912933L, key).get(this);
              fanoutArgs = ArgPacker.packArgs(fanoutKey);
              fanoutMethod = ArgPacker.resolveMethod(-1363814437174648285L, key);
              int fanoutAgain;
              try {
                fanoutAgain = (Integer) fanoutMethod.invoke(paramsObject, fanoutArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // When depth differs from fanout - 1, control goes to the leaf check below. When
              // they are equal, the state's boolean is set here, for example with fanout 4 and
              // depth 3.
              if (depth != fanoutAgain - 1) {
                break lastNodeCheck;
              }
              Object stateObject = ArgPacker.resolveField(-1364624259157649560L, key).get(this);
              ArgPacker.resolveField(-1365228585326530155L, key).setBoolean(stateObject, true);
              // A static boolean read with a null owner. If it is true, or the offset is zero,
              // tree setup ends with the boolean already set. Otherwise an AssertionError carrying
              // a decoded message is thrown.
              if (ArgPacker.resolveField(-1363550778261292711L, key).getBoolean(null)
                  || offsetValue == 0L) {
                break treeSetup;
              }
            } catch (IllegalArgumentException caught) {
              // checkedError returns its argument, so this chain of catches rethrows the same
              // IllegalArgumentException that reached it.
              try {
                throw checkedError(caught);
              } catch (IllegalArgumentException rethrown) {
                try {
                  throw checkedError(rethrown);
                } catch (IllegalArgumentException last) {
                  pending = last;
                  throw checkedError(pending);
                }
              }
            }
            try {
              // The message text is produced by decryptString from two fixed ints and the low 32
              // bits of the key.
              throw new AssertionError(decryptString(-1146076080 - -20807, 1146076080 - (char) -20908, (int) key));
            } catch (IllegalArgumentException caught) {
              pending = caught;
            }
            throw checkedError(pending);
          }
          try {
            paramsObject = ArgPacker.resolveField(-1364668177006912933L, key).get(this);
            Object[] leafArgs = ArgPacker.packArgs(leafKey);
            Method leafMethod = ArgPacker.resolveMethod(-1363528383467639639L, key);
            int leafValue;
            try {
              leafValue = (Integer) leafMethod.invoke(paramsObject, leafArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Second route to the same boolean: the offset equals the leaf value minus one. For
            // example, a leaf value of 8 and an offset of 7 set it.
            if (offsetValue == leafValue - 1) {
              Object stateObject = ArgPacker.resolveField(-1364624259157649560L, key).get(this);
              ArgPacker.resolveField(-1365228585326530155L, key).setBoolean(stateObject, true);
            }
          } catch (IllegalArgumentException caught) {
            throw checkedError(caught);
          }
        }
      }
      // Initialisation is invoked last on this object, after the state and its boolean are in
      // place, with a key derived from the base key.
      Object[] initArgs = ArgPacker.packArgs(initKey);
      Method initMethod = ArgPacker.resolveMethod(-1364556585591658703L, key);
      try {
        initMethod.invoke(this, initArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reads a long[] by invoking a method on the object behind one resolved field, passing the split
   * key. It then calls a static method with that array, 0, the long[] held by a second object, 0
   * and 8, in that order.
   */
  private void saveState(long key) {
    try {
      long stateKey = key ^ 0x3c70e1f95e3bL;
      long stateKeyHigh = stateKey >>> 8;
      // Same split as in the constructor: top 56 bits and low byte, passed as a long and a byte.
      int stateKeyLow = (int) (stateKey << 56 >>> 56);
      Object source = ArgPacker.resolveField(-7667988782962416959L, key).get(this);
      Object[] readArgs = ArgPacker.packArgs(stateKeyHigh, (byte) stateKeyLow);
      Method readMethod = ArgPacker.resolveMethod(-7667852331699647515L, key);
      long[] words;
      try {
        words = (long[]) readMethod.invoke(source, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object target = ArgPacker.resolveField(-7668068692505759758L, key).get(this);
      Object[] copyArgs = ArgPacker.packArgs(words, 0,
          (long[]) ArgPacker.resolveField(-7667924900975435192L, key).get(target), 0, 8);
      Method copyMethod = ArgPacker.resolveMethod(-7700997838174742052L, key);
      try {
        copyMethod.invoke(null, copyArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Appends length bytes of message starting at offset. While more than 128 bytes remain and the
   * buffer is empty, whole blocks go straight from the message to compress; anything else is
   * copied into the state buffer. A buffer that is already full is compressed only when more input
   * arrives. Traced for a positive key: from an empty state, 300 bytes compress blocks at offsets
   * 0 and 128, buffer 44 bytes, and leave counter[0] at 256.
   */
  private void update(byte[] message, int offset, int length, long key) {
    try {
      long blockKey = key ^ 0x5666f7278979L;
      long blockKeyHigh = blockKey >>> 8;
      // Low byte of the block key, passed to compress as a byte and rejoined there with the high
      // part.
      int blockKeyLow = (int) (blockKey << 56 >>> 56);
      try {
        // A null message is rejected before any state changes, with a decoded message text.
        if (message == null) {
          throw new IllegalArgumentException(decryptString(-538173420 + -(char) -13383, 538173420 + (char) -7073, (int) key));
        }
      } catch (IllegalArgumentException caught) {
        throw checkedError(caught);
      }
      // counter and buffer are fetched once and changed in place. The fill position is re-read
      // from the state at each use, because compress and the copy step both depend on its current
      // value.
      Object stateObject = ArgPacker.resolveField(3225327526567794341L, key).get(this);
      long[] counter = (long[]) ArgPacker.resolveField(3225093501838828108L, key).get(stateObject);
      stateObject = ArgPacker.resolveField(3225327526567794341L, key).get(this);
      byte[] buffer = (byte[]) ArgPacker.resolveField(3225013718173648183L, key).get(stateObject);
      IllegalArgumentException failure;
      while (true) {
        int position;
        partial:
        {
          copyRest:
          {
            IllegalArgumentException stageError;
            failed:
            {
              reload:
              {
                checkFull:
                {
                  IllegalArgumentException innerError;
                  IllegalArgumentException finalError;
                  innerFailed:
                  {
                    IllegalArgumentException loopError;
                    loopFailed:
                    {
                      IllegalArgumentException checkError;
                      checkFailed:
                      {
                        try {
                          // Loop exit once every byte has been compressed or buffered. A zero or
                          // negative length returns at once without touching the state.
                          if (length <= 0) {
                            return;
                          }
                          Object current = ArgPacker.resolveField(3225327526567794341L, key).get(this);
                          position = ArgPacker.resolveField(3224691196980557022L, key).getInt(current);
                          // The branches from here on depend on the sign of key. The behaviour
                          // described for this method is the one taken when key is positive.
                          if (key < 0L) {
                            break reload;
                          }
                          // A partly filled buffer must be topped up or flushed before any block
                          // can be taken from the message. The direct path below therefore runs
                          // only at position 0.
                          if (position != 0) {
                            break checkFull;
                          }
                        } catch (IllegalArgumentException caught) {
                          try {
                            throw checkedError(caught);
                          } catch (IllegalArgumentException rethrown) {
                            checkError = rethrown;
                            break checkFailed;
                          }
                        }
                        while (true) {
                          long high;
                          long carry;
                          carried:
                          {
                            noCarry:
                            {
                              try {
                                try {
                                  // The limit is 128, not 127, so a remainder of exactly 128 bytes
                                  // is copied rather than compressed. The final block of the input
                                  // thus stays in the buffer for finish to compress with its
                                  // last-block flags.
                                  if (length <= 128 || key <= 0L) {
                                    break copyRest;
                                  }
                                } catch (IllegalArgumentException caught) {
                                  checkError = caught;
                                  break;
                                }
                                // The low counter word grows by the block size before compress
                                // runs, because compress mixes the counter words into its work
                                // vector.
                                counter[0] += 128L;
                                high = counter[1];
                                // A low word that is not negative gives no carry. A negative one
                                // gives a carry of 1 only when the buffered position exceeds its
                                // negation.
                                if (counter[0] >= 0L) {
                                  break noCarry;
                                }
                              } catch (IllegalArgumentException caught) {
                                loopError = caught;
                                break loopFailed;
                              }
                              try {
                                try {
                                  Object current = ArgPacker.resolveField(3225327526567794341L, key).get(this);
                                  if (ArgPacker.resolveField(3224691196980557022L, key).getInt(current) > -counter[0]) {
                                    carry = 1L;
                                    break carried;
                                  }
                                } catch (IllegalArgumentException caught) {
                                  innerError = caught;
                                  break innerFailed;
                                }
                              } catch (IllegalArgumentException caught) {
                                finalError = caught;
                                throw checkedError(finalError);
                              }
                            }
                            carry = 0L;
                          }
                          counter[1] = high + carry;
                          // Compress reads this block directly from the message at offset, with
                          // the split block key.
                          Object[] compressArgs = ArgPacker.packArgs(message, blockKeyHigh, (byte) blockKeyLow, offset);
                          Method compressMethod = ArgPacker.resolveMethod(3224605006220456284L, key);
                          try {
                            compressMethod.invoke(this, compressArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          // After advancing by one block, the loop goes back to the length test.
                          // With 256 bytes left, one block is compressed and the last 128 are
                          // copied into the buffer.
                          length -= 128;
                          offset += 128;
                          if (key < 0L) {
                            break checkFull;
                          }
                        }
                      }
                      try {
                        throw checkedError(checkError);
                      } catch (IllegalArgumentException caught) {
                        loopError = caught;
                      }
                    }
                    try {
                      throw checkedError(loopError);
                    } catch (IllegalArgumentException caught) {
                      innerError = caught;
                    }
                  }
                  try {
                    throw checkedError(innerError);
                  } catch (IllegalArgumentException caught) {
                    finalError = caught;
                  }
                  throw checkedError(finalError);
                }
                try {
                  Object current = ArgPacker.resolveField(3225327526567794341L, key).get(this);
                  position = ArgPacker.resolveField(3224691196980557022L, key).getInt(current);
                } catch (IllegalArgumentException caught) {
                  stageError = caught;
                  break failed;
                }
              }
              long high;
              long carry;
              try {
                if (key <= 0L) {
                  break partial;
                }
                // A buffer holding fewer than 128 bytes is simply filled. A full one is compressed
                // first and its position reset to 0.
                if (position != 128) {
                  break copyRest;
                }
                counter[0] += 128L;
                high = counter[1];
                // The high counter word gains 1 only when the low word becomes exactly zero after
                // adding 128.
                carry = counter[0] == 0L ? 1L : 0L;
              } catch (IllegalArgumentException caught) {
                stageError = caught;
                break failed;
              }
              counter[1] = high + carry;
              // The flush compresses the state's own buffer from offset 0, not the message.
              Object[] compressArgs = ArgPacker.packArgs(buffer, blockKeyHigh, (byte) blockKeyLow, 0);
              Method compressMethod = ArgPacker.resolveMethod(3224605006220456284L, key);
              try {
                compressMethod.invoke(this, compressArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object current = ArgPacker.resolveField(3225327526567794341L, key).get(this);
              // The position is reset after the flush, so the next pass takes the position-0 path
              // and may compress whole blocks straight from the message.
              ArgPacker.resolveField(3224691196980557022L, key).setInt(current, 0);
              if (key < 0L) {
                break copyRest;
              }
              continue;
            }
            try {
              throw checkedError(stageError);
            } catch (IllegalArgumentException caught) {
              throw checkedError(caught);
            }
          }
          try {
            // The remaining length feeds only the zero check below. The copy size is then
            // recomputed from the free space in the buffer.
            position = length;
          } catch (IllegalArgumentException caught) {
            failure = caught;
            break;
          }
        }
        computeSpace:
        {
          try {
            if (key <= 0L) {
              break computeSpace;
            }
            if (position == 0) {
              return;
            }
          } catch (IllegalArgumentException caught) {
            failure = caught;
            break;
          }
          Object current = ArgPacker.resolveField(3225327526567794341L, key).get(this);
          // Free space is 128 minus the fill position: 84 when 44 bytes are held, 0 when the
          // buffer is full.
          position = 128 - ArgPacker.resolveField(3224691196980557022L, key).getInt(current);
        }
        int space = position;
        int chunk;
        try {
          chunk = length;
          if (key >= 0L) {
            // Copies no more than fits. For example, with 44 held and 300 arriving, 84 bytes fill
            // the buffer; the next pass flushes it, compresses one block from the message, and
            // buffers the last 88 bytes.
            chunk = chunk > space ? space : length;
          }
        } catch (IllegalArgumentException caught) {
          throw checkedError(caught);
        }
        int copyLength = chunk;
        Object current = ArgPacker.resolveField(3225327526567794341L, key).get(this);
        // Static call with arguments in the order message, offset, buffer, current position and
        // count.
        Object[] copyArgs = ArgPacker.packArgs(message, offset, buffer,
            ArgPacker.resolveField(3224691196980557022L, key).getInt(current), copyLength);
        Method copyMethod = ArgPacker.resolveMethod(3204215675789877387L, key);
        try {
          copyMethod.invoke(null, copyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Blake2bState currentState = (Blake2bState) ArgPacker.resolveField(3225327526567794341L, key).get(this);
        // The position grows by exactly what was copied. length and offset move by the same
        // amount, so the next pass starts at the first byte not yet taken.
        int newPosition = ArgPacker.resolveField(3224691196980557022L, key).getInt(currentState) + copyLength;
        ArgPacker.resolveField(3224691196980557022L, key).setInt(currentState, newPosition);
        length -= copyLength;
        offset += copyLength;
        if (key <= 0L) {
          return;
        }
      }
      throw checkedError(failure);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Finishes the hash over message, then allocates a new output array of the length held in the
   * state and has the state's words written into it from offset 0. Because finish sets the
   * last-block flags, a second finish on the same instance would compress another final block.
   */
  private byte[] digest(long key, byte[] message) {
    try {
      long finishKey = key ^ 0x30b420772be6L;
      long writeKey = key ^ 0x6ba9804fcc97L;
      // The finishing call takes the message and a derived key, the same argument shape as finish.
      Object[] finishArgs = ArgPacker.packArgs(message, finishKey);
      Method finishMethod = ArgPacker.resolveMethod(-6545362551767138866L, key);
      try {
        finishMethod.invoke(this, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object stateObject = ArgPacker.resolveField(-6542155034486087854L, key).get(this);
      // The array size and the length later passed for writing are read from the same state field,
      // so every byte of the result is written.
      byte[] result = new byte[ArgPacker.resolveField(-6545182264301175270L, key).getInt(stateObject)];
      stateObject = ArgPacker.resolveField(-6542155034486087854L, key).get(this);
      Object[] writeArgs = ArgPacker.packArgs(writeKey, result, 0,
          ArgPacker.resolveField(-6545182264301175270L, key).getInt(stateObject));
      Method writeMethod = ArgPacker.resolveMethod(-6545269412160599805L, key);
      try {
        writeMethod.invoke(this, writeArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Finishes the hash as digest does, but returns no bytes. It passes the predicate and the
   * state's output length to a resolved method with the argument shape of allBytesMatch, and
   * returns that method's answer.
   */
  private boolean filterBytes(byte[] message, Predicate predicate, long key) {
    try {
      long finishKey = key ^ 0x269225dec608L;
      long matchKey = key ^ 0x601a4f80139dL;
      Object[] finishArgs = ArgPacker.packArgs(message, finishKey);
      Method finishMethod = ArgPacker.resolveMethod(5243356917907034144L, key);
      try {
        finishMethod.invoke(this, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object stateObject = ArgPacker.resolveField(5249946532949897916L, key).get(this);
      Object[] matchArgs = ArgPacker.packArgs(predicate,
          ArgPacker.resolveField(5243528409460364276L, key).getInt(stateObject), matchKey);
      Method matchMethod = ArgPacker.resolveMethod(5243703616293611320L, key);
      try {
        return (Boolean) matchMethod.invoke(this, matchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Runs update over the whole message, fills the rest of the buffer with zeros, and adds the
   * buffered byte count to the counter. It marks the block as last in flags[0], and in flags[1]
   * when the state's boolean is set, then compresses the buffer. Traced for a positive key: with
   * 44 bytes held and counter 256, 84 zeros are appended, counter[0] becomes 300, and the padded
   * block is compressed once.
   */
  private void finish(byte[] message, long key) {
    try {
      long updateKey = key ^ 0x2504ec7a211L;
      long compressKey = key ^ 0x5436b9e02b68L;
      long compressKeyHigh = compressKey >>> 8;
      int compressKeyLow = (int) (compressKey << 56 >>> 56);
      long[] flags;
      int flagIndex;
      long flagValue;
      setFlag:
      {
        Field targetField;
        Object targetOwner;
        IllegalArgumentException failure;
        lastNode:
        {
          counted:
          {
            long[] counter;
            long counterHigh;
            long carry;
            try {
              // message.length is read here, so a null message fails with a NullPointerException
              // before update's own null check can run.
              Object[] updateArgs = ArgPacker.packArgs(message, 0, message.length, updateKey);
              Method updateMethod = ArgPacker.resolveMethod(-8155584698528929284L, key);
              try {
                updateMethod.invoke(this, updateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              byte[] zeroes = (byte[]) ArgPacker.resolveField(-8156460452227047539L, key).get(null);
              Object stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
              byte[] buffer = (byte[]) ArgPacker.resolveField(-8155862023481645274L, key).get(stateObject);
              stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
              int position = ArgPacker.resolveField(-8155625443003902257L, key).getInt(stateObject);
              stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
              // The zero fill copies 128 - position bytes from a static byte array, read with a
              // null owner, into the buffer at position. A full buffer gives a count of 0.
              Object[] padArgs = ArgPacker.packArgs(zeroes, 0, buffer, position,
                  128 - ArgPacker.resolveField(-8155625443003902257L, key).getInt(stateObject));
              Method padMethod = ArgPacker.resolveMethod(-8185666712931794278L, key);
              try {
                padMethod.invoke(null, padArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object positionOwner = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
              targetField = ArgPacker.resolveField(-8155625443003902257L, key);
              targetOwner = positionOwner;
              if (key <= 0L) {
                break lastNode;
              }
              // An empty buffer adds nothing to the counter. Otherwise counter[0] grows by the
              // position, and counter[1] gains a carry when the low word ends at exactly zero.
              if (targetField.getInt(targetOwner) <= 0) {
                break counted;
              }
              stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
              long[] counterWords = (long[]) ArgPacker.resolveField(-8155782376920612771L, key).get(stateObject);
              long counterLow = counterWords[0];
              stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
              counterWords[0] = counterLow + ArgPacker.resolveField(-8155625443003902257L, key).getInt(stateObject);
              stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
              counter = (long[]) ArgPacker.resolveField(-8155782376920612771L, key).get(stateObject);
              counterHigh = counter[1];
              stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
              carry = ((long[]) ArgPacker.resolveField(-8155782376920612771L, key).get(stateObject))[0]
                  == 0L ? 1L : 0L;
            } catch (IllegalArgumentException caught) {
              try {
                throw checkedError(caught);
              } catch (IllegalArgumentException rethrown) {
                throw checkedError(rethrown);
              }
            }
            counter[1] = counterHigh + carry;
          }
          try {
            Object stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
            flags = (long[]) ArgPacker.resolveField(-8156549390776560772L, key).get(stateObject);
            flagIndex = 0;
            // All ones in flags[0] marks this compression as the final block.
            flagValue = -1L;
            if (key <= 0L) {
              break setFlag;
            }
            flags[flagIndex] = flagValue;
            Object flagsOwner = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
            // Field and owner are saved so the step after this block reads the flags array again
            // through them.
            targetField = ArgPacker.resolveField(-8156549390776560772L, key);
            targetOwner = flagsOwner;
          } catch (IllegalArgumentException caught) {
            failure = caught;
            throw checkedError(failure);
          }
        }
        try {
          flags = (long[]) targetField.get(targetOwner);
          flagIndex = 1;
          Object stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
          // flags[1] is all ones only when the constructor set the state's boolean, and zero
          // otherwise.
          flagValue = ArgPacker.resolveField(-8155470549834050999L, key).getBoolean(stateObject) ? -1L : 0L;
          break setFlag;
        } catch (IllegalArgumentException caught) {
          failure = caught;
        }
        throw checkedError(failure);
      }
      // Both paths into this point assign flags[flagIndex] here, with flagIndex and flagValue
      // chosen above.
      flags[flagIndex] = flagValue;
      Object stateObject = ArgPacker.resolveField(-8154989660689697612L, key).get(this);
      // The padded buffer is compressed from offset 0 with the split compress key. After this, the
      // chain holds the value that writeWords and allBytesMatch read.
      Object[] compressArgs = ArgPacker.packArgs((byte[]) ArgPacker.resolveField(-8155862023481645274L,
          key).get(stateObject), compressKeyHigh, (byte) compressKeyLow, 0);
      Method compressMethod = ArgPacker.resolveMethod(-8155707233243442355L, key);
      try {
        compressMethod.invoke(this, compressArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Writes length bytes of the state's words into output starting at offset, least significant
   * byte of each word first. For example, length 20 writes words 0 and 1 as sixteen bytes, then
   * the low four bytes of word 2.
   */
  private void writeWords(long key, byte[] output, int offset, int length) {
    try {
      // Number of whole words, length divided by 8: 20 gives 2, 64 gives 8.
      int wordCount = length >>> 3;
      long tail = 0L;
      int position = offset;
      Object stateObject = ArgPacker.resolveField(7611913509850551237L, key).get(this);
      long[] words = (long[]) ArgPacker.resolveField(7611489959823367807L, key).get(stateObject);
      int index = 0;
      while (index < wordCount) {
        long word = words[index];
        // Output byte k of a word is bits 8k to 8k + 7. The byte cast keeps only the low eight
        // bits of each shifted value.
        output[position] = (byte) (int) word;
        word >>>= 8;
        output[position + 1] = (byte) (int) word;
        word >>>= 8;
        output[position + 2] = (byte) (int) word;
        word >>>= 8;
        output[position + 3] = (byte) (int) word;
        word >>>= 8;
        output[position + 4] = (byte) (int) word;
        word >>>= 8;
        output[position + 5] = (byte) (int) word;
        word >>>= 8;
        output[position + 6] = (byte) (int) word;
        tail = word >>> 8;
        output[position + 7] = (byte) (int) tail;
        position += 8;
        index++;
        // Both operands test the same condition; for a non-negative key the loop covers every
        // whole word.
        if (key < 0L || key < 0L) {
          break;
        }
      }
      int base;
      int shift;
      tailStart:
      {
        try {
          base = length;
          // Java masks an int shift distance to its low five bits, so a shift of 64 moves by 0.
          // base << shift is then just length, and the tail loop writes nothing.
          shift = 64;
          if (key <= 0L) {
            break tailStart;
          }
          // A full 64-byte output ends here, right after the eighth word, so words[8] is never
          // read.
          if (base == shift) {
            return;
          }
        } catch (IllegalArgumentException caught) {
          throw checkedError(caught);
        }
        // For other lengths the word after the whole words is read. Its low bytes supply the tail,
        // for example four bytes when length is 20.
        tail = words[wordCount];
        base = wordCount;
        shift = 3;
      }
      // The tail starts at wordCount * 8, which is 16 for length 20.
      int byteIndex = base << shift;
      while (byteIndex < length) {
        // Tail bytes follow the same low-byte-first order as the whole words, shifting the word
        // down by eight bits each time.
        output[offset + byteIndex] = (byte) (int) tail;
        tail >>>= 8;
        byteIndex++;
        if (key <= 0L) {
          break;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Tests the first length bytes of the state's words with the predicate, low byte of each word
   * first. It returns false at the first rejected byte, and true when every tested byte passes.
   * Whole words are scanned first, then the next word up to length; a length of 64 skips that last
   * part. These tests run while the token from FlowToken.current() is non-null; with a null token,
   * the method returns through the (result & 1) exits instead.
   */
  private boolean allBytesMatch(Predicate predicate, int length, long key) {
    try {
      String token = FlowToken.current();
      // Whole words, counted as in writeWords: length 20 gives 2.
      int wordCount = length >>> 3;
      Object stateObject = ArgPacker.resolveField(6577206625877467425L, key).get(this);
      long[] words = (long[]) ArgPacker.resolveField(6576781987344772251L, key).get(stateObject);
      // The token is read once at the start, and every later check uses this same copy.
      String guard = token;
      int wordIndex = 0;
      nextWord:
      while (true) {
        int result = wordIndex;
        scan:
        while (true) {
          int phase;
          // Phase 0 scans word wordIndex. Phase 1 means all whole words passed, and the partial
          // word comes next.
          if (result < wordCount) {
            phase = 0;
          } else {
            phase = 1;
          }
          IllegalArgumentException failure;
          dispatch:
          while (true) {
            IllegalArgumentException stageError;
            failed:
            {
              String guardCopy;
              afterWords:
              {
                guardMissing:
                {
                  if (phase == 0) {
                    long word = words[wordIndex];
                    result = 0;
                    guardCopy = guard;
                    while (key >= 0L) {
                      if (guardCopy == null) {
                        break guardMissing;
                      }
                      int byteIndex = result;
                      while (true) {
                        String guardCheck = null;
                        int step;
                        if (byteIndex < 8) {
                          // The raw Predicate receives each byte boxed. Bytes come from the low
                          // end of the word, which is then shifted down, matching the order
                          // writeWords uses.
                          result = predicate.test((byte) (int) word) ? 1 : 0;
                          if (guard == null) {
                            continue scan;
                          }
                          try {
                            guardCopy = guard;
                            if (key <= 0L) {
                              break;
                            }
                            if (guardCopy == null) {
                              return (result & 1) != 0;
                            }
                            // Short-circuit: the first rejected byte ends the scan with false, and
                            // the bytes after it are not tested.
                            if (result == 0) {
                              return false;
                            }
                          } catch (IllegalArgumentException caught) {
                            throw checkedError(caught);
                          }
                          byteIndex++;
                          word >>>= 8;
                          guardCheck = guard;
                          step = 0;
                        } else {
                          step = 1;
                        }
                        while (true) {
                          if (step != 0) {
                            // After eight bytes the next word starts. continue nextWord recomputes
                            // the phase from the new index, so phase 1 follows once every whole
                            // word passed.
                            wordIndex++;
                            guardCheck = guard;
                            if (key > 0L) {
                              if (guardCheck == null) {
                                phase = 1;
                                continue dispatch;
                              }
                              continue nextWord;
                            }
                            step = 0;
                            continue;
                          }
                          if (guardCheck != null) {
                            break;
                          }
                          step = 1;
                        }
                      }
                    }
                    break afterWords;
                  }
                  if (key <= 0L) {
                    phase = 0;
                    continue;
                  }
                  // result now holds length, so the check below can tell a full 64-byte output
                  // from one that ends inside a word.
                  result = length;
                }
                try {
                  guardCopy = guard;
                } catch (IllegalArgumentException caught) {
                  stageError = caught;
                  break failed;
                }
              }
              partialWord:
              {
                try {
                  if (guardCopy == null) {
                    return (result & 1) != 0;
                  }
                  // A length of 64 has no partial word, so true is returned without reading
                  // words[8].
                  if (result != 64) {
                    break partialWord;
                  }
                } catch (IllegalArgumentException caught) {
                  stageError = caught;
                  break failed;
                }
                try {
                  return true;
                } catch (IllegalArgumentException caught) {
                  failure = caught;
                  break;
                }
              }
              // Partial word: tests bytes from wordCount * 8 up to length, for example bytes 16 to
              // 19 from word 2 when length is 20.
              long word = words[wordCount];
              int byteIndex = wordCount << 3;
              while (true) {
                int step;
                if (byteIndex < length) {
                  step = 0;
                } else {
                  step = 1;
                }
                while (true) {
                  boolean test;
                  if (step == 0) {
                    IllegalArgumentException testError;
                    try {
                      test = predicate.test((byte) (int) word);
                      String guardCheck = guard;
                      if (key >= 0L) {
                        if (guardCheck == null) {
                          return test;
                        }
                        guardCheck = guard;
                      }
                      if (guardCheck == null) {
                        return test;
                      }
                    } catch (IllegalArgumentException caught) {
                      try {
                        throw checkedError(caught);
                      } catch (IllegalArgumentException rethrown) {
                        testError = rethrown;
                        throw checkedError(testError);
                      }
                    }
                    try {
                      // A rejected tail byte ends the scan with false, as in the whole-word loop.
                      if (!test) {
                        return false;
                      }
                    } catch (IllegalArgumentException caught) {
                      testError = caught;
                      throw checkedError(testError);
                    }
                    word >>>= 8;
                    byteIndex++;
                    if (guard == null) {
                      step = 1;
                      continue;
                    }
                    break;
                  }
                  // Every tail byte below length passed, so the whole range matched.
                  if (key > 0L) {
                    test = true;
                    return test;
                  }
                  step = 0;
                }
              }
            }
            try {
              throw checkedError(stageError);
            } catch (IllegalArgumentException caught) {
              failure = caught;
            }
            break;
          }
          throw checkedError(failure);
        }
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Compresses one 128-byte block into the chain value.
  private void compress(byte[] block, long keyHigh, byte keyLow, int offset) {
    try {
      // Rejoins the key split by the caller. The high bits move up by 8, and << 56 >>> 56 turns
      // the byte into 0..255, so a low byte of -1 contributes 0xff rather than sign-extending.
      long key = keyHigh << 8 | (long) keyLow << 56 >>> 56;
      Object stateObject = ArgPacker.resolveField(-6504327975352442916L, key).get(this);
      long[] message = (long[]) ArgPacker.resolveField(-6510663573713169777L, key).get(stateObject);
      // Sixteen message words are read from the block at offsets 0, 8, and so on up to 120. Each
      // read is a static method taking the block and an offset and returning a long, and the
      // results fill message[0..15] in order.
      Object[] readArgs = ArgPacker.packArgs(block, offset);
      Method readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      long word;
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[0] = word;
      readArgs = ArgPacker.packArgs(block, offset + 8);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[1] = word;
      readArgs = ArgPacker.packArgs(block, offset + 16);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[2] = word;
      readArgs = ArgPacker.packArgs(block, offset + 24);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[3] = word;
      readArgs = ArgPacker.packArgs(block, offset + 32);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[4] = word;
      readArgs = ArgPacker.packArgs(block, offset + 40);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[5] = word;
      readArgs = ArgPacker.packArgs(block, offset + 48);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[6] = word;
      readArgs = ArgPacker.packArgs(block, offset + 56);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[7] = word;
      readArgs = ArgPacker.packArgs(block, offset + 64);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[8] = word;
      readArgs = ArgPacker.packArgs(block, offset + 72);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[9] = word;
      readArgs = ArgPacker.packArgs(block, offset + 80);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[10] = word;
      readArgs = ArgPacker.packArgs(block, offset + 88);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[11] = word;
      readArgs = ArgPacker.packArgs(block, offset + 96);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[12] = word;
      readArgs = ArgPacker.packArgs(block, offset + 104);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[13] = word;
      readArgs = ArgPacker.packArgs(block, offset + 112);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[14] = word;
      readArgs = ArgPacker.packArgs(block, offset + 120);
      readMethod = ArgPacker.resolveMethod(-6510594992284415209L, key);
      try {
        word = (Long) readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[15] = word;
      stateObject = ArgPacker.resolveField(-6504327975352442916L, key).get(this);
      long[] work = (long[]) ArgPacker.resolveField(-6510524909152574387L, key).get(stateObject);
      stateObject = ArgPacker.resolveField(-6504327975352442916L, key).get(this);
      long[] chain = (long[]) ArgPacker.resolveField(-6505310154297077146L, key).get(stateObject);
      stateObject = ArgPacker.resolveField(-6504327975352442916L, key).get(this);
      long[] counter = (long[]) ArgPacker.resolveField(-6505305535122658507L, key).get(stateObject);
      stateObject = ArgPacker.resolveField(-6504327975352442916L, key).get(this);
      long[] flags = (long[]) ArgPacker.resolveField(-6510435131458209772L, key).get(stateObject);
      // The work vector starts as the eight chain words followed by eight fixed constants. The
      // last four constants are XORed with the two counter words and the two flag words, as the
      // BLAKE2b compression specifies.
      work[0] = chain[0];
      work[1] = chain[1];
      work[2] = chain[2];
      work[3] = chain[3];
      work[4] = chain[4];
      work[5] = chain[5];
      work[6] = chain[6];
      work[7] = chain[7];
      work[8] = 7640891576956012808L;
      work[9] = -4942790177534073029L;
      work[10] = 4354685564936845355L;
      work[11] = -6534734903238641935L;
      work[12] = counter[0] ^ 0x510e527fade682d1L;
      work[13] = counter[1] ^ 0x9b05688c2b3e6c1fL;
      work[14] = flags[0] ^ 0x1f83d9abfb41bd6bL;
      work[15] = flags[1] ^ 0x5be0cd19137e2179L;
      // Twelve rounds follow, each a resolved method taking the work and message arrays. The
      // eleventh and twelfth use the same ids as the first and second, so the ten-round pattern
      // restarts for two more rounds.
      Object[] roundArgs = ArgPacker.packArgs(work, message);
      Method round = ArgPacker.resolveMethod(-6511636603423626309L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511504387989574936L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511436499164597315L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511415352214353028L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511323373605454278L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511268236091341397L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511167112765421570L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511105607162320613L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6512142391373152111L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6512123501153913922L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511636603423626309L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ArgPacker.packArgs(work, message);
      round = ArgPacker.resolveMethod(-6511504387989574936L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Feed-forward: each chain word absorbs both halves of the mixed vector. This is the only
      // place the compression changes the chain, so the block's effect carries into later blocks
      // and the output.
      chain[0] ^= work[0] ^ work[8];
      chain[1] ^= work[1] ^ work[9];
      chain[2] ^= work[2] ^ work[10];
      chain[3] ^= work[3] ^ work[11];
      chain[4] ^= work[4] ^ work[12];
      chain[5] ^= work[5] ^ work[13];
      chain[6] ^= work[6] ^ work[14];
      chain[7] ^= work[7] ^ work[15];
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * One round in BLAKE2b form: a column step on (0,4,8,12), (1,5,9,13), (2,6,10,14) and
   * (3,7,11,15), then a diagonal step on (0,5,10,15), (1,6,11,12), (2,7,8,13) and (3,4,9,14).
   * Message words are taken in the order 0 to 15, two per group. Java long addition wraps modulo
   * 2^64, matching the unsigned sums.
   */
  private void mixRound1(long[] v, long[] m) {
    // Each group adds, XORs and rotates right by 32, 24, 16 and finally 63. The last rotation is
    // written as a left rotate by 1.
    v[0] += v[4] + m[0];
    v[12] ^= v[0];
    // Swapping the two 32-bit halves is a rotation by 32 in either direction.
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[1];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[2];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[3];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[4];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[5];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[6];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[7];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal step: each group takes one word from each row, shifted one column further per row.
    v[0] += v[5] + m[8];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[9];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[10];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[11];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[12];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[13];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[14];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[15];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same column and diagonal steps as mixRound1, with message words in the order 14, 10, 4, 8, 9,
   * 15, 13, 6, 1, 12, 0, 2, 11, 7, 5, 3.
   */
  private void mixRound2(long[] v, long[] m) {
    v[0] += v[4] + m[14];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[10];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[4];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[8];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[9];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[15];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[13];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[6];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[1];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[12];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[0];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[2];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[11];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[7];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[5];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[3];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same steps as mixRound1, with message words in the order 11, 8, 12, 0, 5, 2, 15, 13, 10, 14,
   * 3, 6, 7, 1, 9, 4.
   */
  private void mixRound3(long[] v, long[] m) {
    v[0] += v[4] + m[11];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[8];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[12];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[0];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[5];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[2];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[15];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[13];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[10];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[14];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[3];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[6];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[7];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[1];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[9];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[4];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same steps as mixRound1, with message words in the order 7, 9, 3, 1, 13, 12, 11, 14, 2, 6, 5,
   * 10, 4, 0, 15, 8.
   */
  private void mixRound4(long[] v, long[] m) {
    v[0] += v[4] + m[7];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[9];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[3];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[1];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[13];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[12];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[11];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[14];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[2];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[6];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[5];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[10];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[4];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[0];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[15];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[8];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same steps as mixRound1, with message words in the order 9, 0, 5, 7, 2, 4, 10, 15, 14, 1, 11,
   * 12, 6, 8, 3, 13.
   */
  private void mixRound5(long[] v, long[] m) {
    v[0] += v[4] + m[9];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[0];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[5];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[7];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[2];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[4];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[10];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[15];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[14];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[1];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[11];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[12];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[6];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[8];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[3];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[13];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same steps as mixRound1, with message words in the order 2, 12, 6, 10, 0, 11, 8, 3, 4, 13, 7,
   * 5, 15, 14, 1, 9.
   */
  private void mixRound6(long[] v, long[] m) {
    v[0] += v[4] + m[2];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[12];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[6];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[10];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[0];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[11];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[8];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[3];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[4];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[13];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[7];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[5];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[15];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[14];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[1];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[9];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same steps as mixRound1, with message words in the order 12, 5, 1, 15, 14, 13, 4, 10, 0, 7, 6,
   * 3, 9, 2, 8, 11.
   */
  private void mixRound7(long[] v, long[] m) {
    v[0] += v[4] + m[12];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[5];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[1];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[15];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[14];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[13];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[4];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[10];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[0];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[7];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[6];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[3];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[9];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[2];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[8];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[11];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same steps as mixRound1, with message words in the order 13, 11, 7, 14, 12, 1, 3, 9, 5, 0, 15,
   * 4, 8, 6, 2, 10.
   */
  private void mixRound8(long[] v, long[] m) {
    v[0] += v[4] + m[13];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[11];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[7];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[14];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[12];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[1];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[3];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[9];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[5];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[0];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[15];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[4];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[8];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[6];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[2];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[10];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same steps as mixRound1, with message words in the order 6, 15, 14, 9, 11, 3, 0, 8, 12, 2, 13,
   * 7, 1, 4, 10, 5.
   */
  private void mixRound9(long[] v, long[] m) {
    v[0] += v[4] + m[6];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[15];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[14];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[9];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[11];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[3];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[0];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[8];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[12];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[2];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[13];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[7];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[1];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[4];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[10];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[5];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same steps as mixRound1, with message words in the order 10, 2, 8, 4, 7, 6, 1, 5, 15, 11, 9,
   * 14, 3, 12, 13, 0.
   */
  private void mixRound10(long[] v, long[] m) {
    v[0] += v[4] + m[10];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[2];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[8];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[4];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[7];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[6];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[1];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[5];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[0] += v[5] + m[15];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[11];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[9];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[14];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[3];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[12];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[13];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[0];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Returns its argument unchanged. Callers write throw checkedError(e), so each such line
   * rethrows exactly the exception it was given.
   */
  private static IllegalArgumentException checkedError(IllegalArgumentException t) {
    return t;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decryptString(int id, int seed, int key) {
    // The table index combines the id, the key and a fixed mask, kept to sixteen bits. It must
    // fall inside the strings array, which holds two entries.
    int index = (id ^ key ^ 0x7c55) & 0xffff;
    // A cached entry is returned at once, so the transform below runs once per index and later
    // calls return the same interned string.
    if (stringCache[index] == null) {
      char[] chars = strings[index].toCharArray();
      int base;
      // The low byte of the first char selects a base value from a fixed table. The base is then
      // subtracted from both position keys.
      switch (chars[0] & 0xff) {
        case 0: base = 224; break;
        case 1: base = 246; break;
        case 2: base = 47; break;
        case 3: base = 28; break;
        case 4: base = 112; break;
        case 5: base = 31; break;
        case 6: base = 129; break;
        case 7: base = 145; break;
        case 8: base = 186; break;
        case 9: base = 53; break;
        case 10: base = 152; break;
        case 11: base = 231; break;
        case 12: base = 70; break;
        case 13: base = 225; break;
        case 14: base = 18; break;
        case 15: base = 213; break;
        case 16: base = 108; break;
        case 17: base = 175; break;
        case 18: base = 226; break;
        case 19: base = 111; break;
        case 20: base = 24; break;
        case 21: base = 26; break;
        case 22: base = 240; break;
        case 23: base = 168; break;
        case 24: base = 23; break;
        case 25: base = 136; break;
        case 26: base = 232; break;
        case 27: base = 29; break;
        case 28: base = 204; break;
        case 29: base = 122; break;
        case 30: base = 95; break;
        case 31: base = 101; break;
        case 32: base = 13; break;
        case 33: base = 4; break;
        case 34: base = 19; break;
        case 35: base = 176; break;
        case 36: base = 39; break;
        case 37: base = 30; break;
        case 38: base = 115; break;
        case 39: base = 85; break;
        case 40: base = 68; break;
        case 41: base = 42; break;
        case 42: base = 41; break;
        case 43: base = 211; break;
        case 44: base = 249; break;
        case 45: base = 251; break;
        case 46: base = 44; break;
        case 47: base = 114; break;
        case 48: base = 17; break;
        case 49: base = 78; break;
        case 50: base = 59; break;
        case 51: base = 184; break;
        case 52: base = 241; break;
        case 53: base = 90; break;
        case 54: base = 104; break;
        case 55: base = 214; break;
        case 56: base = 118; break;
        case 57: base = 105; break;
        case 58: base = 48; break;
        case 59: base = 221; break;
        case 60: base = 254; break;
        case 61: base = 80; break;
        case 62: base = 33; break;
        case 63: base = 117; break;
        case 64: base = 218; break;
        case 65: base = 86; break;
        case 66: base = 210; break;
        case 67: base = 212; break;
        case 68: base = 173; break;
        case 69: base = 164; break;
        case 70: base = 195; break;
        case 71: base = 7; break;
        case 72: base = 154; break;
        case 73: base = 67; break;
        case 74: base = 205; break;
        case 75: base = 34; break;
        case 76: base = 252; break;
        case 77: base = 10; break;
        case 78: base = 217; break;
        case 79: base = 181; break;
        case 80: base = 127; break;
        case 81: base = 202; break;
        case 82: base = 239; break;
        case 83: base = 135; break;
        case 84: base = 97; break;
        case 85: base = 192; break;
        case 86: base = 52; break;
        case 87: base = 155; break;
        case 88: base = 151; break;
        case 89: base = 0; break;
        case 90: base = 120; break;
        case 91: base = 72; break;
        case 92: base = 106; break;
        case 93: base = 6; break;
        case 94: base = 237; break;
        case 95: base = 170; break;
        case 96: base = 162; break;
        case 97: base = 84; break;
        case 98: base = 37; break;
        case 99: base = 66; break;
        case 100: base = 182; break;
        case 101: base = 22; break;
        case 102: base = 147; break;
        case 103: base = 2; break;
        case 104: base = 247; break;
        case 105: base = 142; break;
        case 106: base = 81; break;
        case 107: base = 103; break;
        case 108: base = 21; break;
        case 109: base = 215; break;
        case 110: base = 20; break;
        case 111: base = 144; break;
        case 112: base = 198; break;
        case 113: base = 77; break;
        case 114: base = 150; break;
        case 115: base = 60; break;
        case 116: base = 223; break;
        case 117: base = 14; break;
        case 118: base = 15; break;
        case 119: base = 83; break;
        case 120: base = 113; break;
        case 121: base = 177; break;
        case 122: base = 200; break;
        case 123: base = 98; break;
        case 124: base = 209; break;
        case 125: base = 3; break;
        case 126: base = 16; break;
        case 127: base = 163; break;
        case 128: base = 187; break;
        case 129: base = 99; break;
        case 130: base = 88; break;
        case 131: base = 5; break;
        case 132: base = 222; break;
        case 133: base = 89; break;
        case 134: base = 92; break;
        case 135: base = 235; break;
        case 136: base = 82; break;
        case 137: base = 165; break;
        case 138: base = 250; break;
        case 139: base = 124; break;
        case 140: base = 35; break;
        case 141: base = 149; break;
        case 142: base = 49; break;
        case 143: base = 64; break;
        case 144: base = 94; break;
        case 145: base = 46; break;
        case 146: base = 91; break;
        case 147: base = 36; break;
        case 148: base = 193; break;
        case 149: base = 194; break;
        case 150: base = 138; break;
        case 151: base = 159; break;
        case 152: base = 236; break;
        case 153: base = 146; break;
        case 154: base = 126; break;
        case 155: base = 156; break;
        case 156: base = 248; break;
        case 157: base = 61; break;
        case 158: base = 190; break;
        case 159: base = 73; break;
        case 160: base = 121; break;
        case 161: base = 169; break;
        case 162: base = 199; break;
        case 163: base = 208; break;
        case 164: base = 153; break;
        case 165: base = 69; break;
        case 166: base = 188; break;
        case 167: base = 185; break;
        case 168: base = 130; break;
        case 169: base = 158; break;
        case 170: base = 206; break;
        case 171: base = 174; break;
        case 172: base = 166; break;
        case 173: base = 179; break;
        case 174: base = 148; break;
        case 175: base = 74; break;
        case 176: base = 139; break;
        case 177: base = 219; break;
        case 178: base = 76; break;
        case 179: base = 119; break;
        case 180: base = 189; break;
        case 181: base = 160; break;
        case 182: base = 51; break;
        case 183: base = 203; break;
        case 184: base = 180; break;
        case 185: base = 25; break;
        case 186: base = 79; break;
        case 187: base = 45; break;
        case 188: base = 55; break;
        case 189: base = 65; break;
        case 190: base = 140; break;
        case 191: base = 1; break;
        case 192: base = 27; break;
        case 193: base = 167; break;
        case 194: base = 229; break;
        case 195: base = 110; break;
        case 196: base = 9; break;
        case 197: base = 216; break;
        case 198: base = 197; break;
        case 199: base = 133; break;
        case 200: base = 93; break;
        case 201: base = 172; break;
        case 202: base = 11; break;
        case 203: base = 220; break;
        case 204: base = 57; break;
        case 205: base = 32; break;
        case 206: base = 75; break;
        case 207: base = 58; break;
        case 208: base = 125; break;
        case 209: base = 71; break;
        case 210: base = 128; break;
        case 211: base = 8; break;
        case 212: base = 207; break;
        case 213: base = 137; break;
        case 214: base = 100; break;
        case 215: base = 116; break;
        case 216: base = 102; break;
        case 217: base = 201; break;
        case 218: base = 161; break;
        case 219: base = 171; break;
        case 220: base = 107; break;
        case 221: base = 255; break;
        case 222: base = 242; break;
        case 223: base = 131; break;
        case 224: base = 38; break;
        case 225: base = 141; break;
        case 226: base = 62; break;
        case 227: base = 227; break;
        case 228: base = 109; break;
        case 229: base = 183; break;
        case 230: base = 191; break;
        case 231: base = 233; break;
        case 232: base = 56; break;
        case 233: base = 87; break;
        case 234: base = 243; break;
        case 235: base = 54; break;
        case 236: base = 134; break;
        case 237: base = 196; break;
        case 238: base = 230; break;
        case 239: base = 234; break;
        case 240: base = 63; break;
        case 241: base = 253; break;
        case 242: base = 143; break;
        case 243: base = 40; break;
        case 244: base = 43; break;
        case 245: base = 245; break;
        case 246: base = 132; break;
        case 247: base = 178; break;
        case 248: base = 228; break;
        case 249: base = 244; break;
        case 250: base = 123; break;
        case 251: base = 238; break;
        case 252: base = 157; break;
        case 253: base = 50; break;
        case 254: base = 96; break;
        default: base = 12; break;
      }
      int mixed;
      // Even-position key: the low byte of seed ^ key minus base, wrapped into 0..255. For
      // example, 10 - 30 gives -20, which becomes 236.
      int evenKey = ((mixed = seed ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Odd-position key: the second byte of seed ^ key minus base, wrapped into 0..255 the same
      // way.
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // The first char is transformed too, even though it also chose the base.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        char ch = chars[pos];
        if (parity == 0) {
          chars[pos] = (char) (ch ^ evenKey);
          // Each key advances by an eight-bit rotate right by 3, XORed with the char just
          // produced. Every char therefore depends on those before it at the same parity; for
          // example, key 1 rotates to 32 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interned so equal decoded texts share one String instance.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // T is inferred as RuntimeException at each call site, so checked throwables pass through
    // without a throws clause. The RuntimeException return type lets callers write throw
    // rethrow(t) where a method must end.
    throw (T) t;
  }
}
