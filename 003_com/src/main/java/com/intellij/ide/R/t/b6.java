/*
 * Serves Item descriptors backed by RE nodes. The constructor walks a collection held by the x
 * instance and passes each node, with the Item it yields, to a container held in a field of this.
 * Most methods then pass an Item to that container, cast the answer to RE, and ask the node for a
 * listener, a state, a name or a child collection. Each member access goes through ArgPacker,
 * which resolves a field or method from a numeric id and a per-call long key, and each
 * InvocationTargetException is unwrapped so the callee's own exception propagates. b_11 walks a
 * listener collection and runs a release call on the way out, and b(boolean, long) hands
 * R(boolean) to the application executor, where a begin call is paired with finish calls.
 */
package com.intellij.ide.R.t;

import com.intellij.ide.coroutines.Item;
import com.intellij.ide.R.G;
import com.intellij.ide.R.h;
import com.intellij.ide.R.b.C;
import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Extends bb, which receives the same x instance and instance id, and implements ActionLock; the x
 * instance is also kept in this$0 for the field and method lookups that need it.
 */
final class b6 extends bb implements ActionLock {
    /**
     * Root descriptor passed to the constructor; it is assigned once and never reassigned in the
     * shown methods.
     */
    private final Item t;
    /**
     * Settings object from the constructor. A null argument makes the constructor call R(0), which
     * never returns normally, so any constructed instance holds a non-null value here.
     */
    @NotNull
    private final C k;
    /**
     * Description object passed in under the NlsContexts.DetailedDescription annotation and stored
     * exactly as given, with no null check.
     */
    private final h e_2;
    /**
     * Starts as an empty HashMap from Item to RE. Keys follow HashMap rules: Items are matched by
     * equals and hashCode, and one Item maps to at most one node.
     */
    private final Map<Item, RE> D = new HashMap<>();
    /**
     * The x instance this object belongs to, the same reference handed to the superclass
     * constructor.
     */
    final x this$0;
    /**
     * Encoded string table built by the static initializer; only b(int, int, int) reads its
     * entries.
     */
    private static final String[] d;
    /**
     * Cache of decoded strings with the same eight slots as d; b(int, int, int) fills a slot on
     * the first request that finds it null.
     */
    private static final String[] f;

    // Unpacks the encoded string table read by b(int, int, int)
    static {
        // The table has room for eight strings, and count advances once per decoded chunk, so
        // input that yields more than eight chunks would overflow the array.
        String[] table = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first chunk's length is fixed here; each later chunk length is read from the
        // character that follows the previous chunk in packed.
        char chunkLength = '>';
        // position starts at -1 because every loop turn first increments it, to 0 on the first
        // turn and past the length character on later turns.
        int position = -1;
        int seed = 118;
        boolean lastBlock = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
            int index = 0;
            // The do-while only runs for a non-empty chunk. Each character is XORed with seed XOR
            // a mix value picked by its index modulo 7, so the mask pattern repeats every seven
            // characters: index 8 gives 8 % 7 = 1, mix 103 and mask seed ^ 103.
            if (chars.length > 0) do {
                int mix;
                switch (index % 7) {
                    case 0:
                        mix = 20;
                        break;
                    case 1:
                        mix = 103;
                        break;
                    case 2:
                        mix = 43;
                        break;
                    case 3:
                        mix = 52;
                        break;
                    case 4:
                        mix = 113;
                        break;
                    case 5:
                        mix = 125;
                        break;
                    default:
                        mix = 45;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ mix));
                index++;
            } while (index < chars.length);
            // Interning makes equal decoded strings share one instance, the same treatment b(int,
            // int, int) gives its results.
            table[count++] = new String(chars).intern();
            // Skips past the chunk just decoded; if input remains, the character at the new
            // position is the length of the next chunk.
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // There are two passes over two inputs. When the first is used up the variables are
            // reset with another fixed chunk length and seed, and lastBlock makes the second
            // exhaustion leave the loop.
            if (lastBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u001a';
            position = -1;
            seed = 25;
            lastBlock = true;
        }
        // f gets the same size as the table so each slot index refers to the same entry in both
        // arrays.
        d = table;
        f = new String[8];
    }

    /**
     * token drives every ArgPacker lookup in the constructor, and token XORed with a fixed
     * constant gives entryKey, the key each node receives when asked for its Item. instanceUid is
     * only forwarded to bb.
     */
    b6(
            x clientRef,
            @NotNull Item rootDescriptor,
            C settings,
            @NlsContexts.DetailedDescription h description,
            long token,
            String instanceUid
    ) {
        // Java requires the superclass constructor to run first, so bb receives clientRef and
        // instanceUid before the settings argument is checked.
        super(clientRef, instanceUid);
        long entryKey = token ^ 0x59d331190985L;
        boolean flag = x.T();
        // R(int) ends in a throw on every path, so a null settings aborts construction before t, k
        // or e_2 is assigned.
        if (settings == null) {
            R(0);
        }
        this.this$0 = clientRef;
        // Any Throwable from the assignments or the loop is handed to rethrow$, which rethrows it
        // as itself instead of wrapping it in a new exception.
        try {
            this.t = rootDescriptor;
            this.k = settings;
            this.e_2 = description;

            // The source is read from a field of clientRef, not of this, so the collection walked
            // here belongs to the x instance.
            Object source = ArgPacker.resolveField(2097761527016954598L, token).get(clientRef);
            Object[] iteratorArgs = ArgPacker.packEmpty();
            Iterator iterator;
            try {
                // A method invoked this way reports its failure wrapped in
                // InvocationTargetException; unwrapping it with getTargetException lets the
                // callee's exception surface as if the call had been direct. Every resolved call
                // in this class follows the same pattern.
                iterator = (Iterator) ArgPacker.resolveMethod(2148781506859975732L, token).invoke(source, iteratorArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            // Each turn first asks the iterator whether more elements exist; a false answer ends
            // the constructor through return rather than by leaving the loop.
            do {
                Object[] hasNextArgs = ArgPacker.packEmpty();
                boolean hasNext;
                try {
                    hasNext = (Boolean) ArgPacker.resolveMethod(2148759638145890643L, token).invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                if (!hasNext) {
                    return;
                }

                Object[] nextArgs = ArgPacker.packEmpty();
                Object next;
                try {
                    next = ArgPacker.resolveMethod(2148643589240871661L, token).invoke(iterator, nextArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Each element is cast to RE; an element of another type fails here with
                // ClassCastException, which reaches the caller through rethrow$.
                final RE pluginNode = (RE) next;
                // The container is read again from a field of this on every turn instead of being
                // kept in a local variable.
                Object cache = ArgPacker.resolveField(2114190595707353293L, token).get(this);
                Object[] keyArgs = ArgPacker.pack(entryKey);
                Object item;
                try {
                    // The node is asked, with entryKey, for the Item it stands for; that Item
                    // becomes the first argument of the next call.
                    item = ArgPacker.resolveMethod(2094207095565496277L, token).invoke(pluginNode, keyArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The Item and node are passed in (item, node) order. The lookups in the other
                // methods pass an Item to a container field and cast the answer to RE, so their
                // results depend on what these calls recorded.
                Object[] putArgs = ArgPacker.pack(item, pluginNode);
                try {
                    ArgPacker.resolveMethod(2149011062248912923L, token).invoke(cache, putArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } while (flag);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns an Item read from a field, falling back to a value computed by a method of this when
     * the field is null and x.T() is true.
     */
    @Override
    public Item b(long key, byte keyByte) {
        try {
            // Rebuilds a full key from a high part and one byte. key << 8 moves the high part up
            // eight bits, and (long) keyByte << 56 >>> 56 keeps only the byte's low eight bits
            // without sign extension. For example key 0x12 with keyByte (byte) 0xAB gives 0x12AB,
            // because the sign bits from widening are shifted out.
            final long fullKey = key << 8 | (long) keyByte << 56 >>> 56;

            final long lookupKey = fullKey ^ 0x3e512528315aL;
            boolean flag = x.T();
            Item item = (Item) ArgPacker.resolveField(9013783709894061245L, fullKey).get(this);
            // When x.T() is false the field value is returned as it is, even if null; the fallback
            // below can only run when x.T() is true.
            if (!flag) {
                return item;
            }
            if (item != null) {
                return item;
            }
            Object[] args = ArgPacker.pack(lookupKey);
            try {
                // The fallback is a method of this called with lookupKey, the full key XORed with
                // a fixed constant. This method does not write its result back to the field, so
                // each call with a null field repeats the fallback.
                return (Item) ArgPacker.resolveMethod(9013686183926133823L, fullKey).invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the field typed C. For a non-negative key a null field leads to a static call with
     * the argument 1 before returning; a negative key returns the field with no such check, even
     * if it is null.
     */
    @Override
    @NotNull
    public C b_5(final long key) {
        try {
            final C settings = (C) ArgPacker.resolveField(-215087280451504328L, key).get(this);
            if (key >= 0L && settings == null) {
                final Object[] args = ArgPacker.pack(1);
                try {
                    ArgPacker.resolveMethod(-215580269576689759L, key).invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            return settings;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Always returns null, whatever key is passed.
     */
    @Override
    public Item R(final long key) {
        return null;
    }

    /**
     * Reads a field, calls a no-argument method on it, and passes that result to a static method
     * whose answer is cast to Collection. How null or empty values are handled depends wholly on
     * those two resolved calls.
     */
    @Override
    public Collection b_9(final long key) {
        try {
            Object source = ArgPacker.resolveField(3648862328725673785L, key).get(this);
            Object[] valuesArgs = ArgPacker.packEmpty();
            Object values;
            try {
                values = ArgPacker.resolveMethod(3664844666200110144L, key).invoke(source, valuesArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The intermediate value is passed as the only argument, and the static call receives
            // null as its target, as a static method requires.
            Object[] args = ArgPacker.pack(values);
            try {
                return (Collection) ArgPacker.resolveMethod(3664877569345192028L, key).invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Builds an x result for item from the node registered for it: the node supplies a G listener
     * and a state object, and the state supplies a boolean. An Item with no node yields null.
     */
    @Override
    public com.intellij.ide.R.x b(final long key, final Item item, final byte keyByte) {
        try {
            // Same key packing as b(long, byte): for key 0x12 and keyByte (byte) 0xAB the full key
            // is 0x12AB.
            final long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
            long listenerKey = fullKey ^ 0x38407b7b106eL;
            // The listener key is split back into a high part and a low byte, the (long, byte)
            // shape the node's method takes. For listenerKey 0x12AB the high part is 0x12 and the
            // low byte is 0xAB.
            long listenerKeyHigh = listenerKey >>> 8;
            int listenerKeyLow = (int) (listenerKey << 56 >>> 56);
            long stateKey = fullKey ^ 0x689295967040L;
            long flagKey = fullKey ^ 0x2c53f47ee25dL;
            long resultKey = fullKey ^ 0x16257c6f1411L;
            // The Item is passed to a container field; a null answer means nothing is registered
            // for it and the method skips to returning null.
            Object cache = ArgPacker.resolveField(-3796131186845061429L, fullKey).get(this);
            Object[] lookupArgs = ArgPacker.pack(item);
            Object found;
            try {
                found = ArgPacker.resolveMethod(-3755707901592847643L, fullKey).invoke(cache, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            final RE pluginNode = (RE) found;
            if (pluginNode != null) {
                // Three calls run in sequence: the node gives the listener from the split key, the
                // node gives a state object from stateKey, and the state gives the boolean from
                // flagKey; a failure in any of them propagates through rethrow$.
                Object[] listenerArgs = ArgPacker.pack(listenerKeyHigh, (byte) listenerKeyLow);
                G listener;
                try {
                    listener = (G) ArgPacker.resolveMethod(-3809949251101579457L, fullKey).invoke(pluginNode, listenerArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] stateArgs = ArgPacker.pack(stateKey);
                Object state;
                try {
                    state = ArgPacker.resolveMethod(-3807714364091908580L, fullKey).invoke(pluginNode, stateArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] flagArgs = ArgPacker.pack(flagKey);
                boolean enabled;
                try {
                    enabled = (Boolean) ArgPacker.resolveMethod(-3806734567852538841L, fullKey).invoke(state, flagArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // A new x is built on each call, with the third constructor argument fixed at true
                // and resultKey last, so two calls for one Item return distinct objects.
                return new com.intellij.ide.R.x(item, listener, true, enabled, resultKey);
            }
            // An Item without a registered node yields null rather than an exception.
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Answers a yes or no question about the node registered for item, using checkKey, derived
     * from key, for the node's own call.
     */
    @Override
    public boolean b(final long key, final Item item) {
        try {
            final long checkKey = key ^ 0x1e087185d268L;
            boolean flag = x.T();
            Object cache = ArgPacker.resolveField(-4971687076026769765L, key).get(this);
            Object[] lookupArgs = ArgPacker.pack(item);
            Object found;
            try {
                found = ArgPacker.resolveMethod(-4922045501928813899L, key).invoke(cache, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            final RE pluginNode = (RE) found;
            Object result = pluginNode;
            // With a positive key and x.T() true, a missing node gives false at once; otherwise
            // the node is asked with checkKey and its Boolean answer is returned.
            if (key > 0L) {
                if (flag && pluginNode == null) {
                    return false;
                }
                Object[] checkArgs = ArgPacker.pack(checkKey);
                try {
                    result = ArgPacker.resolveMethod(-4937918403863455337L, key).invoke(pluginNode, checkArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            return (Boolean) result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the child collection for item. The lookup answer is cast to Rq; for a non-negative
     * key the children come from a call on it with childrenKey, or from a static no-argument
     * method when nothing was found and x.Z() is false.
     */
    @Override
    @NotNull
    public Collection b_10(final long key, final Item item) {
        try {
            final long childrenKey = key ^ 0x27b7d3c0eebbL;
            boolean flag = x.Z();
            Object source = ArgPacker.resolveField(693355475341650949L, key).get(this);
            Object[] lookupArgs = ArgPacker.pack(item);
            Object found;
            try {
                found = ArgPacker.resolveMethod(661798669241088043L, key).invoke(source, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            final Rq list = (Rq) found;
            Collection list2;
            if (key < 0L) {
                list2 = (Collection) found;
            } else if (flag || list != null) {
                Object[] childrenArgs = ArgPacker.pack(childrenKey);
                try {
                    list2 = (Collection) ArgPacker.resolveMethod(703321203700175424L, key).invoke(list, childrenArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } else {
                Object[] emptyArgs = ArgPacker.packEmpty();
                try {
                    list2 = (List) ArgPacker.resolveMethod(715900736380472558L, key).invoke(null, emptyArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // The return is marked @NotNull: a positive key with a null result leads to a static
            // call with the argument 2 before returning.
            if (key > 0L && list2 == null) {
                final Object[] args = ArgPacker.pack(2);
                try {
                    ArgPacker.resolveMethod(691387146641838907L, key).invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            return list2;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Gives a name for item: the registered node's state is asked for a string, and when that
     * string is null the Item itself is asked.
     */
    @Override
    public String b(final Item item) {
        try {
            // This method takes no key parameter, so all its keys come from a fixed base, each
            // derived one being that base XORed with a constant.
            final long base = 131294182186498L;
            final long stateKey = base ^ 0x3601e692a4c0L;
            final long nameKey = base ^ 0x4cfe54edc62eL;
            final long fallbackKey = base ^ 0x2553d00438f7L;
            String s = null;
            boolean flag = x.Z();
            Object cache = ArgPacker.resolveField(2292666870632135243L, base).get(this);
            Object[] lookupArgs = ArgPacker.pack(item);
            Object found;
            try {
                found = ArgPacker.resolveMethod(2261182069187735141L, base).invoke(cache, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            final RE pluginNode = (RE) found;
            // When x.Z() is false the node and its state are asked only if the lookup found a
            // node; a missing node leaves s null.
            if (flag || pluginNode != null) {
                Object[] stateArgs = ArgPacker.pack(stateKey);
                Object state;
                try {
                    state = ArgPacker.resolveMethod(2281101140112370332L, base).invoke(pluginNode, stateArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] nameArgs = ArgPacker.pack(nameKey);
                try {
                    s = (String) ArgPacker.resolveMethod(2281567878570086831L, base).invoke(state, nameArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // With x.Z() true the string from the state is returned as it is, with no fallback
            // even when it is null.
            if (flag) {
                return s;
            }
            // A non-null name from the state wins. A missing node or a null name reaches the
            // Item's own method called with fallbackKey; for example a node whose state gives null
            // leads to the Item being asked.
            if (s != null) {
                return s;
            }
            Object[] fallbackArgs = ArgPacker.pack(fallbackKey);
            try {
                return (String) ArgPacker.resolveMethod(2270248675316440488L, base).invoke(item, fallbackArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Attaches notificationListener to the node for item when a loader reports ready, then, in
     * every case that gets past the first checks, returns the x computed by a method of this for
     * item.
     */
    @Override
    public com.intellij.ide.R.x b(final Item item, final G notificationListener, final long key) {
        try {
            // Six keys are derived from key by XOR with fixed constants; three of them are split
            // into a high part and a low byte because their targets take that (long, byte) pair.
            final long loaderKey = key ^ 0x44719323ce53L;
            final long readyKey = key ^ 0x11df8faff5eL;
            final long attachKey = key ^ 0x5246c7bdebf5L;
            final long attachKeyHigh = attachKey >>> 8;
            final int attachKeyLow = (int) (attachKey << 56 >>> 56);
            final long updateKey = key ^ 0x4e06838b3a08L;
            final long notifyKey = key ^ 0x503dc106f0baL;
            final long notifyKeyHigh = notifyKey >>> 8;
            final int notifyKeyLow = (int) (notifyKey << 56 >>> 56);
            final long resultKey = key ^ 0x75e77b9a88bfL;
            final long resultKeyHigh = resultKey >>> 8;
            final int resultKeyLow = (int) (resultKey << 56 >>> 56);
            boolean flag = x.Z();
            // The Item is passed to the container field; the answer, cast to RE, decides whether
            // the attach sequence is considered at all.
            Object cache = ArgPacker.resolveField(4894879717113194100L, key).get(this);
            Object[] lookupArgs = ArgPacker.pack(item);
            Object found;
            try {
                found = ArgPacker.resolveMethod(4854456436160508506L, key).invoke(cache, lookupArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            final RE pluginNode = (RE) found;
            Object self = this;
            // Nothing is attached when item has no node; the method still goes on to the final
            // call that computes the result.
            if (pluginNode != null) {
                if (key <= 0L) {
                    return (com.intellij.ide.R.x) self;
                }
                // The attach sequence runs only when x.Z() is false; otherwise the method goes
                // straight to the result call.
                if (!flag) {
                    // The owner read from a field builds a bS loader from the node, the listener,
                    // loaderKey and a null fourth argument.
                    Object owner = ArgPacker.resolveField(4895127868793188767L, key).get(self);
                    Object[] loaderArgs = ArgPacker.pack(pluginNode, notificationListener, loaderKey, null);
                    final bS pluginLoader;
                    try {
                        pluginLoader = (bS) ArgPacker.resolveMethod(4870210612371514764L, key).invoke(owner, loaderArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] readyArgs = ArgPacker.pack(readyKey);
                    boolean ready;
                    try {
                        // The loader's Boolean decides the rest: false skips attaching, updating
                        // and notifying, but the result is still computed and returned.
                        ready = (Boolean) ArgPacker.resolveMethod(4879435058609619594L, key).invoke(pluginLoader, readyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if (ready) {
                        // The node receives the listener, the attach key split into high part and
                        // low byte, and true, in that order.
                        Object[] attachArgs = ArgPacker.pack(notificationListener, attachKeyHigh, (byte) attachKeyLow, true);
                        try {
                            ArgPacker.resolveMethod(4899580353231199433L, key).invoke(pluginNode, attachArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        // The owner field is read again before both the update and the notify
                        // call, so each call uses the field's value at that moment rather than a
                        // copy taken earlier.
                        Object updateTarget = ArgPacker.resolveField(4895127868793188767L, key).get(this);
                        // The update call gets true, a null and updateKey in that order.
                        Object[] updateArgs = ArgPacker.pack(true, null, updateKey);
                        try {
                            ArgPacker.resolveMethod(4874196527865889561L, key).invoke(updateTarget, updateArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object notifyTarget = ArgPacker.resolveField(4895127868793188767L, key).get(this);
                        // The notify call takes only the split notify key, with the high part
                        // first and the low byte second.
                        Object[] notifyArgs = ArgPacker.pack(notifyKeyHigh, (byte) notifyKeyLow);
                        try {
                            ArgPacker.resolveMethod(4870018806611145893L, key).invoke(notifyTarget, notifyArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                }
            }
            // The result comes from a method of this called with arguments in (long, Item, byte)
            // order, the order b(long, Item, byte) takes, built from the split result key.
            Object[] resultArgs = ArgPacker.pack(resultKeyHigh, item, (byte) resultKeyLow);
            try {
                return (com.intellij.ide.R.x) ArgPacker.resolveMethod(4893701902568311411L, key).invoke(this, resultArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Walks the listeners collected for item in two passes, a prepare pass and a detach-and-check
     * pass that may remove one listener, and makes a release call on a field afterwards.
     */
    @Override
    public void b_11(final long key, final Item item) {
        try {
            // Six keys are derived from key by XOR with fixed constants; four are split into a
            // high part and a low byte for targets that take a (long, byte) pair.
            final long collectKey = key ^ 0x54d3edf80a60L;
            final long prepareKey = key ^ 0x6772596cda8eL;
            final long prepareKeyHigh = prepareKey >>> 8;
            final int prepareKeyLow = (int) (prepareKey << 56 >>> 56);
            final long detachKey = key ^ 0x5cddbdbaa726L;
            final long detachKeyHigh = detachKey >>> 8;
            final int detachKeyLow = (int) (detachKey << 56 >>> 56);
            final long checkKey = key ^ 0x925f268e721L;
            final long checkKeyHigh = checkKey >>> 8;
            final int checkKeyLow = (int) (checkKey << 56 >>> 56);
            final long removeKey = key ^ 0x4d953fc4011L;
            final long releaseKey = key ^ 0x54e492fab0abL;
            final long releaseKeyHigh = releaseKey >>> 8;
            final int releaseKeyLow = (int) (releaseKey << 56 >>> 56);
            boolean flag = x.Z();
            // The collection comes from a method of this called with (long, Item), the argument
            // order b_10 takes.
            Object[] collectArgs = ArgPacker.pack(collectKey, item);
            final Collection collection;
            try {
                collection = (Collection) ArgPacker.resolveMethod(288090613495829066L, key).invoke(this, collectArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The try below is paired with the release call: its catch releases and then rethrows,
            // and the code after it releases once the loops end by break.
            try {
                Object[] iteratorArgs = ArgPacker.packEmpty();
                Object iterator;
                try {
                    iterator = (Iterator) ArgPacker.resolveMethod(248549381161160884L, key).invoke(collection, iteratorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                boolean pending;
                boolean checkNext;
                // First pass: each listener receives a prepare call with the split prepare key.
                // With x.Z() false and a positive key, the loop moves on after each listener, and
                // once the iterator is used up a fresh iterator from the same collection begins
                // the second pass.
                firstPass:
                while (true) {
                    Object[] hasNextArgs = ArgPacker.packEmpty();
                    boolean hasNext;
                    try {
                        hasNext = (Boolean) ArgPacker.resolveMethod(250494410579372027L, key).invoke(iterator, hasNextArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object element = null;
                    boolean visiting;
                    // An exhausted iterator leaves visiting false, which sends control to the code
                    // that takes a fresh iterator.
                    if (hasNext) {
                        Object[] nextArgs = ArgPacker.packEmpty();
                        try {
                            element = ArgPacker.resolveMethod(250373239978804293L, key).invoke(iterator, nextArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        visiting = true;
                    } else {
                        visiting = false;
                    }
                    while (true) {
                        pending = false;
                        if (visiting) {
                            final G notificationListener = (G) element;
                            boolean prepared;
                            // a listener that fails here is skipped
                            try {
                                Object[] prepareArgs = ArgPacker.pack(prepareKeyHigh, (byte) prepareKeyLow);
                                try {
                                    ArgPacker.resolveMethod(253626987853151669L, key).invoke(notificationListener, prepareArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                prepared = true;
                            } catch (Throwable ignored) {
                                prepared = false;
                            }
                            // A successful prepare only ends the first pass early when key is not
                            // positive or x.Z() is true; otherwise the loop goes on to the next
                            // listener.
                            if (prepared) {
                                pending = flag;
                                if (key <= 0L) {
                                    checkNext = false;
                                    break firstPass;
                                }
                                if (pending) {
                                    checkNext = true;
                                    break firstPass;
                                }
                            }
                            // With x.Z() true a visited listener is followed by the restart step
                            // instead of the next listener.
                            if (flag) {
                                visiting = false;
                                continue;
                            }
                            continue firstPass;
                        }
                        // A fresh iterator is taken from the same collection, so the second pass
                        // starts again from its first element.
                        Object[] restartArgs = ArgPacker.packEmpty();
                        Object restarted;
                        try {
                            restarted = (Iterator) ArgPacker.resolveMethod(248549381161160884L, key).invoke(collection, restartArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (key < 0L) {
                            element = restarted;
                            visiting = true;
                            continue;
                        }
                        // The fresh iterator replaces the old one and checkNext asks for a hasNext
                        // answer first, so an empty collection leads straight to the release call.
                        iterator = restarted;
                        checkNext = true;
                        break firstPass;
                    }
                }
                // Second pass: checkNext means a hasNext answer is needed and stores it in
                // pending; the loop ends as soon as pending is false.
                while (true) {
                    if (checkNext) {
                        Object[] hasNextArgs = ArgPacker.packEmpty();
                        try {
                            pending = (Boolean) ArgPacker.resolveMethod(250494410579372027L, key).invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        checkNext = false;
                        continue;
                    }
                    if (!pending) {
                        break;
                    }
                    Object[] nextArgs = ArgPacker.packEmpty();
                    Object next;
                    try {
                        next = ArgPacker.resolveMethod(250373239978804293L, key).invoke(iterator, nextArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    final G notificationListener = (G) next;
                    // Each listener first receives a detach call with the split detach key and
                    // then supplies its state object.
                    Object[] detachArgs = ArgPacker.pack(detachKeyHigh, (byte) detachKeyLow);
                    try {
                        ArgPacker.resolveMethod(261949202299634306L, key).invoke(notificationListener, detachArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] stateArgs = ArgPacker.packEmpty();
                    com.intellij.b.b.R state;
                    try {
                        state = (com.intellij.b.b.R) ArgPacker.resolveMethod(261295338219868804L, key).invoke(notificationListener, stateArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if (flag) {
                        return;
                    }
                    Object checked = state;
                    // With a positive key, a listener whose state is null is passed over without a
                    // check; otherwise the state is asked with the split check key.
                    if (key > 0L) {
                        if (state == null) {
                            checkNext = true;
                            continue;
                        }
                        Object[] checkArgs = ArgPacker.pack(checkKeyHigh, (byte) checkKeyLow);
                        try {
                            checked = ArgPacker.resolveMethod(240560424692945147L, key).invoke(state, checkArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                    // The first listener whose check answers false is removed through a method of
                    // this called with (item, listener, removeKey), and the pass stops there. At
                    // most one listener is removed per pass, and listeners after it are neither
                    // detached nor checked.
                    if (!(Boolean) checked) {
                        Object[] removeArgs = ArgPacker.pack(item, notificationListener, removeKey);
                        try {
                            ArgPacker.resolveMethod(286107178975984753L, key).invoke(this, removeArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        break;
                    }
                    // A true answer keeps the listener and asks the iterator for the next one.
                    checkNext = true;
                }
            } catch (Throwable failure) {
                // Release runs before the failure is rethrown, so the release target is called
                // even when a listener call fails. A failure inside release replaces the original
                // failure, since the rethrow is not reached.
                Object releaseTarget = ArgPacker.resolveField(288221602178675086L, key).get(this);
                Object[] releaseArgs = ArgPacker.pack(releaseKeyHigh, (byte) releaseKeyLow);
                try {
                    ArgPacker.resolveMethod(253552415242663092L, key).invoke(releaseTarget, releaseArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                throw failure;
            }
            // The normal path makes the same release call with the same split release key.
            Object releaseTarget = ArgPacker.resolveField(288221602178675086L, key).get(this);
            Object[] releaseArgs = ArgPacker.pack(releaseKeyHigh, (byte) releaseKeyLow);
            try {
                ArgPacker.resolveMethod(253552415242663092L, key).invoke(releaseTarget, releaseArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Passes a Runnable that calls R(forced) to a method of the application executor obtained from
     * AppExecutorUtil; the caller never calls R itself. The lambda captures forced and this.
     */
    @Override
    public void b(final boolean forced, final long key) {
        try {
            ExecutorService executor = AppExecutorUtil.getAppExecutorService();
            Object[] args = ArgPacker.pack((Runnable) () -> this.R(forced));
            try {
                ArgPacker.resolveMethod(-7145712006222104776L, key).invoke(executor, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runs a refresh bracketed by a begin call on a state object and finish calls on the owner. A
     * forced refresh with x.Z() false makes its own call and returns; otherwise a filtered query
     * decides whether a fallback call is needed.
     */
    private void R(final boolean forced) {
        try {
            // This method takes no key parameter, so all its keys come from a fixed base XORed
            // with constants; the query and finish keys are split into a high part and a low byte.
            final long base = 140560341074545L;
            final long stateKey = base ^ 0x758ec3b0218dL;
            final long beginKey = base ^ 0x654945953176L;
            final long forceKey = base ^ 0x5fbbe2e83be9L;
            final long filterKey = base ^ 0x6dcd05317a44L;
            final long queryKey = base ^ 0x122f00cfaf67L;
            final long queryKeyHigh = queryKey >>> 8;
            final int queryKeyLow = (int) (queryKey << 56 >>> 56);
            final long fallbackKey = base ^ 0x3c23ab0abad7L;
            final long finishKey = base ^ 0x54d0c8599680L;
            final long finishKeyHigh = finishKey >>> 8;
            final int finishKeyLow = (int) (finishKey << 56 >>> 56);
            boolean flag = x.Z();
            // The owner is read from a field and asked, with stateKey, for the state object that
            // receives the begin call.
            Object owner = ArgPacker.resolveField(262017022298304979L, base).get(this);
            Object[] stateArgs = ArgPacker.pack(stateKey);
            Object state;
            try {
                state = ArgPacker.resolveMethod(278528919492962527L, base).invoke(owner, stateArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The begin call comes before any other work. The finish calls below follow it on both
            // the normal and the failing path, but the forced path returns after its own call on
            // the owner without reaching them.
            Object[] beginArgs = ArgPacker.pack(beginKey);
            try {
                ArgPacker.resolveMethod(278182282857209112L, base).invoke(state, beginArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // ready starts as forced. With x.Z() true the query is skipped, so forced alone
            // decides whether the fallback call runs.
            boolean ready = forced;
            // A forced refresh with x.Z() false makes one call on the owner with forceKey and
            // returns at once.
            if (!flag && forced) {
                Object forceTarget = ArgPacker.resolveField(262017022298304979L, base).get(this);
                Object[] forceArgs = ArgPacker.pack(forceKey);
                try {
                    ArgPacker.resolveMethod(220618552533083549L, base).invoke(forceTarget, forceArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                return;
            }
            try {
                if (!flag) {
                    // The owner field is read twice here, once cast to x as the query owner and
                    // once as the filter target.
                    final x queryOwner = (x) ArgPacker.resolveField(262017022298304979L, base).get(this);
                    Object filterTarget = ArgPacker.resolveField(262017022298304979L, base).get(this);
                    // The filter call gets false, the predicate b6::b and filterKey; its result
                    // feeds the query together with the split query key.
                    Object[] filterArgs = ArgPacker.pack(false,
                            (Predicate<com.intellij.b.b.R>) b6::b, filterKey);
                    Object filtered;
                    try {
                        filtered = ArgPacker.resolveMethod(281681828347757397L, base).invoke(filterTarget, filterArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] queryArgs = ArgPacker.pack(queryKeyHigh, (byte) queryKeyLow, filtered);
                    Object query;
                    try {
                        query = ArgPacker.resolveMethod(275173562247992813L, base).invoke(queryOwner, queryArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The query's Boolean becomes ready; a false answer leads to the fallback call
                    // below.
                    Object[] readyArgs = ArgPacker.packEmpty();
                    try {
                        ready = (Boolean) ArgPacker.resolveMethod(220491465232536458L, base).invoke(query, readyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // The fallback runs when ready is false, either from the query's answer or from an
                // unforced refresh with x.Z() true.
                if (!ready) {
                    Object fallbackTarget = ArgPacker.resolveField(262017022298304979L, base).get(this);
                    Object[] fallbackArgs = ArgPacker.pack(fallbackKey);
                    try {
                        ArgPacker.resolveMethod(278363134347668831L, base).invoke(fallbackTarget, fallbackArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (Throwable failure) {
                // On failure the finish call runs with the value of a second field and the split
                // finish key, and the failure is rethrown afterwards; a failure in finish replaces
                // it.
                Object finishTarget = ArgPacker.resolveField(262017022298304979L, base).get(this);
                Object[] finishArgs = ArgPacker.pack(ArgPacker.resolveField(262803969779668418L, base).get(this), finishKeyHigh,
                        (byte) finishKeyLow);
                try {
                    ArgPacker.resolveMethod(268475504244864852L, base).invoke(finishTarget, finishArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                throw failure;
            }
            // The normal path makes the same finish call on the owner, read once more from its
            // field and cast to x.
            final x clientRef = (x) ArgPacker.resolveField(262017022298304979L, base).get(this);
            Object[] finishArgs = ArgPacker.pack(ArgPacker.resolveField(262803969779668418L, base).get(this), finishKeyHigh,
                    (byte) finishKeyLow);
            try {
                ArgPacker.resolveMethod(268475504244864852L, base).invoke(clientRef, finishArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Predicate passed by R(boolean) to the filter call. With x.T() false it accepts exactly the
     * k3 instances; with x.T() true it accepts every other object and lets each k3 decide through
     * a call with checkKey. A null obj fails instanceof, so it is rejected in the first case and
     * accepted in the second.
     */
    private static boolean b(final com.intellij.b.b.R obj) {
        try {
            final long base = 115922467736845L;
            final long checkKey = base ^ 0x4292c8d0617L;
            final boolean flag = x.T();
            boolean matches = obj instanceof k3;
            if (!flag) {
                return matches;
            }
            if (!matches) {
                return true;
            }
            k3 entry = (k3) obj;
            Object[] args = ArgPacker.pack(checkKey);
            try {
                return (Boolean) ArgPacker.resolveMethod(-3702336627404769012L, base).invoke(entry, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Ends in an exception on every path and is used as a failure report: index 1 or 2 leads to an
     * IllegalStateException, any other index to an IllegalArgumentException, with a message
     * formatted from decoded table strings.
     */
    private static void R(final int index) {
        final long base = 73851790773282L;
        final boolean flag = x.Z();
        final String format;
        // The format string and the first argument depend only on whether index is 1 or 2.
        if (index == 1 || index == 2) {
            format = b(-171832770 + -(char) -27438, -171832770 + -(char) -1344, (int) base);
        } else {
            format = b(-171832770 + -(char) -27439, 171832770 + (char) -21051, (int) base);
        }
        final int size;
        // With x.Z() false the argument array has two slots for index 1 or 2 and three for any
        // other index, matching the slots filled below.
        if (flag) {
            size = index;
        } else if (index == 1 || index == 2) {
            size = 2;
        } else {
            size = 3;
        }
        final Object[] args = new Object[size];
        if (!flag) {
            if (index == 1 || index == 2) {
                args[0] = b(-171832770 + -(char) -27440, -171832770 + -(char) -19703, (int) base);
            } else {
                args[0] = b(-171832770 + -(char) -27441, -171832770 + -(char) -23883, (int) base);
            }
        }
        // The second argument differs by index; index 0 and every value other than 1 and 2 take
        // the default branch, and those values also fill the third slot below.
        switch (index) {
            case 1:
                args[1] = b(-171832770 + -(char) -27434, 171832770 + (char) -19693, (int) base);
                if (flag) {
                    args[1] = b(-171832770 + -(char) -27437, -171832770 + -(char) -26728, (int) base);
                }
                break;
            case 2:
                args[1] = b(-171832770 + -(char) -27437, -171832770 + -(char) -26728, (int) base);
                break;
            default:
                args[1] = b(-171832770 + -(char) -27435, 171832770 + (char) -16168, (int) base);
                if (flag) {
                    args[1] = b(-171832770 + -(char) -27434, 171832770 + (char) -19693, (int) base);
                    args[1] = b(-171832770 + -(char) -27437, -171832770 + -(char) -26728, (int) base);
                }
                break;
        }
        if (index != 1 && index != 2) {
            args[2] = b(-171832770 + -(char) -27436, 171832770 + (char) -9818, (int) base);
        }
        // String.format fills the format's placeholders from args in order.
        final String message = String.format(format, args);
        final RuntimeException failure;
        // The exception type follows the same split as the message: 1 or 2 against all other
        // values.
        if (index == 1 || index == 2) {
            failure = new IllegalStateException(message);
        } else {
            failure = new IllegalArgumentException(message);
        }
        throw failure;
    }

    // Decodes an entry of the string table on first use and caches it
    private static String b(final int id, final int salt, final int key) {
        // The slot is id XOR key XOR a fixed mask, kept to 16 bits; it must fall in 0 to 7, the
        // size of d and f, or the array access throws.
        final int slot = (id ^ key ^ 0x394f) & 0xFFFF;
        // Decoding only happens while the cache slot is null; later calls for the same slot return
        // the cached string.
        if (f[slot] == null) {
            final char[] charArray = d[slot].toCharArray();
            int shift = 0;
            // The low byte of the first stored character selects a shift from the switch below, so
            // the decoded result depends on the stored data as well as on salt and key. This
            // requires the entry in d to exist and hold at least one character.
            final int lead = charArray[0] & '\u00ff';
            switch (lead) {
                case 0: {
                    shift = 147;
                    break;
                }
                case 1: {
                    shift = 118;
                    break;
                }
                case 2: {
                    shift = 140;
                    break;
                }
                case 3: {
                    shift = 7;
                    break;
                }
                case 4: {
                    shift = 41;
                    break;
                }
                case 5: {
                    shift = 198;
                    break;
                }
                case 6: {
                    shift = 199;
                    break;
                }
                case 7: {
                    shift = 117;
                    break;
                }
                case 8: {
                    shift = 28;
                    break;
                }
                case 9: {
                    shift = 136;
                    break;
                }
                case 10: {
                    shift = 241;
                    break;
                }
                case 11: {
                    shift = 113;
                    break;
                }
                case 12: {
                    shift = 18;
                    break;
                }
                case 13: {
                    shift = 203;
                    break;
                }
                case 14: {
                    shift = 202;
                    break;
                }
                case 15: {
                    shift = 233;
                    break;
                }
                case 16: {
                    shift = 40;
                    break;
                }
                case 17: {
                    shift = 237;
                    break;
                }
                case 18: {
                    shift = 43;
                    break;
                }
                case 19: {
                    shift = 254;
                    break;
                }
                case 20: {
                    shift = 125;
                    break;
                }
                case 21: {
                    shift = 167;
                    break;
                }
                case 22: {
                    shift = 114;
                    break;
                }
                case 23: {
                    shift = 84;
                    break;
                }
                case 24: {
                    shift = 72;
                    break;
                }
                case 25: {
                    shift = 255;
                    break;
                }
                case 26: {
                    shift = 51;
                    break;
                }
                case 27: {
                    shift = 123;
                    break;
                }
                case 28: {
                    shift = 65;
                    break;
                }
                case 29: {
                    shift = 217;
                    break;
                }
                case 30: {
                    shift = 122;
                    break;
                }
                case 31: {
                    shift = 107;
                    break;
                }
                case 32: {
                    shift = 169;
                    break;
                }
                case 33: {
                    shift = 21;
                    break;
                }
                case 34: {
                    shift = 63;
                    break;
                }
                case 35: {
                    shift = 20;
                    break;
                }
                case 36: {
                    shift = 115;
                    break;
                }
                case 37: {
                    shift = 220;
                    break;
                }
                case 38: {
                    shift = 164;
                    break;
                }
                case 39: {
                    shift = 129;
                    break;
                }
                case 40: {
                    shift = 226;
                    break;
                }
                case 41: {
                    shift = 103;
                    break;
                }
                case 42: {
                    shift = 133;
                    break;
                }
                case 43: {
                    shift = 106;
                    break;
                }
                case 44: {
                    shift = 251;
                    break;
                }
                case 45: {
                    shift = 57;
                    break;
                }
                case 46: {
                    shift = 151;
                    break;
                }
                case 47: {
                    shift = 29;
                    break;
                }
                case 48: {
                    shift = 78;
                    break;
                }
                case 49: {
                    shift = 219;
                    break;
                }
                case 50: {
                    shift = 163;
                    break;
                }
                case 51: {
                    shift = 86;
                    break;
                }
                case 52: {
                    shift = 61;
                    break;
                }
                case 53: {
                    shift = 100;
                    break;
                }
                case 54: {
                    shift = 245;
                    break;
                }
                case 55: {
                    shift = 88;
                    break;
                }
                case 56: {
                    shift = 49;
                    break;
                }
                case 57: {
                    shift = 62;
                    break;
                }
                case 58: {
                    shift = 53;
                    break;
                }
                case 59: {
                    shift = 16;
                    break;
                }
                case 60: {
                    shift = 12;
                    break;
                }
                case 61: {
                    shift = 175;
                    break;
                }
                case 62: {
                    shift = 32;
                    break;
                }
                case 63: {
                    shift = 223;
                    break;
                }
                case 64: {
                    shift = 157;
                    break;
                }
                case 65: {
                    shift = 194;
                    break;
                }
                case 66: {
                    shift = 26;
                    break;
                }
                case 67: {
                    shift = 59;
                    break;
                }
                case 68: {
                    shift = 195;
                    break;
                }
                case 69: {
                    shift = 30;
                    break;
                }
                case 70: {
                    shift = 249;
                    break;
                }
                case 71: {
                    shift = 85;
                    break;
                }
                case 72: {
                    shift = 92;
                    break;
                }
                case 73: {
                    shift = 37;
                    break;
                }
                case 74: {
                    shift = 108;
                    break;
                }
                case 75: {
                    shift = 95;
                    break;
                }
                case 76: {
                    shift = 177;
                    break;
                }
                case 77: {
                    shift = 19;
                    break;
                }
                case 78: {
                    shift = 248;
                    break;
                }
                case 79: {
                    shift = 128;
                    break;
                }
                case 80: {
                    shift = 139;
                    break;
                }
                case 81: {
                    shift = 13;
                    break;
                }
                case 82: {
                    shift = 22;
                    break;
                }
                case 83: {
                    shift = 31;
                    break;
                }
                case 84: {
                    shift = 250;
                    break;
                }
                case 85: {
                    shift = 171;
                    break;
                }
                case 86: {
                    shift = 222;
                    break;
                }
                case 87: {
                    shift = 246;
                    break;
                }
                case 88: {
                    shift = 6;
                    break;
                }
                case 89: {
                    shift = 42;
                    break;
                }
                case 90: {
                    shift = 183;
                    break;
                }
                case 91: {
                    shift = 98;
                    break;
                }
                case 92: {
                    shift = 47;
                    break;
                }
                case 93: {
                    shift = 96;
                    break;
                }
                case 94: {
                    shift = 156;
                    break;
                }
                case 95: {
                    shift = 79;
                    break;
                }
                case 96: {
                    shift = 210;
                    break;
                }
                case 97: {
                    shift = 172;
                    break;
                }
                case 98: {
                    shift = 201;
                    break;
                }
                case 99: {
                    shift = 185;
                    break;
                }
                case 100: {
                    shift = 200;
                    break;
                }
                case 101: {
                    shift = 74;
                    break;
                }
                case 102: {
                    shift = 80;
                    break;
                }
                case 103: {
                    shift = 81;
                    break;
                }
                case 104: {
                    shift = 228;
                    break;
                }
                case 105: {
                    shift = 14;
                    break;
                }
                case 106: {
                    shift = 155;
                    break;
                }
                case 107: {
                    shift = 179;
                    break;
                }
                case 108: {
                    shift = 252;
                    break;
                }
                case 109: {
                    shift = 204;
                    break;
                }
                case 110: {
                    shift = 15;
                    break;
                }
                case 111: {
                    shift = 182;
                    break;
                }
                case 112: {
                    shift = 230;
                    break;
                }
                case 113: {
                    shift = 229;
                    break;
                }
                case 114: {
                    shift = 23;
                    break;
                }
                case 115: {
                    shift = 192;
                    break;
                }
                case 116: {
                    shift = 102;
                    break;
                }
                case 117: {
                    shift = 64;
                    break;
                }
                case 118: {
                    shift = 153;
                    break;
                }
                case 119: {
                    shift = 148;
                    break;
                }
                case 120: {
                    shift = 60;
                    break;
                }
                case 121: {
                    shift = 24;
                    break;
                }
                case 122: {
                    shift = 141;
                    break;
                }
                case 123: {
                    shift = 145;
                    break;
                }
                case 124: {
                    shift = 17;
                    break;
                }
                case 125: {
                    shift = 126;
                    break;
                }
                case 126: {
                    shift = 224;
                    break;
                }
                case 127: {
                    shift = 166;
                    break;
                }
                case 128: {
                    shift = 52;
                    break;
                }
                case 129: {
                    shift = 159;
                    break;
                }
                case 130: {
                    shift = 209;
                    break;
                }
                case 131: {
                    shift = 207;
                    break;
                }
                case 132: {
                    shift = 176;
                    break;
                }
                case 133: {
                    shift = 216;
                    break;
                }
                case 134: {
                    shift = 150;
                    break;
                }
                case 135: {
                    shift = 55;
                    break;
                }
                case 136: {
                    shift = 75;
                    break;
                }
                case 137: {
                    shift = 44;
                    break;
                }
                case 138: {
                    shift = 58;
                    break;
                }
                case 139: {
                    shift = 0;
                    break;
                }
                case 140: {
                    shift = 180;
                    break;
                }
                case 141: {
                    shift = 211;
                    break;
                }
                case 142: {
                    shift = 48;
                    break;
                }
                case 143: {
                    shift = 208;
                    break;
                }
                case 144: {
                    shift = 239;
                    break;
                }
                case 145: {
                    shift = 196;
                    break;
                }
                case 146: {
                    shift = 138;
                    break;
                }
                case 147: {
                    shift = 111;
                    break;
                }
                case 148: {
                    shift = 11;
                    break;
                }
                case 149: {
                    shift = 158;
                    break;
                }
                case 150: {
                    shift = 70;
                    break;
                }
                case 151: {
                    shift = 227;
                    break;
                }
                case 152: {
                    shift = 132;
                    break;
                }
                case 153: {
                    shift = 94;
                    break;
                }
                case 154: {
                    shift = 232;
                    break;
                }
                case 155: {
                    shift = 186;
                    break;
                }
                case 156: {
                    shift = 215;
                    break;
                }
                case 157: {
                    shift = 71;
                    break;
                }
                case 158: {
                    shift = 243;
                    break;
                }
                case 159: {
                    shift = 36;
                    break;
                }
                case 160: {
                    shift = 235;
                    break;
                }
                case 161: {
                    shift = 45;
                    break;
                }
                case 162: {
                    shift = 149;
                    break;
                }
                case 163: {
                    shift = 144;
                    break;
                }
                case 164: {
                    shift = 101;
                    break;
                }
                case 165: {
                    shift = 66;
                    break;
                }
                case 166: {
                    shift = 68;
                    break;
                }
                case 167: {
                    shift = 8;
                    break;
                }
                case 168: {
                    shift = 173;
                    break;
                }
                case 169: {
                    shift = 181;
                    break;
                }
                case 170: {
                    shift = 168;
                    break;
                }
                case 171: {
                    shift = 206;
                    break;
                }
                case 172: {
                    shift = 130;
                    break;
                }
                case 173: {
                    shift = 10;
                    break;
                }
                case 174: {
                    shift = 89;
                    break;
                }
                case 175: {
                    shift = 35;
                    break;
                }
                case 176: {
                    shift = 76;
                    break;
                }
                case 177: {
                    shift = 56;
                    break;
                }
                case 178: {
                    shift = 253;
                    break;
                }
                case 179: {
                    shift = 178;
                    break;
                }
                case 180: {
                    shift = 3;
                    break;
                }
                case 181: {
                    shift = 121;
                    break;
                }
                case 182: {
                    shift = 197;
                    break;
                }
                case 183: {
                    shift = 25;
                    break;
                }
                case 184: {
                    shift = 146;
                    break;
                }
                case 185: {
                    shift = 4;
                    break;
                }
                case 186: {
                    shift = 82;
                    break;
                }
                case 187: {
                    shift = 50;
                    break;
                }
                case 188: {
                    shift = 116;
                    break;
                }
                case 189: {
                    shift = 188;
                    break;
                }
                case 190: {
                    shift = 90;
                    break;
                }
                case 191: {
                    shift = 240;
                    break;
                }
                case 192: {
                    shift = 9;
                    break;
                }
                case 193: {
                    shift = 39;
                    break;
                }
                case 194: {
                    shift = 124;
                    break;
                }
                case 195: {
                    shift = 110;
                    break;
                }
                case 196: {
                    shift = 225;
                    break;
                }
                case 197: {
                    shift = 34;
                    break;
                }
                case 198: {
                    shift = 162;
                    break;
                }
                case 199: {
                    shift = 137;
                    break;
                }
                case 200: {
                    shift = 131;
                    break;
                }
                case 201: {
                    shift = 5;
                    break;
                }
                case 202: {
                    shift = 236;
                    break;
                }
                case 203: {
                    shift = 187;
                    break;
                }
                case 204: {
                    shift = 69;
                    break;
                }
                case 205: {
                    shift = 247;
                    break;
                }
                case 206: {
                    shift = 91;
                    break;
                }
                case 207: {
                    shift = 174;
                    break;
                }
                case 208: {
                    shift = 213;
                    break;
                }
                case 209: {
                    shift = 142;
                    break;
                }
                case 210: {
                    shift = 191;
                    break;
                }
                case 211: {
                    shift = 105;
                    break;
                }
                case 212: {
                    shift = 184;
                    break;
                }
                case 213: {
                    shift = 67;
                    break;
                }
                case 214: {
                    shift = 93;
                    break;
                }
                case 215: {
                    shift = 83;
                    break;
                }
                case 216: {
                    shift = 160;
                    break;
                }
                case 217: {
                    shift = 154;
                    break;
                }
                case 218: {
                    shift = 214;
                    break;
                }
                case 219: {
                    shift = 1;
                    break;
                }
                case 220: {
                    shift = 193;
                    break;
                }
                case 221: {
                    shift = 73;
                    break;
                }
                case 222: {
                    shift = 54;
                    break;
                }
                case 223: {
                    shift = 46;
                    break;
                }
                case 224: {
                    shift = 87;
                    break;
                }
                case 225: {
                    shift = 234;
                    break;
                }
                case 226: {
                    shift = 190;
                    break;
                }
                case 227: {
                    shift = 218;
                    break;
                }
                case 228: {
                    shift = 189;
                    break;
                }
                case 229: {
                    shift = 170;
                    break;
                }
                case 230: {
                    shift = 134;
                    break;
                }
                case 231: {
                    shift = 143;
                    break;
                }
                case 232: {
                    shift = 99;
                    break;
                }
                case 233: {
                    shift = 135;
                    break;
                }
                case 234: {
                    shift = 109;
                    break;
                }
                case 235: {
                    shift = 205;
                    break;
                }
                case 236: {
                    shift = 112;
                    break;
                }
                case 237: {
                    shift = 33;
                    break;
                }
                case 238: {
                    shift = 152;
                    break;
                }
                case 239: {
                    shift = 161;
                    break;
                }
                case 240: {
                    shift = 244;
                    break;
                }
                case 241: {
                    shift = 38;
                    break;
                }
                case 242: {
                    shift = 77;
                    break;
                }
                case 243: {
                    shift = 221;
                    break;
                }
                case 244: {
                    shift = 238;
                    break;
                }
                case 245: {
                    shift = 2;
                    break;
                }
                case 246: {
                    shift = 104;
                    break;
                }
                case 247: {
                    shift = 127;
                    break;
                }
                case 248: {
                    shift = 242;
                    break;
                }
                case 249: {
                    shift = 231;
                    break;
                }
                case 250: {
                    shift = 97;
                    break;
                }
                case 251: {
                    shift = 120;
                    break;
                }
                case 252: {
                    shift = 212;
                    break;
                }
                case 253: {
                    shift = 119;
                    break;
                }
                case 254: {
                    shift = 27;
                    break;
                }
                // Cases cover lead values 0 to 254, and lead is masked to 0 to 255, so only 255
                // reaches this default.
                default: {
                    shift = 165;
                    break;
                }
            }
            // Two 8-bit keys come from salt XOR key: its low byte and its second byte, each minus
            // shift and wrapped into 0 to 255. For example a low byte of 5 with shift 7 gives -2,
            // which becomes 254.
            final int mixed = salt ^ key;
            int evenKey = (mixed & 0xFF) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Characters alternate between the two keys by index parity. After each XOR the key is
            // rotated right by three within eight bits and mixed with the character just produced,
            // so each character depends on all earlier ones of the same parity. For example
            // evenKey 0x10 gives 0x10 >>> 3 | 0x10 << 5 = 0x202, and after the XOR the mask keeps
            // 0x02 ^ c.
            for (int index = 0; index < charArray.length; ++index) {
                if (index % 2 == 0) {
                    charArray[index] = (char) (charArray[index] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[index]) & 0xFF;
                }
                else {
                    charArray[index] = (char) (charArray[index] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[index]) & 0xFF;
                }
            }
            // The decoded text is interned before it is cached, so repeated calls for one slot
            // return the same instance.
            f[slot] = new String(charArray).intern();
        }
        return f[slot];
    }

    /**
     * Throws any Throwable without wrapping it: the cast to T is erased, so checked exceptions
     * pass through as themselves. The RuntimeException return type only lets callers write throw
     * rethrow$(...), which the compiler treats as ending the path; the method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
