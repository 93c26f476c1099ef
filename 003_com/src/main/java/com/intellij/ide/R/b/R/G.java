/*
 * Holds a bL per t key and a list of Consumer listeners per key, and implements the b4 overloads
 * over them: look up what is held for a key, wrap and store a value and hand it to listeners,
 * subscribe a listener, and bind one or two keys to a listener or to another key through a
 * Function or BiFunction. Every field access and call inside those methods goes through ArgPacker,
 * which resolves a Field or Method from a long constant and a long argument, so one pack, resolve
 * and invoke step repeats throughout. Each reflective invoke unwraps InvocationTargetException,
 * and every Throwable leaves through rethrow unchanged and unchecked. The composite overloads
 * subscribe by invoking a method on this with a key, a derived long and a Consumer, and they
 * return bM lambdas that undo those subscriptions. Error texts for k come from a static table that
 * is filled at class load, with each entry decoded on its first use.
 */
package com.intellij.ide.R.b.R;

import com.intellij.ide.R.T;
import com.intellij.ide.R.pluginlist.CardContext;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.jetbrains.codeWithMe.model.ArgPacker;

import org.jetbrains.annotations.NotNull;

public class G implements b4 {
  /**
   * Shared static array. The static initializer installs a fresh five-element array here before
   * the table loop runs, and getStrings returns this same reference rather than a copy.
   */
  private static String[] strings;
  /**
   * Holds the context passed to the constructor. It is the only field the constructor assigns, and
   * it cannot be reassigned because it is final.
   */
  @NotNull
  private final CardContext R;
  /**
   * HashMap from t keys to lists of Consumers. Keys and consumers are both wildcards, so nothing
   * at compile time ties a consumer to the value type of its key.
   */
  private final Map<t<?>, List<Consumer<?>>> t_2 = new HashMap<>();
  /**
   * HashMap from t keys to the bL held for each key. Like the listener map it uses wildcards, so
   * the bL type is not tied to the key type.
   */
  private final Map<t<?>, bL<?>> b = new HashMap<>();

  // Fills the encoded string table: the first source uses salt 108, the second salt 89
  static {
    // One slot for each segment across both source strings. Once the loop ends, this array becomes
    // encodedStrings.
    String[] tmp = new String[7];
    int idx = 0;
    String[] buf = new String[5];
    String src = "";
    int len = ""
        .length();
    // Length of the first segment. Each later segment's length is read from the character that
    // follows the previous segment, so the first source carries no leading length character.
    char ch = '>';
    // Installs the five-element buf as the shared strings array. This block sets it but never
    // fills it.
    setStrings(buf);
    // Starts at -1 because every segment begins with pos += 1, which steps over the length
    // character. For the very first segment that step only moves pos to 0.
    int pos = -1;
    outer:
    while (true) {
      // Salt for segments of the first source. It is reset to 108 each time control re-enters the
      // outer loop.
      int salt = 108;
      pos += 1;
      // Math.min stops the last segment from reading past the end. Example: with ch equal to 3 and
      // pos at 0, the piece is src.substring(0, 3), and pos += ch then lands pos on the next
      // length character.
      String piece = src.substring(pos, Math.min(pos + ch, src.length()));
      // State -1 sends the first pass to the default branch, which handles the first source. State
      // 0 is set only after the switch to the second source.
      int state = -1;
      while (true) {
        switch (state) {
          // Second-source branch. It keeps reading segments with salt 89 until pos passes the end,
          // then leaves both loops at once.
          case 0:
            tmp[idx++] = decrypt(piece, salt);
            if ((pos += ch) < len) {
              ch = src.charAt(pos);
              break;
            } else {
              break outer;
            }

          // First-source branch. continue outer restarts with salt 108 for the next segment; once
          // the first source is used up, it swaps in the second source and falls through to the
          // salt-89 steps below.
          default:
            tmp[idx++] = decrypt(piece, salt);
            if ((pos += ch) < len) {
              ch = src.charAt(pos);
              continue outer;
            } else {
              // Switch to the second source. Length, pos and the first segment length '\t' are
              // reset the same way they were for the first source.
              src = ""
                  ;
              len = src.length();
              ch = '\t';
              pos = -1;
            }

        }
        // Reached only after the switch or after a state-0 segment, so every segment from here on
        // uses salt 89.
        salt = 89;
        pos += 1;
        piece = src.substring(pos, Math.min(pos + ch, src.length()));
        state = 0;
      }
    }
    // The raw entries are stored as they are. decode turns an entry into text the first time it is
    // requested.
    encodedStrings = tmp;
    // Cache that runs parallel to encodedStrings. A null slot means that entry has not been
    // decoded yet.
    decodedStrings = new String[7];
  }

  /**
   * Stores the context. The long argument is not written to any field.
   */
  public G(@NotNull CardContext context, long test) {
    this.R = context;
  }

  /**
   * Reads a CardContext from a field resolved with L. Only when L is non-negative and that value
   * is null does it invoke a static method resolved with L, passing a packed argument 1. If that
   * call returns normally, the null is still returned; for negative L the null check is skipped
   * entirely.
   */
  @NotNull
  @Override
  public CardContext b(long L) {
    try {
      CardContext ctx = (CardContext) ArgPacker.resolveField(1663328485236659904L, L).get(this);
      if (L >= 0L && ctx == null) {
        Object[] data = ArgPacker.pack(1);
        Method reportMethod = ArgPacker.resolveMethod(1663398660110575770L, L);
        try {
          // The exception from the invoked method is unwrapped, so the caller sees it directly
          // rather than inside InvocationTargetException. The same unwrap follows every reflective
          // invoke in this class.
          reportMethod.invoke(null, data);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      return ctx;
    } catch (Throwable th) {
      // rethrow never returns. The throw in front of it only lets the compiler see that this path
      // ends.
      throw rethrow(th);
    }
  }

  /**
   * Registers consumer for item and returns a bM whose lambda takes it off again. The order
   * matters: the consumer joins the list before the held bL is looked up, so it is already in the
   * list when any immediate delivery happens.
   */
  @Override
  public bM b(t item, long L, Consumer consumer) {
    try {
      Object listenerMap = ArgPacker.resolveField(1628869624469975774L, L).get(this);
      // The second argument is a function that ignores its input and returns a new
      // CopyOnWriteArrayList, so a key seen for the first time gets its own empty list. The
      // result, cast to List, is the list the consumer joins here and later leaves.
      Object[] listData = ArgPacker.pack(item, (Function<t, List>) ignored -> new CopyOnWriteArrayList<>());
      Method listMethod = ArgPacker.resolveMethod(1629116216627039908L, L);
      Object listResult;
      try {
        listResult = listMethod.invoke(listenerMap, listData);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      List consumers = (List) listResult;
      Object[] registerData = ArgPacker.pack(consumer);
      Method registerMethod = ArgPacker.resolveMethod(1452192120616798214L, L);
      try {
        registerMethod.invoke(consumers, registerData);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // A second resolved field is queried with item alone. The result is cast to bL and may be
      // null, which the check below allows for.
      Object cellMap = ArgPacker.resolveField(1628773328151658042L, L).get(this);
      Object[] cellData = ArgPacker.pack(item);
      Method cellMethod = ArgPacker.resolveMethod(1507436090842277359L, L);
      Object cellResult;
      try {
        cellResult = cellMethod.invoke(cellMap, cellData);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      bL vw = (bL) cellResult;
      // Immediate delivery needs L strictly above zero and an existing bL for item. With L at 0 or
      // below, or with no bL yet, the consumer only receives what later reaches the list.
      if ((L > 0L) && (vw != null)) {
        // The consumer receives a field value read from the bL, not the bL itself.
        Object[] consumerData = ArgPacker.pack(ArgPacker.resolveField(1628967426369318470L, L).get(vw));
        Method acceptMethod = ArgPacker.resolveMethod(1512214557738650563L, L);
        try {
          acceptMethod.invoke(consumer, consumerData);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // The returned lambda captures the same list object and the consumer. It resolves its method
      // with a fixed constant instead of L, so it behaves the same whatever L the caller passed.
      return () -> {
        try {
          long param = 67571041706359L;
          Object[] data = ArgPacker.pack(consumer);
          Method detachMethod = ArgPacker.resolveMethod(2557425679843700828L, param);
          try {
            detachMethod.invoke(consumers, data);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      };
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Joins two keys. A change on either key calls listener with a Pair whose first element belongs
   * to one and whose second belongs to two, whichever side fired. The side that did not change is
   * fetched at that moment through a method on this that takes a long, a byte and the other key.
   */
  @Override
  public bM b(t one, t two, long test, Consumer listener) {
    try {
      // mask is derived once from test and passed to both subscription calls below.
      long mask = test ^ 0x7c603a9cb443L;
      Consumer oneListener = (Object item1) -> {
        try {
          long param = 138704613178962L;
          long derived = param ^ 0x280d6af08428L;
          // The long is split into its upper bits shifted down by 8 and its low byte, and the
          // callee rebuilds it as shift << 8 | (byte & 0xff). Example: 0x12A0 splits into 0x12 and
          // (byte) 0xA0, which is -96; -96 << 56 >>> 56 gives 0xA0 again, so 0x12 << 8 | 0xA0
          // restores 0x12A0 exactly.
          Object[] data = ArgPacker.pack(derived >>> 8, (byte) (int) (derived << 56 >>> 56), two);
          Method fetchMethod = ArgPacker.resolveMethod(8943429782337009987L, param);
          Object item2;
          try {
            item2 = fetchMethod.invoke(this, data);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Pair order is fixed. This listener fires for one, so its own new value goes first.
          Object[] consumerData = ArgPacker.pack(new Pair(item1, item2));
          Method acceptMethod = ArgPacker.resolveMethod(9162105397423743001L, param);
          try {
            acceptMethod.invoke(listener, consumerData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      };
      // Mirror of the listener above, for changes to two. The fetched value of one still goes
      // first in the Pair.
      Consumer twoListener = (Object item2) -> {
        try {
          long param = 115266715688860L;
          long derived = param ^ 0x3efe5a6665e6L;
          Object[] data = ArgPacker.pack(derived >>> 8, (byte) (int) (derived << 56 >>> 56), one);
          Method fetchMethod = ArgPacker.resolveMethod(-7074199592659691379L, param);
          Object item1;
          try {
            item1 = fetchMethod.invoke(this, data);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] consumerData = ArgPacker.pack(new Pair(item1, item2));
          Method acceptMethod = ArgPacker.resolveMethod(-6996270948660330025L, param);
          try {
            acceptMethod.invoke(listener, consumerData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      };
      // Both subscriptions go through the same method invoked on this with a key, the mask and a
      // Consumer. If the second subscription throws, the first stays registered, because no undo
      // runs on that path.
      Object[] parameters = ArgPacker.pack(one, mask, oneListener);
      Method subscribeMethod = ArgPacker.resolveMethod(-6664311343433588453L, test);
      bM binding1;
      try {
        binding1 = (bM) subscribeMethod.invoke(this, parameters);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      parameters = ArgPacker.pack(two, mask, twoListener);
      subscribeMethod = ArgPacker.resolveMethod(-6664311343433588453L, test);
      bM binding2;
      try {
        binding2 = (bM) subscribeMethod.invoke(this, parameters);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Undo lambda. It invokes the same no-argument method on binding1 and then on binding2; if
      // the first call throws, the second is not reached.
      return () -> {
        try {
          long param = 91702063017768L;
          Object[] noArgs = ArgPacker.packEmpty();
          Method disposeMethod = ArgPacker.resolveMethod(3187621918717542963L, param);
          try {
            disposeMethod.invoke(binding1, noArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] noArgs2 = ArgPacker.packEmpty();
          Method disposeMethod2 = ArgPacker.resolveMethod(3187621918717542963L, param);
          try {
            disposeMethod2.invoke(binding2, noArgs2);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      };
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // Stores the value and passes it to the listeners of the key unless it equals the previous one
  @Override
  public void b(t store, Object value, long tag) {
    try {
      // The array from t.b() decides the path: when it is non-null, both the comparison with the
      // earlier value and the listener lookup below run.
      T[] holders = t.b();
      Object cells = ArgPacker.resolveField(7443494752720539628L, tag).get(this);
      // A new bL is built and put in for store before any comparison, so the previous bL is
      // replaced even when the value turns out to be equal. The call returns the replaced bL, or
      // null on a first store.
      Object[] storeData = ArgPacker.pack(store, new bL(value));
      Method storeMethod = ArgPacker.resolveMethod(7280311605133721793L, tag);
      Object replaced;
      try {
        replaced = storeMethod.invoke(cells, storeData);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      bL previous = (bL) replaced;
      Object consumers = previous;
      if (holders != null) {
        // Equality is checked by a static method taking the field read from the replaced bL and
        // the new value. A first store has no previous bL, skips this check and goes on to the
        // listeners.
        if (previous != null) {
          Object previousValue = ArgPacker.resolveField(7443687682595921808L, tag).get(previous);
          Object[] compareData = ArgPacker.pack(previousValue, value);
          Method compareMethod = ArgPacker.resolveMethod(7343941687689504502L, tag);
          boolean same;
          try {
            same = (Boolean) compareMethod.invoke(null, compareData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // An equal value returns before any listener runs, so storing the same value again does
          // not notify a second time.
          if (same) {
            return;
          }
        }
        Object listenerMap = ArgPacker.resolveField(7443574934209331976L, tag).get(this);
        Object[] noArgs = ArgPacker.packEmpty();
        Method fallbackMethod = ArgPacker.resolveMethod(7349095107946045692L, tag);
        Object fallback;
        try {
          // The result of a no-argument static call is passed along with the key to the lookup
          // method invoked on the listener map. The lookup's result replaces consumers.
          fallback = fallbackMethod.invoke(null, noArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] lookupData = ArgPacker.pack(store, fallback);
        Method lookupMethod = ArgPacker.resolveMethod(7443615588643396205L, tag);
        try {
          consumers = lookupMethod.invoke(listenerMap, lookupData);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      ((List) consumers).forEach((Consumer<Consumer>) listener -> {
        // Each listener receives the raw value, not the bL. Listeners run one after another on the
        // calling thread, and a Throwable from one leaves through rethrow, so the remaining
        // listeners are skipped.
        try {
          long param = 125050607217675L;
          Object[] data = ArgPacker.pack(value);
          Method acceptMethod = ArgPacker.resolveMethod(-5944934242443693504L, param);
          try {
            acceptMethod.invoke(listener, data);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      });
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Returns what is held for key. param is rebuilt from mask and rand exactly as the callers split
   * it; see the Pair overload for a worked split.
   */
  @Override
  public Object b(long mask, byte rand, t key) {
    try {
      // The shift left by 56 and unsigned shift right by 56 keep only the low eight bits of rand,
      // so a negative byte cannot sign-extend into the upper bits of param.
      long param = mask << 8 | (long) rand << 56 >>> 56;
      Object cells = ArgPacker.resolveField(-474960663313985080L, param).get(this);
      Object[] obtainedData = ArgPacker.pack(key);
      Method obtainMethod = ArgPacker.resolveMethod(-353123148213843427L, param);
      Object obtainedValueCell;
      try {
        obtainedValueCell = obtainMethod.invoke(cells, obtainedData);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] wrapData = ArgPacker.pack((bL) obtainedValueCell);
      Method wrapMethod = ArgPacker.resolveMethod(-563684812697400747L, param);
      Object wrapped;
      try {
        // Three reflective calls are chained. A static method takes the bL, which may be null; a
        // method on its result takes bL::b as a Function; and a method on that result takes a
        // single null. The last call's result is returned unchanged.
        wrapped = wrapMethod.invoke(null, wrapData);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // bL::b serves as a Function from bL to Object, so whatever bL.b returns is what reaches the
      // caller.
      Object[] mapData = ArgPacker.pack((Function<bL<Object>, Object>) bL::b);
      Method mapMethod = ArgPacker.resolveMethod(-563751852615557864L, param);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapData);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] fallbackData = ArgPacker.pack(null);
      Method fallbackMethod = ArgPacker.resolveMethod(-474678183103595921L, param);
      try {
        return fallbackMethod.invoke(mapped, fallbackData);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Keeps target derived from source. Each time the subscription on source calls its Consumer,
   * transformer is applied to the new value, and the result is passed with target to a method on
   * this that takes a key, a value and a long. Nothing is written to target until that Consumer
   * runs.
   */
  @Override
  public bM b(t target, long test, t source, Function transformer) {
    try {
      Object[] parameters = ArgPacker.pack(source, test ^ 0x379512507369L, (Consumer<Object>) newValue -> {
        try {
          long param = 134955655243908L;
          // setKey is the long third argument of the store-shaped call. It is fixed for this
          // lambda and does not depend on test.
          long setKey = param ^ 0x2e5749a04cdaL;
          Object[] applyData = ArgPacker.pack(newValue);
          Method applyMethod = ArgPacker.resolveMethod(2969863905735730368L, param);
          Object returnValue0;
          try {
            returnValue0 = applyMethod.invoke(transformer, applyData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] setData = ArgPacker.pack(target, returnValue0, setKey);
          Method setMethod = ArgPacker.resolveMethod(3077110447832009784L, param);
          try {
            setMethod.invoke(this, setData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      });
      // The packed arguments are source, the masked test and the Consumer. The returned bM is
      // handed straight back, so disposing it ends this derivation.
      Method subscribeMethod = ArgPacker.resolveMethod(7253565968826508849L, test);
      try {
        return (bM) subscribeMethod.invoke(this, parameters);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Keeps one computed from two and three. A change on either side fetches the other side's
   * current value, applies mapper with two's value first and three's value second, and passes the
   * result with one to the store-shaped method on this. Example: with mapper (a, b) -> a + b and
   * three holding 5, a new two of 2 writes 7 to one.
   */
  @Override
  public bM b(t one, long test, t two, t three, BiFunction mapper) {
    try {
      long mask = test ^ 0x78091a0c006cL;
      Consumer twoListener = (Object newTwo) -> {
        try {
          long param = 110161139785605L;
          long derived = param ^ 0x321b265825ffL;
          long fetchShift = derived >>> 8;
          int fetchByte = (int) (derived << 56 >>> 56);
          long setKey = param ^ 0x30da65debbdbL;
          // fetchShift and fetchByte split derived so that the callee can rebuild it as fetchShift
          // << 8 | (fetchByte & 0xff).
          Object[] fetchData = ArgPacker.pack(fetchShift, (byte) fetchByte, three);
          Method fetchMethod = ArgPacker.resolveMethod(-2465043398081374060L, param);
          Object returnValue1;
          try {
            returnValue1 = fetchMethod.invoke(this, fetchData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // Argument order is the new two value first and the fetched three value second.
          Object[] applyData = ArgPacker.pack(newTwo, returnValue1);
          Method applyMethod = ArgPacker.resolveMethod(-2553188819346961847L, param);
          Object returnValue0;
          try {
            returnValue0 = applyMethod.invoke(mapper, applyData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] setData = ArgPacker.pack(one, returnValue0, setKey);
          Method setMethod = ArgPacker.resolveMethod(-2471058740156728519L, param);
          try {
            setMethod.invoke(this, setData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      };
      Consumer threeListener = (Object newThree) -> {
        try {
          long param = 63968536894059L;
          long derived = param ^ 0x6c061029e011L;
          long fetchShift = derived >>> 8;
          int fetchByte = (int) (derived << 56 >>> 56);
          long setKey = param ^ 0x6ec753af7e35L;
          Object[] fetchData = ArgPacker.pack(fetchShift, (byte) fetchByte, two);
          Method fetchMethod = ArgPacker.resolveMethod(1739574780350291322L, param);
          Object returnValue1;
          try {
            returnValue1 = fetchMethod.invoke(this, fetchData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The order matches the two listener: the fetched two value first and the new three
          // value second, so mapper always receives (two, three).
          Object[] applyData = ArgPacker.pack(returnValue1, newThree);
          Method applyMethod = ArgPacker.resolveMethod(1837220531533942695L, param);
          Object returnValue0;
          try {
            returnValue0 = applyMethod.invoke(mapper, applyData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] setData = ArgPacker.pack(one, returnValue0, setKey);
          Method setMethod = ArgPacker.resolveMethod(1755092370097225431L, param);
          try {
            setMethod.invoke(this, setData);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      };
      // Subscribes to two before three, both with mask. If the second subscription throws, the
      // first stays registered, because no undo runs on that path.
      Object[] parameters = ArgPacker.pack(two, mask, twoListener);
      Method subscribeMethod = ArgPacker.resolveMethod(1705905816530867508L, test);
      bM binding1;
      try {
        binding1 = (bM) subscribeMethod.invoke(this, parameters);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      parameters = ArgPacker.pack(three, mask, threeListener);
      subscribeMethod = ArgPacker.resolveMethod(1705905816530867508L, test);
      bM binding2;
      try {
        binding2 = (bM) subscribeMethod.invoke(this, parameters);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Undo lambda. It disposes binding1 and then binding2 with a no-argument call; a Throwable
      // from the first skips the second.
      return () -> {
        try {
          long param = 99331715456583L;
          Object[] noArgs = ArgPacker.packEmpty();
          Method disposeMethod = ArgPacker.resolveMethod(6724925443152147292L, param);
          try {
            disposeMethod.invoke(binding1, noArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] noArgs2 = ArgPacker.packEmpty();
          Method disposeMethod2 = ArgPacker.resolveMethod(6724925443152147292L, param);
          try {
            disposeMethod2.invoke(binding2, noArgs2);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable th) {
          throw rethrow(th);
        }
      };
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  // Builds a message from the string table and throws it
  private static void k(int index) {
    // The (int) cast keeps param's low 32 bits, which become the third key for every decode call
    // below.
    long param = 113479654625770L;
    // A non-null array from t.b() selects the longer argument list, which has a leading entry in
    // args[0].
    T[] sessionHolders = t.b();

    String format;
    // index 1 and every other index pick different format entries here, and different exception
    // types at the end.
    if (index == 1) {
      format = decode(-1971292800 - -(char) -32027, 1971292800 - 7501, (int) param);
    } else {
      format = decode(-1971292800 - -(char) -32028, 1971292800 - 27911, (int) param);
    }

    int size = index;
    // With the array present, size is 2 for index 1 and 3 otherwise, which matches the slots
    // filled below. Without the array, size stays equal to index.
    if (sessionHolders != null) {
      size = index == 1 ? 2 : 3;
    }
    Object[] args = new Object[size];

    if (sessionHolders != null) {
      if (index == 1) {
        args[0] = decode(-1971292800 - -(char) -32025, 1971292800 - 20856, (int) param);
      } else {
        args[0] = decode(-1971292800 - -(char) -32026, 1971292800 - 22655, (int) param);
      }
    }

    if (index == 1) {
      args[1] = decode(-1971292800 - -(char) -32031, -1971292800 - -30552, (int) param);
    } else {
      args[1] = decode(-1971292800 - -(char) -32032, 1971292800 - 21742, (int) param);
      // Without the array, other indexes put in the second slot the same entry that index 1 uses.
      if (sessionHolders == null) {
        args[1] = decode(-1971292800 - -(char) -32031, -1971292800 - -30552, (int) param);
      }
    }

    if (index != 1) {
      args[2] = decode(-1971292800 - -(char) -32030, -1971292800 - -9502, (int) param);
    }

    // String.format fills the placeholders in format from args in order and ignores any extra
    // arguments.
    String errorMessage = String.format(format, args);
    // index 1 ends in IllegalStateException and any other index in IllegalArgumentException, so
    // the method never returns normally.
    throw index == 1 ? new IllegalStateException(errorMessage) : new IllegalArgumentException(errorMessage);
  }

  /**
   * The seven raw entries filled by the static initializer, which decode indexes into.
   */
  private static final String[] encodedStrings;
  /**
   * The cache used by decode, with the same length as encodedStrings.
   */
  private static final String[] decodedStrings;

  // XORs every character with the salt and a key chosen by its position
  private static String decrypt(String str, int key) {
    // toCharArray returns a new array, so str itself is left unchanged.
    char[] input = str.toCharArray();
    int i = 0;
    // The guard stops an empty input from touching index 0 inside the do-while.
    if (input.length > 0) do {
      // The extra constant cycles with period 7 over positions. Because XOR with key and a
      // constant undoes itself, running the same text and key twice restores the input. Example:
      // position 8 uses the case-1 constant, since 8 % 7 is 1.
      switch (i % 7) {
        case 0:
          input[i] = (char) (input[i] ^ key ^ 7);
          break;
        case 1:
          input[i] = (char) (input[i] ^ key ^ 98);
          break;
        case 2:
          input[i] = (char) (input[i] ^ key ^ 31);
          break;
        case 3:
          input[i] = (char) (input[i] ^ key ^ 64);
          break;
        case 4:
          input[i] = (char) (input[i] ^ key ^ 62);
          break;
        case 5:
          input[i] = (char) (input[i] ^ key ^ 9);
          break;
        default:
          input[i] = (char) (input[i] ^ key ^ 28);
          break;
      }
      i++;
    } while (i < input.length);
    // intern returns the pooled instance, so equal results share a single String object.
    return new String(input).intern();
  }

  /**
   * Replaces the shared array reference. After this, the caller and getStrings see the same array
   * object, so a write through either one is visible to both.
   */
  public static void setStrings(String[] values) {
    strings = values;
  }

  public static String[] getStrings() {
    return strings;
  }

  /**
   * Throws th unchanged without declaring it. T is erased, so the cast is not checked at run time,
   * and checked exceptions pass through as if unchecked. The RuntimeException return type only
   * lets call sites write throw rethrow(th); the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

    // Decodes an entry of the string table once and caches it
    private static String decode(int key, int key2, int key3) {
        // The slot is key XOR key3 XOR 0x298e, kept to 16 bits. It must fall within 0 to 6, the
        // length of both tables, or the array access throws.
        int index = (key ^ key3 ^ 0x298e) & 0xffff;

        // After a slot has been decoded once, later calls skip straight to returning the cached
        // String.
        if (decodedStrings[index] == null) {
            // data is a copy, so encodedStrings keeps its raw entry.
            char[] data = encodedStrings[index].toCharArray();

            int salt;

            // The low byte of the first raw character selects one of 256 salts. The loop below
            // still transforms that first character like all the others.
            switch (data[0] & 0xff) {
                case 0:
                    salt = 212;
                    break;
                case 1:
                    salt = 151;
                    break;
                case 2:
                    salt = 255;
                    break;
                case 3:
                    salt = 241;
                    break;
                case 4:
                    salt = 253;
                    break;
                case 5:
                    salt = 211;
                    break;
                case 6:
                    salt = 33;
                    break;
                case 7:
                    salt = 50;
                    break;
                case 8:
                    salt = 65;
                    break;
                case 9:
                    salt = 41;
                    break;
                case 10:
                    salt = 127;
                    break;
                case 11:
                    salt = 45;
                    break;
                case 12:
                    salt = 17;
                    break;
                case 13:
                    salt = 14;
                    break;
                case 14:
                    salt = 134;
                    break;
                case 15:
                    salt = 131;
                    break;
                case 16:
                    salt = 186;
                    break;
                case 17:
                    salt = 208;
                    break;
                case 18:
                    salt = 133;
                    break;
                case 19:
                    salt = 160;
                    break;
                case 20:
                    salt = 138;
                    break;
                case 21:
                    salt = 56;
                    break;
                case 22:
                    salt = 169;
                    break;
                case 23:
                    salt = 142;
                    break;
                case 24:
                    salt = 204;
                    break;
                case 25:
                    salt = 124;
                    break;
                case 26:
                    salt = 174;
                    break;
                case 27:
                    salt = 125;
                    break;
                case 28:
                    salt = 140;
                    break;
                case 29:
                    salt = 188;
                    break;
                case 30:
                    salt = 187;
                    break;
                case 31:
                    salt = 76;
                    break;
                case 32:
                    salt = 202;
                    break;
                case 33:
                    salt = 206;
                    break;
                case 34:
                    salt = 254;
                    break;
                case 35:
                    salt = 49;
                    break;
                case 36:
                    salt = 236;
                    break;
                case 37:
                    salt = 87;
                    break;
                case 38:
                    salt = 190;
                    break;
                case 39:
                    salt = 195;
                    break;
                case 40:
                    salt = 82;
                    break;
                case 41:
                    salt = 60;
                    break;
                case 42:
                    salt = 54;
                    break;
                case 43:
                    salt = 145;
                    break;
                case 44:
                    salt = 178;
                    break;
                case 45:
                    salt = 0;
                    break;
                case 46:
                    salt = 158;
                    break;
                case 47:
                    salt = 96;
                    break;
                case 48:
                    salt = 103;
                    break;
                case 49:
                    salt = 219;
                    break;
                case 50:
                    salt = 32;
                    break;
                case 51:
                    salt = 156;
                    break;
                case 52:
                    salt = 144;
                    break;
                case 53:
                    salt = 170;
                    break;
                case 54:
                    salt = 66;
                    break;
                case 55:
                    salt = 6;
                    break;
                case 56:
                    salt = 95;
                    break;
                case 57:
                    salt = 30;
                    break;
                case 58:
                    salt = 91;
                    break;
                case 59:
                    salt = 146;
                    break;
                case 60:
                    salt = 120;
                    break;
                case 61:
                    salt = 100;
                    break;
                case 62:
                    salt = 163;
                    break;
                case 63:
                    salt = 63;
                    break;
                case 64:
                    salt = 3;
                    break;
                case 65:
                    salt = 27;
                    break;
                case 66:
                    salt = 55;
                    break;
                case 67:
                    salt = 150;
                    break;
                case 68:
                    salt = 18;
                    break;
                case 69:
                    salt = 191;
                    break;
                case 70:
                    salt = 111;
                    break;
                case 71:
                    salt = 250;
                    break;
                case 72:
                    salt = 233;
                    break;
                case 73:
                    salt = 1;
                    break;
                case 74:
                    salt = 173;
                    break;
                case 75:
                    salt = 225;
                    break;
                case 76:
                    salt = 180;
                    break;
                case 77:
                    salt = 226;
                    break;
                case 78:
                    salt = 112;
                    break;
                case 79:
                    salt = 153;
                    break;
                case 80:
                    salt = 113;
                    break;
                case 81:
                    salt = 78;
                    break;
                case 82:
                    salt = 240;
                    break;
                case 83:
                    salt = 5;
                    break;
                case 84:
                    salt = 118;
                    break;
                case 85:
                    salt = 231;
                    break;
                case 86:
                    salt = 106;
                    break;
                case 87:
                    salt = 185;
                    break;
                case 88:
                    salt = 207;
                    break;
                case 89:
                    salt = 97;
                    break;
                case 90:
                    salt = 213;
                    break;
                case 91:
                    salt = 37;
                    break;
                case 92:
                    salt = 148;
                    break;
                case 93:
                    salt = 198;
                    break;
                case 94:
                    salt = 161;
                    break;
                case 95:
                    salt = 214;
                    break;
                case 96:
                    salt = 234;
                    break;
                case 97:
                    salt = 252;
                    break;
                case 98:
                    salt = 227;
                    break;
                case 99:
                    salt = 141;
                    break;
                case 100:
                    salt = 23;
                    break;
                case 101:
                    salt = 216;
                    break;
                case 102:
                    salt = 215;
                    break;
                case 103:
                    salt = 59;
                    break;
                case 104:
                    salt = 4;
                    break;
                case 105:
                    salt = 35;
                    break;
                case 106:
                    salt = 172;
                    break;
                case 107:
                    salt = 69;
                    break;
                case 108:
                    salt = 229;
                    break;
                case 109:
                    salt = 182;
                    break;
                case 110:
                    salt = 31;
                    break;
                case 111:
                    salt = 85;
                    break;
                case 112:
                    salt = 75;
                    break;
                case 113:
                    salt = 154;
                    break;
                case 114:
                    salt = 222;
                    break;
                case 115:
                    salt = 15;
                    break;
                case 116:
                    salt = 159;
                    break;
                case 117:
                    salt = 34;
                    break;
                case 118:
                    salt = 192;
                    break;
                case 119:
                    salt = 199;
                    break;
                case 120:
                    salt = 168;
                    break;
                case 121:
                    salt = 101;
                    break;
                case 122:
                    salt = 164;
                    break;
                case 123:
                    salt = 68;
                    break;
                case 124:
                    salt = 224;
                    break;
                case 125:
                    salt = 22;
                    break;
                case 126:
                    salt = 177;
                    break;
                case 127:
                    salt = 80;
                    break;
                case 128:
                    salt = 11;
                    break;
                case 129:
                    salt = 44;
                    break;
                case 130:
                    salt = 36;
                    break;
                case 131:
                    salt = 196;
                    break;
                case 132:
                    salt = 205;
                    break;
                case 133:
                    salt = 16;
                    break;
                case 134:
                    salt = 181;
                    break;
                case 135:
                    salt = 72;
                    break;
                case 136:
                    salt = 115;
                    break;
                case 137:
                    salt = 248;
                    break;
                case 138:
                    salt = 79;
                    break;
                case 139:
                    salt = 28;
                    break;
                case 140:
                    salt = 135;
                    break;
                case 141:
                    salt = 152;
                    break;
                case 142:
                    salt = 139;
                    break;
                case 143:
                    salt = 74;
                    break;
                case 144:
                    salt = 109;
                    break;
                case 145:
                    salt = 105;
                    break;
                case 146:
                    salt = 117;
                    break;
                case 147:
                    salt = 29;
                    break;
                case 148:
                    salt = 8;
                    break;
                case 149:
                    salt = 201;
                    break;
                case 150:
                    salt = 245;
                    break;
                case 151:
                    salt = 114;
                    break;
                case 152:
                    salt = 232;
                    break;
                case 153:
                    salt = 42;
                    break;
                case 154:
                    salt = 230;
                    break;
                case 155:
                    salt = 38;
                    break;
                case 156:
                    salt = 247;
                    break;
                case 157:
                    salt = 24;
                    break;
                case 158:
                    salt = 243;
                    break;
                case 159:
                    salt = 217;
                    break;
                case 160:
                    salt = 2;
                    break;
                case 161:
                    salt = 58;
                    break;
                case 162:
                    salt = 108;
                    break;
                case 163:
                    salt = 119;
                    break;
                case 164:
                    salt = 129;
                    break;
                case 165:
                    salt = 220;
                    break;
                case 166:
                    salt = 13;
                    break;
                case 167:
                    salt = 238;
                    break;
                case 168:
                    salt = 171;
                    break;
                case 169:
                    salt = 184;
                    break;
                case 170:
                    salt = 128;
                    break;
                case 171:
                    salt = 242;
                    break;
                case 172:
                    salt = 84;
                    break;
                case 173:
                    salt = 81;
                    break;
                case 174:
                    salt = 228;
                    break;
                case 175:
                    salt = 189;
                    break;
                case 176:
                    salt = 165;
                    break;
                case 177:
                    salt = 210;
                    break;
                case 178:
                    salt = 90;
                    break;
                case 179:
                    salt = 67;
                    break;
                case 180:
                    salt = 21;
                    break;
                case 181:
                    salt = 94;
                    break;
                case 182:
                    salt = 237;
                    break;
                case 183:
                    salt = 203;
                    break;
                case 184:
                    salt = 155;
                    break;
                case 185:
                    salt = 88;
                    break;
                case 186:
                    salt = 239;
                    break;
                case 187:
                    salt = 183;
                    break;
                case 188:
                    salt = 147;
                    break;
                case 189:
                    salt = 102;
                    break;
                case 190:
                    salt = 176;
                    break;
                case 191:
                    salt = 218;
                    break;
                case 192:
                    salt = 89;
                    break;
                case 193:
                    salt = 143;
                    break;
                case 194:
                    salt = 132;
                    break;
                case 195:
                    salt = 64;
                    break;
                case 196:
                    salt = 57;
                    break;
                case 197:
                    salt = 193;
                    break;
                case 198:
                    salt = 86;
                    break;
                case 199:
                    salt = 194;
                    break;
                case 200:
                    salt = 197;
                    break;
                case 201:
                    salt = 61;
                    break;
                case 202:
                    salt = 121;
                    break;
                case 203:
                    salt = 137;
                    break;
                case 204:
                    salt = 98;
                    break;
                case 205:
                    salt = 123;
                    break;
                case 206:
                    salt = 51;
                    break;
                case 207:
                    salt = 52;
                    break;
                case 208:
                    salt = 251;
                    break;
                case 209:
                    salt = 209;
                    break;
                case 210:
                    salt = 99;
                    break;
                case 211:
                    salt = 244;
                    break;
                case 212:
                    salt = 26;
                    break;
                case 213:
                    salt = 235;
                    break;
                case 214:
                    salt = 25;
                    break;
                case 215:
                    salt = 62;
                    break;
                case 216:
                    salt = 53;
                    break;
                case 217:
                    salt = 175;
                    break;
                case 218:
                    salt = 10;
                    break;
                case 219:
                    salt = 19;
                    break;
                case 220:
                    salt = 46;
                    break;
                case 221:
                    salt = 92;
                    break;
                case 222:
                    salt = 200;
                    break;
                case 223:
                    salt = 166;
                    break;
                case 224:
                    salt = 40;
                    break;
                case 225:
                    salt = 130;
                    break;
                case 226:
                    salt = 83;
                    break;
                case 227:
                    salt = 7;
                    break;
                case 228:
                    salt = 20;
                    break;
                case 229:
                    salt = 43;
                    break;
                case 230:
                    salt = 71;
                    break;
                case 231:
                    salt = 110;
                    break;
                case 232:
                    salt = 93;
                    break;
                case 233:
                    salt = 179;
                    break;
                case 234:
                    salt = 136;
                    break;
                case 235:
                    salt = 47;
                    break;
                case 236:
                    salt = 122;
                    break;
                case 237:
                    salt = 77;
                    break;
                case 238:
                    salt = 9;
                    break;
                case 239:
                    salt = 162;
                    break;
                case 240:
                    salt = 249;
                    break;
                case 241:
                    salt = 48;
                    break;
                case 242:
                    salt = 12;
                    break;
                case 243:
                    salt = 107;
                    break;
                case 244:
                    salt = 246;
                    break;
                case 245:
                    salt = 70;
                    break;
                case 246:
                    salt = 149;
                    break;
                case 247:
                    salt = 221;
                    break;
                case 248:
                    salt = 104;
                    break;
                case 249:
                    salt = 116;
                    break;
                case 250:
                    salt = 223;
                    break;
                case 251:
                    salt = 126;
                    break;
                case 252:
                    salt = 157;
                    break;
                case 253:
                    salt = 73;
                    break;
                case 254:
                    salt = 167;
                    break;
                default:
                    salt = 39;
                    break;
            }

            // mixed supplies two 8-bit starting keys: bits 0 to 7 for even positions and bits 8 to
            // 15 for odd positions.
            int mixed = key2 ^ key3;
            // Subtracting salt can drop below zero, so 256 is added to keep the key in 0 to 255.
            // Example: a low byte of 16 and a salt of 33 give -17, which becomes 239.
            int evenKey = (mixed & 0xff) - salt;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - salt;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions run two independent key streams.
            for (int i = 0; i < data.length; i++) {
                switch (i % 2) {
                    case 0:
                        data[i] ^= evenKey;
                        // The next key is the current key rotated right by 3 within 8 bits, XORed
                        // with the character just produced, then masked to a byte. Example: key 1
                        // rotates to 32, because 1 >>> 3 is 0 and 1 << 5 is 32. Each key depends
                        // on the previous output, so characters must be processed in order from
                        // index 0.
                        evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[i]) & 0xff;
                        break;
                    case 1:
                        data[i] ^= oddKey;
                        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[i]) & 0xff;
                        break;
                }
            }

            // The result is interned and cached, so this slot stays non-null from now on.
            decodedStrings[index] = new String(data).intern();
        }

        return decodedStrings[index];
    }


}
