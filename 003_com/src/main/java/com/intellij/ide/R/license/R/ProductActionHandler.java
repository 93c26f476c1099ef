/*
 * Drives the actions of one product card in a license list: the constructor keeps the session
 * holder, component map, lock and consent host, then runs two setup calls on the new object. Most
 * work is reflective: a caller's 64-bit key is XORed with a fixed constant to make a per-call key,
 * ArgPacker.resolveField and resolveMethod find a member from an id and a key, and Method.invoke
 * runs it. InvocationTargetException is unwrapped and rethrown through sneakyThrow. Whether
 * FeatureRegistry.holders() is non-null steers many branches. Messages come from decodeString,
 * which decodes a stringTable slot once into stringCache, and null arguments end in throwFailure's
 * IllegalArgumentException.
 */
package com.intellij.ide.R.license.R;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.coroutines.Connection;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.coroutines.SessionHolder;
import com.intellij.ide.R.k.ConsentHost;
import com.intellij.ide.licensing.events.ChangeEvent;
import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.ide.R.pluginlist.CardContext;
import com.intellij.ide.licensing.license.CardGroup;
import com.intellij.ide.licensing.license.SessionState;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.licensing.model.EntryDetails;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * The overriding entry points (applyState, dispatchUpdate, refreshOwner, openBrowserAsync,
 * openUrl) each take a long key from the caller. Each derives further keys from it by XOR with
 * fixed constants and passes them to ArgPacker and to the invoked methods. A derived key can be
 * turned back into the caller's key by XORing it with the same constant again.
 */
public class ProductActionHandler extends RemoteSessionProxy implements ListOwner {
  /**
   * Assigned in exactly one place, at the end of the static initializer, after the string table
   * and cache are published; code that ran before that point would see null here.
   */
  private static final Logger LOG;

  /**
   * Session holder given to the constructor; a null value is rejected there with failure index 0
   * before the superclass constructor runs.
   */
  @NotNull
  private final SessionHolder context;
  /**
   * Map from list items to remote components, supplied by the caller; the constructor stores the
   * reference it receives, so the caller and this object share one map. A null map is rejected
   * with failure index 3.
   */
  private final Map<Item, RemoteObject> componentMap;
  /**
   * Lock passed in as owner; a null value is rejected with failure index 2.
   */
  private final ActionLock owner;
  /**
   * Consent host; a null value is rejected with failure index 1.
   */
  private final ConsentHost settings;
  /**
   * Application-wide executor from AppExecutorUtil, fetched once for each new instance when its
   * fields are initialised.
   */
  private final Executor executor = AppExecutorUtil.getAppExecutorService();
  /**
   * Encoded strings filled by the static initializer; decodeString only reads entries from this
   * array and writes its results to stringCache instead.
   */
  private static final String[] stringTable;
  /**
   * Decoded strings, one slot per table entry, twelve in all; a null slot means that entry has not
   * been decoded yet. decodeString fills slots lazily without locking, so two threads may decode
   * the same slot, each storing an equal interned string.
   */
  private static final String[] stringCache;

  // Unpacks the encoded string table chunk by chunk.
  static {
    // Collects chunks in the order they are read; twelve slots, matching the cache size allocated
    // later, so the two packed sources together must yield at most twelve chunks.
    String[] decoded = new String[12];
    int decodedCount = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // Length of the first chunk only; every later length is read from the packed text itself, from
    // the single char that sits just before its chunk.
    char chunkLength = '+';
    // Starts at -1 because each chunk read first increments it, so the first chunk begins at index
    // 0 and later chunks begin just after their length char.
    int offset = -1;
    nextChunk:
    while (true) {
      // XOR seed for chunks of the first packed source; the second source is read with seed 89.
      int seed = 57;
      offset++;
      // Clamping the end index with Math.min lets the last chunk be shorter than its stated length
      // instead of throwing StringIndexOutOfBoundsException.
      String chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
      // Phase -1 marks the first source and phase 0 the second; only the second source's last
      // chunk publishes the table and ends the initializer.
      int phase = -1;
      while (true) {
        int currentPhase = phase;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int chunkSeed = seed;
        int ready;
        // A one-char chunk goes straight to the XOR step; a longer one first passes the
        // end-of-chunk check, which sends it to the XOR step while characters remain.
        if (charCount == 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            // Every character of the chunk has been processed: intern it and store it in the next
            // slot.
            if (charCount <= position) {
              String value = new String(chars).intern();
              switch (currentPhase) {
                case 0:
                  decoded[decodedCount++] = value;
                  // Skip past the chunk; if text remains, the char at the new offset is the next
                  // chunk's length, and the break leads to reading that chunk with seed 89.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // Last chunk of the second source: publish the table, allocate an empty cache of
                  // the same size, create the logger, and leave the outer loop.
                  stringTable = decoded;
                  stringCache = new String[12];
                  LOG = Logger.getInstance(ProductActionHandler.class);
                  break nextChunk;
                default:
                  decoded[decodedCount++] = value;
                  // More chunks remain in the first source, so the outer loop restarts, which
                  // resets the seed to 57 for the next chunk.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue nextChunk;
                  }
                  // First source exhausted: switch to the second source, whose first chunk length
                  // is 16, and fall through to read it with seed 89 in phase 0.
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0010';
                  offset = -1;
                  break;
              }
              seed = 89;
              offset++;
              chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
              phase = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int maskSeed = chunkSeed;
          char[] target = chars;
          int index = position;
          while (true) {
            char current = target[index];
            int mask;
            // The mask cycles with period 7 over the position in the chunk, and each char is XORed
            // with seed ^ mask. Example: at position 9, 9 % 7 = 2 selects mask 119, so with seed
            // 57 the char is XORed with 57 ^ 119 = 78.
            switch (position % 7) {
              case 0:
                mask = 20;
                break;
              case 1:
                mask = 49;
                break;
              case 2:
                mask = 119;
                break;
              case 3:
                mask = 85;
                break;
              case 4:
                mask = 85;
                break;
              case 5:
                mask = 60;
                break;
              default:
                mask = 94;
                break;
            }
            target[index] = (char) (current ^ (maskSeed ^ mask));
            position++;
            if (chunkSeed != 0) {
              ready = 1;
              break;
            }
            maskSeed = chunkSeed;
            target = chars;
            index = chunkSeed;
          }
        }
      }
    }
  }

  /**
   * Derives three keys from key: superKey for the superclass, initKey for the first setup call,
   * and setupKey, which is split into its high bits and its low byte for the second call. Example:
   * a setupKey of 0x1234 gives setupKeyHigh 0x12 and setupKeyLow 0x34, and the recombination (high
   * << 8 | low) used by dispatchUpdate and updateComponents gives 0x1234 back.
   */
  ProductActionHandler(@NotNull SessionHolder context, @NotNull long key, @NotNull ConsentHost settings, @NotNull ActionLock owner, @NotNull Map componentMap) throws IllegalAccessException {
    long superKey = key ^ 0x3f987acf8f4L;
    long initKey = key ^ 0x3c7109307404L;
    long setupKey = key ^ 0x266549f0d5f8L;
    long setupKeyHigh = setupKey >>> 8;
    // Shifting left 56 and then unsigned right 56 keeps only the low 8 bits as a value from 0 to
    // 255; the later (byte) cast turns values above 127 negative, so 0xF0 becomes -16.
    int setupKeyLow = (int) (setupKey << 56 >>> 56);
    // Each null parameter is reported with its index, 0 to 3, before the superclass constructor
    // runs; throwFailure always ends by throwing, so a rejected call never sets any field.
    if (context == null) {
      ProductActionHandler.throwFailure(0);
    }
    if (settings == null) {
      ProductActionHandler.throwFailure(1);
    }
    if (owner == null) {
      ProductActionHandler.throwFailure(2);
    }
    if (componentMap == null) {
      ProductActionHandler.throwFailure(3);
    }
    // The superclass receives the CardContext read from a static field, resolved with the caller's
    // key, together with superKey.
    super((CardContext) ArgPacker.resolveField(-4436706916718626434L, key).get(null), superKey);
    try {
      // The fields are stored before the two reflective calls because both calls are invoked on
      // this and may read them.
      this.context = context;
      this.componentMap = componentMap;
      this.owner = owner;
      this.settings = settings;
      // First setup call: invoked on this with initKey as its only argument; it must run before
      // the second call, which receives setupKey's two halves.
      Object[] initArgs = ArgPacker.pack(initKey);
      Method initMethod = ArgPacker.resolveMethod(-4336586476924992030L, key);
      try {
        initMethod.invoke(this, initArgs);
      } catch (InvocationTargetException e) {
        // Method.invoke wraps anything the target throws in InvocationTargetException; rethrowing
        // getTargetException hands the caller the target's own exception instead of the wrapper.
        // Every reflective call in this class follows the same pattern.
        throw e.getTargetException();
      }
      Object[] setupArgs = ArgPacker.pack(setupKeyHigh, (byte) setupKeyLow);
      Method setupMethod = ArgPacker.resolveMethod(-4336652330242862148L, key);
      try {
        setupMethod.invoke(this, setupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // sneakyThrow rethrows any Throwable, checked or not, without it being declared, which is
      // why the constructor's throws clause names only IllegalAccessException.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Invokes a method, resolved by id and key, on the object held in a field of this, passing null
   * and applyKey. Returns nothing; anything the target throws reaches the caller unchanged.
   */
  @Override
  public void applyState(long key) {
    try {
      long applyKey = key ^ 0x5f8bd7e7a017L;
      Object target = ArgPacker.resolveField(4836185612696345683L, key).get(this);
      Object[] args = ArgPacker.pack(null, applyKey);
      Method method = ArgPacker.resolveMethod(4789941477477336887L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives its key split into high bits and a low byte, the same split the constructor makes,
   * and rebuilds the full key before use.
   */
  @Override
  public void dispatchUpdate(long key, byte keyLow) {
    try {
      // The low byte is widened and masked to 0..255 so a negative byte does not fill the high
      // bits with ones. Example: key 0x12 and keyLow (byte) 0xF0, which is -16, give (0x12 << 8) |
      // 0xF0 = 0x12F0.
      long fullKey = key << 8 | (long) keyLow << 56 >>> 56;
      // A static method (invoke target null) receives the value of a field of this, a key derived
      // from the full key, the literal true and null.
      Object[] args = ArgPacker.pack(ArgPacker.resolveField(-3799438329934687221L, fullKey).get(this),
          fullKey ^ 0x2c1fcd249fefL, true, null);
      Method method = ArgPacker.resolveMethod(-3880084330735533127L, fullKey);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Refreshes through the lock held in a field of this. When FeatureRegistry.holders() is non-null
   * it first asks the lock a boolean question with the split checkKey, and on false returns
   * without refreshing; on true it runs a reset with resetKey on another field's object. With
   * holders null it goes straight to the refresh with refreshKey.
   */
  @Override
  public void refreshOwner(long key) {
    try {
      long checkKey = key ^ 0x6547c1870cadL;
      long checkKeyHigh = checkKey >>> 8;
      int checkKeyLow = (int) (checkKey << 56 >>> 56);
      long resetKey = key ^ 0x36b6307efc37L;
      long refreshKey = key ^ 0x4b87a477e1efL;
      SessionHolder[] holders = FeatureRegistry.holders();
      ActionLock lock;
      try {
        // Lock read before the check; with holders null this is the object that receives the
        // refresh call.
        lock = (ActionLock) ArgPacker.resolveField(5369592839361154997L, key).get(this);
        if (holders != null) {
          Object[] checkArgs = ArgPacker.pack(checkKeyHigh, (byte) checkKeyLow);
          Method checkMethod = ArgPacker.resolveMethod(5370793279822521194L, key);
          boolean acquired;
          try {
            acquired = (Boolean) checkMethod.invoke(lock, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A false answer ends the method here, so neither the reset nor the refresh runs.
          if (!acquired) {
            return;
          }
          Object target = ArgPacker.resolveField(5369627942862575050L, key).get(this);
          Object[] resetArgs = ArgPacker.pack(resetKey);
          Method resetMethod = ArgPacker.resolveMethod(5467661240404081446L, key);
          try {
            resetMethod.invoke(target, resetArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The lock field is read again so that the refresh below uses whatever object the field
          // holds after the reset, not the one read before it.
          lock = (ActionLock) ArgPacker.resolveField(5369592839361154997L, key).get(this);
        }
      } catch (IllegalStateException e) {
        throw ProductActionHandler.unwrap(e);
      }
      Object[] refreshArgs = ArgPacker.pack(refreshKey);
      Method refreshMethod = ArgPacker.resolveMethod(5370691455668879506L, key);
      try {
        refreshMethod.invoke(lock, refreshArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes a Runnable to a method of the object held in a field of this; this method only hands it
   * over, and when the Runnable runs is decided by that object.
   */
  @Override
  public void openBrowserAsync(long key) {
    try {
      Object target = ArgPacker.resolveField(2031776484694787234L, key).get(this);
      Object[] args = ArgPacker.pack((Runnable) () -> {
        try {
          // The Runnable works from its own fixed key rather than the method's key, so the calls
          // it makes do not depend on what the caller passed.
          long browseKey = 64513205614598L;
          long urlKey = browseKey ^ 0x703b3bd40efbL;
          long urlKeyHigh = urlKey >>> 8;
          int urlKeyLow = (int) (urlKey << 56 >>> 56);
          try {
            Object[] urlArgs = ArgPacker.pack(urlKeyHigh, (byte) urlKeyLow);
            Method urlMethod = ArgPacker.resolveMethod(4202104395927362691L, browseKey);
            String url;
            try {
              // The URL string comes from a static method that takes the URL key split into high
              // bits and a low byte.
              url = (String) urlMethod.invoke(null, urlArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Any Exception from getting or opening the URL, including one thrown inside the
            // reflective call, is caught and logged through the Logger in a static field instead
            // of leaving the Runnable; Errors and other Throwables still propagate through
            // sneakyThrow.
            BrowserUtil.browse(url);
          } catch (Exception exception) {
            ((Logger) ArgPacker.resolveField(4268489579074034539L, browseKey).get(null)).error(exception);
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      // The method that accepts the Runnable is resolved with the caller's key, while the Runnable
      // itself uses its own fixed key.
      Method method = ArgPacker.resolveMethod(2121472208557218278L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fetches an item from a field's object with selectionKey. For key >= 0, a null item returns
   * quietly; otherwise a checker held in another field receives the item and its Boolean answer
   * decides the outcome. True returns normally and false throws an IllegalStateException with a
   * message from decodeString.
   */
  private void resolveItem(long key) {
    try {
      long selectionKey = key ^ 0x173e65fff976L;
      Object source = ArgPacker.resolveField(-5198928280296508696L, key).get(this);
      Object[] args = ArgPacker.pack(selectionKey);
      Method method = ArgPacker.resolveMethod(-5262861015198930424L, key);
      Item item;
      try {
        item = (Item) method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object result = item;
        if (key >= 0L) {
          if (result == null) {
            return;
          }
          Object checker = ArgPacker.resolveField(-5199854053839271158L, key).get(this);
          Object[] checkArgs = ArgPacker.pack(item);
          Method checkMethod = ArgPacker.resolveMethod(-5373368277532516983L, key);
          try {
            result = checkMethod.invoke(checker, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        boolean valid = (Boolean) result;
        if (valid) {
          return;
        }
      } catch (IllegalStateException e) {
        throw ProductActionHandler.unwrap(e);
      }
      // The decodeString id and salt come from constant arithmetic, while its key is the low 32
      // bits of the caller's key, so the slot that gets decoded depends on the key passed in.
      throw ProductActionHandler.unwrap(new IllegalStateException(
          decodeString(-699389520 - -32138, 699389520 - (char) -20640, (int) key)));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the card's view state in a fixed order: two properties set from session items, a
   * component factory registered, listeners attached to the selected item's data source, the
   * action list stored, a selection chosen and stored, then state and group bound to a component,
   * and finally a static bind call with this and the session. Later steps use results of earlier
   * ones (selected, actions, preferred), so the order has to stay.
   */
  private void updateComponents(long key, byte keyLow) {
    try {
      // Same recombination as dispatchUpdate; every key declared below is an XOR of this full key
      // with a fixed constant.
      long fullKey = key << 8 | (long) keyLow << 56 >>> 56;
      long firstItemKey = fullKey ^ 0x1a888724b114L;
      long setKey = fullKey ^ 0x39c510d4714cL;
      long secondItemKey = fullKey ^ 0x34789928daa5L;
      long factoryKey = fullKey ^ 0x5ec11fc73f3L;
      long selectedKey = fullKey ^ 0xd2a253f588aL;
      long listenerKey = fullKey ^ 0x4e193930b4d9L;
      long changeKey = fullKey ^ 0x327903ac009aL;
      long storedKey = fullKey ^ 0x337b001769d0L;
      long storedKeyHigh = storedKey >>> 8;
      int storedKeyLow = (int) (storedKey << 56 >>> 56);
      long pluginKey = fullKey ^ 0x17dd5b0d9b0aL;
      long stateKey = fullKey ^ 0x3729218ae9c4L;
      long componentKey = fullKey ^ 0x3b045352ef68L;
      long componentKeyHigh = componentKey >>> 8;
      int componentKeyLow = (int) (componentKey << 56 >>> 56);
      // stateSetKey equals setKey, and groupKey equals changeKey, because each pair is derived
      // with the same constant; they are two names for the same values.
      long stateSetKey = fullKey ^ 0x39c510d4714cL;
      long groupKey = fullKey ^ 0x327903ac009aL;
      long bindKey = fullKey ^ 0x7ad0b262c35bL;
      // Sampled once for the whole method, so every holders check here sees the same value; the
      // lambdas below call FeatureRegistry.holders() again each time they run.
      SessionHolder[] holders = FeatureRegistry.holders();
      Object[] args;
      Method method;

      // First property: read a static property handle, get an item from the session field with
      // firstItemKey, convert that item through a static method, and set the result on this with
      // setKey.
      Object firstProperty = ArgPacker.resolveField(1688713913236607500L, fullKey).get(null);
      Object session = ArgPacker.resolveField(1595901839977384299L, fullKey).get(this);
      args = ArgPacker.pack(firstItemKey);
      method = ArgPacker.resolveMethod(1683734560876837980L, fullKey);
      Object firstItem;
      try {
        firstItem = method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(firstItem);
      method = ArgPacker.resolveMethod(1685059666084347624L, fullKey);
      Object firstValue;
      try {
        firstValue = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(firstProperty, firstValue, setKey);
      method = ArgPacker.resolveMethod(1666895037312512430L, fullKey);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Second property takes the same three steps with its own item key and its own getter id;
      // the session field is read again instead of reusing the earlier value.
      Object secondProperty = ArgPacker.resolveField(1685038855231198863L, fullKey).get(null);
      Object secondSession = ArgPacker.resolveField(1595901839977384299L, fullKey).get(this);
      args = ArgPacker.pack(secondItemKey);
      method = ArgPacker.resolveMethod(1674722579096717571L, fullKey);
      Object secondItem;
      try {
        secondItem = method.invoke(secondSession, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(secondItem);
      // Same conversion method id as for the first property, so both values are converted in the
      // same way.
      method = ArgPacker.resolveMethod(1685059666084347624L, fullKey);
      Object secondValue;
      try {
        secondValue = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(secondProperty, secondValue, setKey);
      method = ArgPacker.resolveMethod(1666895037312512430L, fullKey);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Registers a factory on this with two static fields and factoryKey; the Function builds a
      // RemoteObject for a given Item. It is handed over, not called here, so its body runs only
      // when the receiver invokes it.
      args = ArgPacker.pack(ArgPacker.resolveField(1597100646288365447L, fullKey).get(null), factoryKey,
          ArgPacker.resolveField(1597362549139990626L, fullKey).get(null),
          (Function<Item, RemoteObject>) componentItem -> {
            try {
              // Fixed key for the factory lambda, independent of the outer key.
              long factoryLambdaKey = 133278340664538L;
              long initKey = factoryLambdaKey ^ 0x390f22de17a8L;
              SessionHolder[] currentHolders = FeatureRegistry.holders();
              Object componentSource = ArgPacker.resolveField(-3467096315987528898L, factoryLambdaKey).get(this);
              Object[] componentArgs = ArgPacker.pack(componentItem);
              Method componentMethod = ArgPacker.resolveMethod(-3622764083778208579L, factoryLambdaKey);
              Object created;
              try {
                created = componentMethod.invoke(componentSource, componentArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              RemoteObject createdComponent = (RemoteObject) created;
              try {
                // With holders null, or when the new component is not a DataSource, the component
                // is returned as created; only a DataSource gets the extra init call with initKey
                // before being returned.
                if (currentHolders == null) {
                  return createdComponent;
                }
                if (!(createdComponent instanceof DataSource)) {
                  return createdComponent;
                }
              } catch (IllegalStateException e) {
                throw ProductActionHandler.unwrap(e);
              }
              DataSource createdSource = (DataSource) createdComponent;
              Object[] initArgs = ArgPacker.pack(initKey);
              Method initMethod = ArgPacker.resolveMethod(-3466776939816044060L, factoryLambdaKey);
              try {
                initMethod.invoke(createdSource, initArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return createdComponent;
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
      method = ArgPacker.resolveMethod(1693855027973163633L, fullKey);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Current selection, read from a field with selectedKey; it may be null, which leads to the
      // empty-state branch below.
      Object selection = ArgPacker.resolveField(1595866715008340756L, fullKey).get(this);
      args = ArgPacker.pack(selectedKey);
      method = ArgPacker.resolveMethod(1660304193859111924L, fullKey);
      Item selected;
      try {
        selected = (Item) method.invoke(selection, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The labeled blocks encode the branches. With holders non-null, a null selection sets an
      // empty-state property to true and then reloads the actions; a non-null selection looks up
      // its data source, attaches an availability listener and a change listener, and reloads the
      // actions when key is non-negative.
      Object actionsSource;
      collectActions:
      {
        reloadActions:
        {
          markEmpty:
          {
            Object sourceCandidate;
            castSource:
            {
              try {
                sourceCandidate = selected;
                if (holders == null) {
                  break castSource;
                }
                if (sourceCandidate == null) {
                  break markEmpty;
                }
                // With holders non-null, the data source is found through a lookup on a field of
                // this, keyed by the selected item.
                Object sources = ArgPacker.resolveField(1597214765871639286L, fullKey).get(this);
                args = ArgPacker.pack(selected);
                method = ArgPacker.resolveMethod(1473045802433504629L, fullKey);
                try {
                  sourceCandidate = method.invoke(sources, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalStateException e) {
                throw ProductActionHandler.unwrap(e);
              }
            }
            DataSource dataSource = (DataSource) sourceCandidate;
            try {
              args = ArgPacker.pack(ArgPacker.resolveField(1692732062305564024L, fullKey).get(null),
                  ArgPacker.resolveField(1686719731922839683L, fullKey).get(null), listenerKey,
                  (Consumer<Pair>) pair -> {
                    try {
                      long listenerLambdaKey = 41721305344314L;
                      long readyKey = listenerLambdaKey ^ 0x797402ab554aL;
                      long readyKeyHigh = readyKey >>> 8;
                      int readyKeyLow = (int) (readyKey << 56 >>> 56);
                      long valueKey = listenerLambdaKey ^ 0x2cbf65b25c0dL;
                      long notifyKey = listenerLambdaKey ^ 0x711b79d1cd64L;
                      SessionHolder[] currentHolders = FeatureRegistry.holders();
                      EntryStatus status = (EntryStatus) pair.first;
                      EntryDetails details = (EntryDetails) pair.second;
                      FeatureRegistry registry;
                      boolean available;
                      // If the status reports ready, available is simply details != null. If not,
                      // it is true when the value read from the status is non-null, and otherwise
                      // details != null. Example: not ready, value null, details present gives
                      // true; ready with details null gives false. With holders null, the status
                      // itself stands in for the value.
                      decide:
                      {
                        markAvailable:
                        {
                          checkDetails:
                          {
                            Object value;
                            readValue:
                            {
                              try {
                                registry = (FeatureRegistry) ArgPacker.resolveField(-6098133201734678765L,
                                    listenerLambdaKey).get(null);
                                value = status;
                                if (currentHolders == null) {
                                  break readValue;
                                }
                                Object[] readyArgs = ArgPacker.pack(readyKeyHigh, (byte) readyKeyLow);
                                Method readyMethod = ArgPacker.resolveMethod(-6103624666759738604L,
                                    listenerLambdaKey);
                                boolean ready;
                                try {
                                  ready = (Boolean) readyMethod.invoke(value, readyArgs);
                                } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                                }
                                if (ready) {
                                  break checkDetails;
                                }
                                Object[] valueArgs = ArgPacker.pack(valueKey);
                                Method valueMethod = ArgPacker.resolveMethod(-6100739803035489406L,
                                    listenerLambdaKey);
                                try {
                                  value = valueMethod.invoke(status, valueArgs);
                                } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                                }
                              } catch (IllegalStateException e) {
                                throw ProductActionHandler.unwrap(e);
                              }
                            }
                            if (value != null) {
                              break markAvailable;
                            }
                          }
                          if (details != null) {
                            break markAvailable;
                          }
                          available = false;
                          break decide;
                        }
                        available = true;
                      }
                      // Boolean.valueOf boxes the flag because Method.invoke takes its arguments
                      // as Objects.
                      Object[] notifyArgs = ArgPacker.pack(registry, Boolean.valueOf(available), notifyKey);
                      Method notifyMethod = ArgPacker.resolveMethod(-6122000573163500154L, listenerLambdaKey);
                      try {
                        notifyMethod.invoke(this, notifyArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable thrown) {
                      throw sneakyThrow(thrown);
                    }
                  });
              method = ArgPacker.resolveMethod(1696614270178196947L, fullKey);
              try {
                method.invoke(dataSource, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Change listener: each ChangeEvent is forwarded, together with a static field and a
              // key derived from the lambda's own fixed key, to a method on this.
              args = ArgPacker.pack(ArgPacker.resolveField(1690887942024622128L, fullKey).get(null),
                  changeKey, (Consumer<ChangeEvent>) event -> {
                    try {
                      long changeLambdaKey = 68555277460183L;
                      Object[] changeArgs = ArgPacker.pack(
                          ArgPacker.resolveField(-2255618513379293195L, changeLambdaKey).get(null), event,
                          changeLambdaKey ^ 0x6ab342b18689L);
                      Method changeMethod = ArgPacker.resolveMethod(-2240730746077952405L, changeLambdaKey);
                      try {
                        changeMethod.invoke(this, changeArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable thrown) {
                      throw sneakyThrow(thrown);
                    }
                  });
              method = ArgPacker.resolveMethod(1690359798927285293L, fullKey);
              try {
                method.invoke(dataSource, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              actionsSource = holders;
              if (key < 0L) {
                break collectActions;
              }
              if (actionsSource != null) {
                break reloadActions;
              }
            } catch (IllegalStateException e) {
              throw ProductActionHandler.unwrap(e);
            }
          }
          // Empty state: sets the property held in a static field to true, using setKey like the
          // other property writes.
          try {
            args = ArgPacker.pack(ArgPacker.resolveField(1690922404862458683L, fullKey).get(null),
                Boolean.valueOf(true), setKey);
            method = ArgPacker.resolveMethod(1666895037312512430L, fullKey);
            try {
              method.invoke(this, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalStateException e) {
            throw ProductActionHandler.unwrap(e);
          }
        }
        // Reload: a no-arg call on the same lookup field used for the data source produces the
        // source the action list is built from.
        Object actionSources = ArgPacker.resolveField(1597214765871639286L, fullKey).get(this);
        args = ArgPacker.packEmpty();
        method = ArgPacker.resolveMethod(1494722440536429090L, fullKey);
        try {
          actionsSource = method.invoke(actionSources, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // A static method turns that source into a List; the list is stored as a property and is
      // used below both as the selection fallback and for the membership check.
      args = ArgPacker.pack(actionsSource);
      method = ArgPacker.resolveMethod(1597232647789014677L, fullKey);
      List actions;
      try {
        actions = (List) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(ArgPacker.resolveField(1597494948301295234L, fullKey).get(null), actions, setKey);
      method = ArgPacker.resolveMethod(1666895037312512430L, fullKey);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Stored selection, read back with the split storedKey; it is the first choice for the new
      // selection.
      Object storedSelection = ArgPacker.resolveField(1595866715008340756L, fullKey).get(this);
      args = ArgPacker.pack(storedKeyHigh, (byte) storedKeyLow);
      method = ArgPacker.resolveMethod(1660925797091629116L, fullKey);
      Item preferred;
      try {
        preferred = (Item) method.invoke(storedSelection, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // With holders non-null, keyLow >= 0 and key > 0, the new selection is the stored item if
      // there is one (checked further below); else the current selection, applied as it is; else
      // the first entry of the action list; else null when that list is empty.
      skipSelection:
      {
        applySelection:
        {
          checkPreferred:
          {
            Item candidate;
            SessionHolder[] candidateHolders;
            try {
              afterFirstCheck:
              {
                candidate = preferred;
                candidateHolders = holders;
                if (keyLow < 0) {
                  break afterFirstCheck;
                }
                if (candidateHolders != null) {
                  if (candidate != null) {
                    break checkPreferred;
                  }
                  candidate = selected;
                }
                candidateHolders = holders;
              }
              pickFirst:
              {
                if (candidateHolders != null) {
                  if (candidate == null) {
                    break pickFirst;
                  }
                  candidate = selected;
                }
                preferred = candidate;
                if (keyLow < 0) {
                  break skipSelection;
                }
                if (holders != null) {
                  break applySelection;
                }
              }
              useFirst:
              {
                Object first;
                readFirst:
                {
                  if (keyLow < 0) {
                    break useFirst;
                  }
                  first = actions;
                  if (holders == null) {
                    break readFirst;
                  }
                  args = ArgPacker.packEmpty();
                  method = ArgPacker.resolveMethod(1481336194348769839L, fullKey);
                  boolean empty;
                  try {
                    empty = (Boolean) method.invoke(first, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (empty) {
                    break applySelection;
                  }
                  // Index 0 of the action list; reached only after the emptiness check above
                  // returned false, so the list has at least one entry.
                  args = ArgPacker.pack(0);
                  method = ArgPacker.resolveMethod(1673005452501071776L, fullKey);
                  try {
                    first = method.invoke(actions, args);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                preferred = (Item) first;
              }
              if (key > 0L) {
                if (holders == null) {
                  break checkPreferred;
                }
                break applySelection;
              }
              break skipSelection;
            } catch (IllegalStateException e) {
              throw ProductActionHandler.unwrap(e);
            }
          }
          // A stored item is kept when the action list contains it. Otherwise a static check with
          // pluginKey and the item decides: on true the item is replaced by one read from a static
          // field, on false it is kept.
          Item replacement;
          useReplacement:
          {
            boolean matched;
            checkPlugin:
            {
              try {
                args = ArgPacker.pack(preferred);
                method = ArgPacker.resolveMethod(1664310935678015429L, fullKey);
                try {
                  matched = (Boolean) method.invoke(actions, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (holders == null) {
                  break checkPlugin;
                }
                if (matched) {
                  break applySelection;
                }
                replacement = preferred;
                if (holders == null) {
                  break useReplacement;
                }
                args = ArgPacker.pack(pluginKey, replacement);
                method = ArgPacker.resolveMethod(1597395813417218573L, fullKey);
                try {
                  matched = (Boolean) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalStateException e) {
                throw ProductActionHandler.unwrap(e);
              }
            }
            if (!matched) {
              break applySelection;
            }
            replacement = (Item) ArgPacker.resolveField(1661642183805766783L, fullKey).get(null);
          }
          preferred = replacement;
        }
        // Stores the chosen item, which may be null, in the property held in a static field, using
        // setKey.
        args = ArgPacker.pack(ArgPacker.resolveField(1597362549139990626L, fullKey).get(null), preferred, setKey);
        method = ArgPacker.resolveMethod(1666895037312512430L, fullKey);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Session state, read from the selection field with stateKey; it is applied to the component
      // below only on the keyLow > 0 path.
      Object stateSource = ArgPacker.resolveField(1595866715008340756L, fullKey).get(this);
      args = ArgPacker.pack(stateKey);
      method = ArgPacker.resolveMethod(1597625353626906544L, fullKey);
      SessionState state;
      try {
        state = (SessionState) method.invoke(stateSource, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Component lookup on this with the split componentKey and the same static field that was
      // passed to the factory registration.
      args = ArgPacker.pack(componentKeyHigh, (byte) componentKeyLow,
          ArgPacker.resolveField(1597100646288365447L, fullKey).get(null));
      method = ArgPacker.resolveMethod(1683608529278784003L, fullKey);
      Object componentResult;
      try {
        componentResult = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      RemoteObject component = (RemoteObject) componentResult;
      bindGroup:
      {
        try {
          // With holders null the method ends here, skipping both the group binding and the final
          // bind call.
          if (holders == null) {
            return;
          }
          // keyLow <= 0 skips the state and group binding but still reaches the final bind call.
          if (keyLow <= 0) {
            break bindGroup;
          }
          // Only a component that is a DataSource receives the session state, with stateSetKey.
          if (component instanceof DataSource) {
            DataSource componentSource = (DataSource) component;
            args = ArgPacker.pack(ArgPacker.resolveField(1694563050006220442L, fullKey).get(null), state,
                stateSetKey);
            method = ArgPacker.resolveMethod(1691928861538051488L, fullKey);
            try {
              method.invoke(componentSource, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalStateException e) {
          throw ProductActionHandler.unwrap(e);
        }
        // Group listener: for each CardGroup it calls a group method with a derived key, a static
        // field and a Supplier of a CardContext read from another static field. It then attaches
        // the group to every value in the collection returned by a no-arg call on a field of this.
        args = ArgPacker.pack(ArgPacker.resolveField(1691012275576249023L, fullKey).get(null), groupKey,
            (Consumer<CardGroup>) group -> {
              try {
                long groupLambdaKey = 86045933652132L;
                Object[] groupArgs = ArgPacker.pack(groupLambdaKey ^ 0x389262f0e232L,
                    ArgPacker.resolveField(5341869816083956023L, groupLambdaKey).get(null),
                    (Supplier<CardContext>) () -> {
                      try {
                        return (CardContext) ArgPacker.resolveField(7356832380029050123L, 94319439406239L).get(null);
                      } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                      }
                    });
                Method groupMethod = ArgPacker.resolveMethod(5386898666525257677L, groupLambdaKey);
                try {
                  groupMethod.invoke(group, groupArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object components = ArgPacker.resolveField(5448318917054756672L, groupLambdaKey).get(this);
                Object[] valuesArgs = ArgPacker.packEmpty();
                Method valuesMethod = ArgPacker.resolveMethod(5331025733124226580L, groupLambdaKey);
                Collection collection;
                try {
                  collection = (Collection) valuesMethod.invoke(components, valuesArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Each remote component in the collection receives the group, a static field and a
                // key derived from the inner lambda's own fixed key.
                collection.forEach((Consumer<RemoteObject>) remoteComponent -> {
                  try {
                    long attachKey = 65707900465322L;
                    Object[] attachArgs = ArgPacker.pack(
                        ArgPacker.resolveField(-950267931826258169L, attachKey).get(null), group,
                        attachKey ^ 0x6f28565494f4L);
                    Method attachMethod = ArgPacker.resolveMethod(-954016859165556712L, attachKey);
                    try {
                      attachMethod.invoke(remoteComponent, attachArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                  }
                });
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
        method = ArgPacker.resolveMethod(1682888571808667074L, fullKey);
        try {
          method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Final static call with this, the session field and bindKey; it runs whenever holders is
      // non-null, including when keyLow <= 0.
      args = ArgPacker.pack(this, ArgPacker.resolveField(1595901839977384299L, fullKey).get(this), bindKey);
      method = ArgPacker.resolveMethod(1595697971803213378L, fullKey);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reports whether any plugin in a list from a static call shares a product code with item. A
   * null item is first sent to a static failure method with index 4. An empty plugin list gives
   * false, since ContainerUtil.exists finds no match.
   */
  private static boolean hasPluginFor(@NotNull long key, @NotNull Item item) {
    try {
      long pluginsKey = key ^ 0x5c4650e1f644L;
      try {
        if (item == null) {
          Object[] failureArgs = ArgPacker.pack(4);
          Method failureMethod = ArgPacker.resolveMethod(-8276850900193148167L, key);
          try {
            failureMethod.invoke(null, failureArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw ProductActionHandler.unwrap(e);
      }
      Object[] args = ArgPacker.pack(pluginsKey);
      Method method = ArgPacker.resolveMethod(-8357399983768263720L, key);
      List plugins;
      try {
        plugins = (List) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // exists returns true at the first descriptor for which hasProductCode answers true.
      return ContainerUtil.exists(plugins, descriptor -> hasProductCode(item, (IdeaPluginDescriptor) descriptor));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Opens a URL built by a Connection taken from a field of this. It gets the item through a call
   * on this with the split itemKey and a static field, computes a flag with matchKey, passes item,
   * urlKey and flag to the Connection, and opens the returned string with BrowserUtil.browse.
   */
  @Override
  public void openUrl(long key) {
    try {
      long connectionKey = key ^ 0x54a4446460b8L;
      long itemKey = key ^ 0x2ca1f0d19fd7L;
      long itemKeyHigh = itemKey >>> 8;
      int itemKeyLow = (int) (itemKey << 56 >>> 56);
      long matchKey = key ^ 0x4baa24de6c1dL;
      long urlKey = key ^ 0x77b467196d8aL;
      SessionHolder[] holders = FeatureRegistry.holders();
      Object source = ArgPacker.resolveField(7392467036032484381L, key).get(this);
      Object[] args = ArgPacker.pack(connectionKey);
      Method method = ArgPacker.resolveMethod(7217405841522909825L, key);
      Connection connection;
      try {
        connection = (Connection) method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = ArgPacker.pack(itemKeyHigh, (byte) itemKeyLow,
          ArgPacker.resolveField(7392077575444699357L, key).get(null));
      method = ArgPacker.resolveMethod(7485676012487418556L, key);
      Object result;
      try {
        result = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Item item = (Item) result;
      boolean changed;
      try {
        Object[] matchArgs = ArgPacker.pack(matchKey, item);
        Method matchMethod = ArgPacker.resolveMethod(7392446079703864543L, key);
        try {
          changed = (Boolean) matchMethod.invoke(this, matchArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // When holders is non-null the flag is the negation of the match result, so changed is
        // true exactly when the match call returned false.
        if (holders != null) {
          changed = !changed;
        }
      } catch (IllegalStateException e) {
        throw ProductActionHandler.unwrap(e);
      }
      // The Connection call receives the item, urlKey and the flag, and its String result is what
      // the browser opens.
      args = ArgPacker.pack(item, urlKey, changed);
      method = ArgPacker.resolveMethod(7218019356675337481L, key);
      String url;
      try {
        url = (String) method.invoke(connection, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Compares item with the item that a field's object returns for currentKey, using item.equals.
   * With holders non-null, a null item is first sent to a static failure method with index 5.
   */
  private boolean isSameItem(@NotNull long key, @NotNull Item item) {
    try {
      long currentKey = key ^ 0x5125a2624428L;
      SessionHolder[] holders = FeatureRegistry.holders();
      Item checked;
      try {
        checked = item;
        if (holders != null) {
          if (checked == null) {
            Object[] failureArgs = ArgPacker.pack(5);
            Method failureMethod = ArgPacker.resolveMethod(759696734406116689L, key);
            try {
              failureMethod.invoke(null, failureArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          checked = item;
        }
      } catch (IllegalStateException e) {
        throw ProductActionHandler.unwrap(e);
      }
      Object source = ArgPacker.resolveField(758843746659602358L, key).get(this);
      Object[] args = ArgPacker.pack(currentKey);
      Method method = ArgPacker.resolveMethod(840143232561928022L, key);
      Item current;
      try {
        current = (Item) method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // By the equals contract, a null current item makes this false rather than throwing.
      return checked.equals(current);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Gets the descriptor's product code directly and the item's code through a reflective call,
   * then returns the Boolean from a static method that compares the two. It uses its own fixed
   * key, so the result does not depend on any caller's key.
   */
  private static boolean hasProductCode(Item item, IdeaPluginDescriptor descriptor) {
    try {
      long key = 21470492781156L;
      long codeKey = key ^ 0x268ef267a32eL;
      String productCode = descriptor.getProductCode();
      Object[] args = ArgPacker.pack(codeKey);
      Method method = ArgPacker.resolveMethod(7714776441136127638L, key);
      Object itemCode;
      try {
        itemCode = method.invoke(item, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] compareArgs = ArgPacker.pack(productCode, itemCode);
      Method compareMethod = ArgPacker.resolveMethod(7768897796265371852L, key);
      try {
        return (Boolean) compareMethod.invoke(null, compareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds and throws an IllegalArgumentException and never returns normally. The format string
   * and its three arguments come from decodeString with a fixed key, and parameterIndex picks
   * arguments 0 and 2. Example: index 3 selects its own argument 0 but the default argument 2,
   * while index 4 has its own case for both; index 0 uses the default cases.
   */
  private static void throwFailure(int parameterIndex) {
    long key = 92115362691567L;
    SessionHolder[] holders = FeatureRegistry.holders();
    String message;
    Object[] messageArgs;
    try {
      message = ProductActionHandler.decodeString(1199028360 + (char) -3662, -1199028360 + -(char) -640, (int) key);
      messageArgs = new Object[3];
      // With holders null, arguments 0 and 2 stay null, and String.format prints each of them as
      // the text null.
      if (holders != null) {
        switch (parameterIndex) {
          case 1:
            messageArgs[0] = ProductActionHandler.decodeString(1199028360 + (char) -3664, 1199028360 + (char) -10753,
                (int) key);
            break;
          case 2:
            messageArgs[0] = ProductActionHandler.decodeString(1199028360 + (char) -3657, 1199159430 - (char) -14528,
                (int) key);
            break;
          case 3:
            messageArgs[0] = ProductActionHandler.decodeString(1199028360 + (char) -3658, -1199028360 + -(char) -4820,
                (int) key);
            break;
          case 4:
            messageArgs[0] = ProductActionHandler.decodeString(1199028360 + (char) -3659, 1199159430 - (char) -12888,
                (int) key);
            break;
          case 5:
            messageArgs[0] = ProductActionHandler.decodeString(1199028360 + (char) -3660, 1199159430 - (char) -6353,
                (int) key);
            break;
          default:
            messageArgs[0] = ProductActionHandler.decodeString(1199028360 + (char) -3663, -1199159430 - -(char) -10682,
                (int) key);
            break;
        }
      }
      messageArgs[1] = ProductActionHandler.decodeString(1199028360 + (char) -3669, -1199159430 - -(char) -10957,
          (int) key);
      if (holders != null) {
        switch (parameterIndex) {
          case 4:
            messageArgs[2] = ProductActionHandler.decodeString(1199028360 + (char) -3671, 1199159430 - (char) -17897,
                (int) key);
            break;
          case 5:
            messageArgs[2] = ProductActionHandler.decodeString(1199028360 + (char) -3672, -1199159430 - -(char) -7568,
                (int) key);
            break;
          default:
            messageArgs[2] = ProductActionHandler.decodeString(1199028360 + (char) -3670, -1199028360 + -(char) -940,
                (int) key);
            break;
        }
      }
    } catch (IllegalStateException e) {
      throw ProductActionHandler.unwrap(e);
    }
    // Formatting happens outside the try block, so a formatting error surfaces as its own
    // exception instead of the IllegalArgumentException.
    String formatted = String.format(message, messageArgs);
    throw new IllegalArgumentException(formatted);
  }

  /**
   * Returns its argument unchanged, so each catch block that calls it rethrows the same
   * IllegalStateException it caught.
   */
  private static IllegalStateException unwrap(IllegalStateException illegalStateException) {
    return illegalStateException;
  }

  /**
   * Decodes stringTable[slot] on first use and returns the cached interned string on later calls.
   * slot = (id ^ key ^ 0x13d4) & 0xffff must fall in 0..11, the table's size, or the array access
   * throws. The first char's low byte selects a shift from the table below, and salt ^ key
   * supplies the two starting masks.
   */
  private static String decodeString(int id, int salt, int key) {
    int slot = (id ^ key ^ 0x13d4) & 0xffff;
    if (ProductActionHandler.stringCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int shift;
      // The & 0xff limits the value to 0..255 and cases 0 to 254 are listed, so only 255 reaches
      // the default.
      switch (chars[0] & 0xff) {
        case 0: {
          shift = 213;
          break;
        }
        case 1: {
          shift = 12;
          break;
        }
        case 2: {
          shift = 148;
          break;
        }
        case 3: {
          shift = 38;
          break;
        }
        case 4: {
          shift = 231;
          break;
        }
        case 5: {
          shift = 124;
          break;
        }
        case 6: {
          shift = 176;
          break;
        }
        case 7: {
          shift = 255;
          break;
        }
        case 8: {
          shift = 81;
          break;
        }
        case 9: {
          shift = 154;
          break;
        }
        case 10: {
          shift = 179;
          break;
        }
        case 11: {
          shift = 94;
          break;
        }
        case 12: {
          shift = 202;
          break;
        }
        case 13: {
          shift = 74;
          break;
        }
        case 14: {
          shift = 253;
          break;
        }
        case 15: {
          shift = 114;
          break;
        }
        case 16: {
          shift = 54;
          break;
        }
        case 17: {
          shift = 121;
          break;
        }
        case 18: {
          shift = 138;
          break;
        }
        case 19: {
          shift = 2;
          break;
        }
        case 20: {
          shift = 116;
          break;
        }
        case 21: {
          shift = 182;
          break;
        }
        case 22: {
          shift = 181;
          break;
        }
        case 23: {
          shift = 19;
          break;
        }
        case 24: {
          shift = 42;
          break;
        }
        case 25: {
          shift = 212;
          break;
        }
        case 26: {
          shift = 153;
          break;
        }
        case 27: {
          shift = 191;
          break;
        }
        case 28: {
          shift = 37;
          break;
        }
        case 29: {
          shift = 115;
          break;
        }
        case 30: {
          shift = 244;
          break;
        }
        case 31: {
          shift = 101;
          break;
        }
        case 32: {
          shift = 70;
          break;
        }
        case 33: {
          shift = 157;
          break;
        }
        case 34: {
          shift = 198;
          break;
        }
        case 35: {
          shift = 146;
          break;
        }
        case 36: {
          shift = 170;
          break;
        }
        case 37: {
          shift = 252;
          break;
        }
        case 38: {
          shift = 241;
          break;
        }
        case 39: {
          shift = 214;
          break;
        }
        case 40: {
          shift = 171;
          break;
        }
        case 41: {
          shift = 159;
          break;
        }
        case 42: {
          shift = 217;
          break;
        }
        case 43: {
          shift = 72;
          break;
        }
        case 44: {
          shift = 27;
          break;
        }
        case 45: {
          shift = 239;
          break;
        }
        case 46: {
          shift = 107;
          break;
        }
        case 47: {
          shift = 15;
          break;
        }
        case 48: {
          shift = 203;
          break;
        }
        case 49: {
          shift = 168;
          break;
        }
        case 50: {
          shift = 133;
          break;
        }
        case 51: {
          shift = 194;
          break;
        }
        case 52: {
          shift = 161;
          break;
        }
        case 53: {
          shift = 167;
          break;
        }
        case 54: {
          shift = 137;
          break;
        }
        case 55: {
          shift = 209;
          break;
        }
        case 56: {
          shift = 145;
          break;
        }
        case 57: {
          shift = 224;
          break;
        }
        case 58: {
          shift = 136;
          break;
        }
        case 59: {
          shift = 46;
          break;
        }
        case 60: {
          shift = 125;
          break;
        }
        case 61: {
          shift = 56;
          break;
        }
        case 62: {
          shift = 13;
          break;
        }
        case 63: {
          shift = 126;
          break;
        }
        case 64: {
          shift = 97;
          break;
        }
        case 65: {
          shift = 59;
          break;
        }
        case 66: {
          shift = 173;
          break;
        }
        case 67: {
          shift = 36;
          break;
        }
        case 68: {
          shift = 82;
          break;
        }
        case 69: {
          shift = 233;
          break;
        }
        case 70: {
          shift = 201;
          break;
        }
        case 71: {
          shift = 111;
          break;
        }
        case 72: {
          shift = 79;
          break;
        }
        case 73: {
          shift = 220;
          break;
        }
        case 74: {
          shift = 7;
          break;
        }
        case 75: {
          shift = 254;
          break;
        }
        case 76: {
          shift = 221;
          break;
        }
        case 77: {
          shift = 33;
          break;
        }
        case 78: {
          shift = 211;
          break;
        }
        case 79: {
          shift = 99;
          break;
        }
        case 80: {
          shift = 32;
          break;
        }
        case 81: {
          shift = 193;
          break;
        }
        case 82: {
          shift = 199;
          break;
        }
        case 83: {
          shift = 249;
          break;
        }
        case 84: {
          shift = 156;
          break;
        }
        case 85: {
          shift = 47;
          break;
        }
        case 86: {
          shift = 219;
          break;
        }
        case 87: {
          shift = 169;
          break;
        }
        case 88: {
          shift = 30;
          break;
        }
        case 89: {
          shift = 49;
          break;
        }
        case 90: {
          shift = 151;
          break;
        }
        case 91: {
          shift = 51;
          break;
        }
        case 92: {
          shift = 216;
          break;
        }
        case 93: {
          shift = 22;
          break;
        }
        case 94: {
          shift = 16;
          break;
        }
        case 95: {
          shift = 14;
          break;
        }
        case 96: {
          shift = 58;
          break;
        }
        case 97: {
          shift = 3;
          break;
        }
        case 98: {
          shift = 226;
          break;
        }
        case 99: {
          shift = 23;
          break;
        }
        case 100: {
          shift = 230;
          break;
        }
        case 101: {
          shift = 141;
          break;
        }
        case 102: {
          shift = 119;
          break;
        }
        case 103: {
          shift = 152;
          break;
        }
        case 104: {
          shift = 248;
          break;
        }
        case 105: {
          shift = 66;
          break;
        }
        case 106: {
          shift = 142;
          break;
        }
        case 107: {
          shift = 61;
          break;
        }
        case 108: {
          shift = 84;
          break;
        }
        case 109: {
          shift = 128;
          break;
        }
        case 110: {
          shift = 55;
          break;
        }
        case 111: {
          shift = 204;
          break;
        }
        case 112: {
          shift = 127;
          break;
        }
        case 113: {
          shift = 186;
          break;
        }
        case 114: {
          shift = 43;
          break;
        }
        case 115: {
          shift = 18;
          break;
        }
        case 116: {
          shift = 164;
          break;
        }
        case 117: {
          shift = 65;
          break;
        }
        case 118: {
          shift = 238;
          break;
        }
        case 119: {
          shift = 71;
          break;
        }
        case 120: {
          shift = 147;
          break;
        }
        case 121: {
          shift = 63;
          break;
        }
        case 122: {
          shift = 0;
          break;
        }
        case 123: {
          shift = 105;
          break;
        }
        case 124: {
          shift = 123;
          break;
        }
        case 125: {
          shift = 144;
          break;
        }
        case 126: {
          shift = 64;
          break;
        }
        case 127: {
          shift = 113;
          break;
        }
        case 128: {
          shift = 135;
          break;
        }
        case 129: {
          shift = 45;
          break;
        }
        case 130: {
          shift = 109;
          break;
        }
        case 131: {
          shift = 143;
          break;
        }
        case 132: {
          shift = 117;
          break;
        }
        case 133: {
          shift = 95;
          break;
        }
        case 134: {
          shift = 88;
          break;
        }
        case 135: {
          shift = 24;
          break;
        }
        case 136: {
          shift = 251;
          break;
        }
        case 137: {
          shift = 190;
          break;
        }
        case 138: {
          shift = 93;
          break;
        }
        case 139: {
          shift = 177;
          break;
        }
        case 140: {
          shift = 21;
          break;
        }
        case 141: {
          shift = 25;
          break;
        }
        case 142: {
          shift = 83;
          break;
        }
        case 143: {
          shift = 234;
          break;
        }
        case 144: {
          shift = 48;
          break;
        }
        case 145: {
          shift = 40;
          break;
        }
        case 146: {
          shift = 237;
          break;
        }
        case 147: {
          shift = 5;
          break;
        }
        case 148: {
          shift = 175;
          break;
        }
        case 149: {
          shift = 8;
          break;
        }
        case 150: {
          shift = 250;
          break;
        }
        case 151: {
          shift = 200;
          break;
        }
        case 152: {
          shift = 155;
          break;
        }
        case 153: {
          shift = 184;
          break;
        }
        case 154: {
          shift = 240;
          break;
        }
        case 155: {
          shift = 178;
          break;
        }
        case 156: {
          shift = 11;
          break;
        }
        case 157: {
          shift = 112;
          break;
        }
        case 158: {
          shift = 129;
          break;
        }
        case 159: {
          shift = 208;
          break;
        }
        case 160: {
          shift = 140;
          break;
        }
        case 161: {
          shift = 96;
          break;
        }
        case 162: {
          shift = 232;
          break;
        }
        case 163: {
          shift = 35;
          break;
        }
        case 164: {
          shift = 192;
          break;
        }
        case 165: {
          shift = 108;
          break;
        }
        case 166: {
          shift = 134;
          break;
        }
        case 167: {
          shift = 41;
          break;
        }
        case 168: {
          shift = 34;
          break;
        }
        case 169: {
          shift = 215;
          break;
        }
        case 170: {
          shift = 222;
          break;
        }
        case 171: {
          shift = 67;
          break;
        }
        case 172: {
          shift = 44;
          break;
        }
        case 173: {
          shift = 89;
          break;
        }
        case 174: {
          shift = 31;
          break;
        }
        case 175: {
          shift = 4;
          break;
        }
        case 176: {
          shift = 243;
          break;
        }
        case 177: {
          shift = 1;
          break;
        }
        case 178: {
          shift = 166;
          break;
        }
        case 179: {
          shift = 80;
          break;
        }
        case 180: {
          shift = 90;
          break;
        }
        case 181: {
          shift = 68;
          break;
        }
        case 182: {
          shift = 246;
          break;
        }
        case 183: {
          shift = 163;
          break;
        }
        case 184: {
          shift = 218;
          break;
        }
        case 185: {
          shift = 52;
          break;
        }
        case 186: {
          shift = 189;
          break;
        }
        case 187: {
          shift = 210;
          break;
        }
        case 188: {
          shift = 247;
          break;
        }
        case 189: {
          shift = 20;
          break;
        }
        case 190: {
          shift = 132;
          break;
        }
        case 191: {
          shift = 229;
          break;
        }
        case 192: {
          shift = 122;
          break;
        }
        case 193: {
          shift = 235;
          break;
        }
        case 194: {
          shift = 187;
          break;
        }
        case 195: {
          shift = 183;
          break;
        }
        case 196: {
          shift = 100;
          break;
        }
        case 197: {
          shift = 86;
          break;
        }
        case 198: {
          shift = 102;
          break;
        }
        case 199: {
          shift = 150;
          break;
        }
        case 200: {
          shift = 6;
          break;
        }
        case 201: {
          shift = 165;
          break;
        }
        case 202: {
          shift = 223;
          break;
        }
        case 203: {
          shift = 131;
          break;
        }
        case 204: {
          shift = 106;
          break;
        }
        case 205: {
          shift = 28;
          break;
        }
        case 206: {
          shift = 91;
          break;
        }
        case 207: {
          shift = 98;
          break;
        }
        case 208: {
          shift = 242;
          break;
        }
        case 209: {
          shift = 188;
          break;
        }
        case 210: {
          shift = 196;
          break;
        }
        case 211: {
          shift = 185;
          break;
        }
        case 212: {
          shift = 53;
          break;
        }
        case 213: {
          shift = 77;
          break;
        }
        case 214: {
          shift = 26;
          break;
        }
        case 215: {
          shift = 195;
          break;
        }
        case 216: {
          shift = 29;
          break;
        }
        case 217: {
          shift = 207;
          break;
        }
        case 218: {
          shift = 69;
          break;
        }
        case 219: {
          shift = 149;
          break;
        }
        case 220: {
          shift = 50;
          break;
        }
        case 221: {
          shift = 110;
          break;
        }
        case 222: {
          shift = 130;
          break;
        }
        case 223: {
          shift = 227;
          break;
        }
        case 224: {
          shift = 10;
          break;
        }
        case 225: {
          shift = 104;
          break;
        }
        case 226: {
          shift = 245;
          break;
        }
        case 227: {
          shift = 39;
          break;
        }
        case 228: {
          shift = 160;
          break;
        }
        case 229: {
          shift = 205;
          break;
        }
        case 230: {
          shift = 120;
          break;
        }
        case 231: {
          shift = 180;
          break;
        }
        case 232: {
          shift = 92;
          break;
        }
        case 233: {
          shift = 76;
          break;
        }
        case 234: {
          shift = 85;
          break;
        }
        case 235: {
          shift = 225;
          break;
        }
        case 236: {
          shift = 118;
          break;
        }
        case 237: {
          shift = 197;
          break;
        }
        case 238: {
          shift = 174;
          break;
        }
        case 239: {
          shift = 236;
          break;
        }
        case 240: {
          shift = 172;
          break;
        }
        case 241: {
          shift = 62;
          break;
        }
        case 242: {
          shift = 103;
          break;
        }
        case 243: {
          shift = 139;
          break;
        }
        case 244: {
          shift = 9;
          break;
        }
        case 245: {
          shift = 57;
          break;
        }
        case 246: {
          shift = 228;
          break;
        }
        case 247: {
          shift = 162;
          break;
        }
        case 248: {
          shift = 60;
          break;
        }
        case 249: {
          shift = 158;
          break;
        }
        case 250: {
          shift = 87;
          break;
        }
        case 251: {
          shift = 75;
          break;
        }
        case 252: {
          shift = 78;
          break;
        }
        case 253: {
          shift = 73;
          break;
        }
        case 254: {
          shift = 206;
          break;
        }
        default: {
          shift = 17;
        }
      }
      int mixed;
      // Even-position mask: the low byte of salt ^ key minus shift, brought back into 0..255.
      // Example: a low byte of 10 with shift 20 gives -10, which becomes 246.
      int evenMask = ((mixed = salt ^ key) & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      // Odd-position mask: the second byte of salt ^ key minus shift, wrapped into 0..255 the same
      // way.
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even and odd positions use separate rolling masks fed by the decoded characters.
      for (int i = 0; i < chars.length; i++) {
        char current = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (current ^ evenMask);
          // Rotates the 8-bit mask right by 3, then XORs in the char just decoded; & 0xff drops
          // any bits above the low 8. Example: mask 0x01 rotates to 0x20, and with a decoded char
          // 0x41 the next even mask is 0x61.
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (current ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned, so repeated lookups of the same slot return the identical String instance.
      ProductActionHandler.stringCache[slot] = new String(chars).intern();
    }
    return ProductActionHandler.stringCache[slot];
  }

  /**
   * Java infers T as RuntimeException at each call site, so callers need not declare checked
   * exceptions; the cast is erased and the original Throwable is thrown unchanged. It never
   * returns, and the RuntimeException return type only lets callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
