/*
 * Checks remote property calls for a session. Each RemoteCallFilter method (allowRead, allowWrite,
 * allowUpdate, allowDelete, allowCreate) answers whether a call may go ahead, and most of them
 * also change counters or flags on this object. readValues returns an Object array, or a single
 * element of it. Instance fields are reached only through ArgPacker.resolveField, using a numeric
 * id and the caller's seed, and matcher checks go through ArgPacker.resolveMethod and reflection,
 * so every result depends on the seed passed in. RuntimeFlag.isEnabled() sends each method down a
 * separate branch. Property names come from a string table that the static initializer unpacks and
 * decryptString decodes lazily.
 */
package com.intellij.ide.remote.session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.Nullable;

/**
 * Implements RemoteCallFilter, so callers treat every boolean from the allow methods as permission
 * for the remote operation. State lives on the instance and is changed without locking, so
 * concurrent calls on one store can interleave their counter updates.
 */
class ReflectivePropertyStore implements RemoteCallFilter {
    /**
     * Sized once in the constructor and never reallocated. Its slots are filled, read and cleared
     * in place through reflective field lookups.
     */
    private final Object[] values;
    /**
     * Matcher used by allowWrite: when the written property equals a decoded name, a call through
     * reflection passes the written value to a matcher held in a resolved field.
     */
    final ValueMatcher productCode;
    private boolean initialized;
    /**
     * Per-slot matchers, kept in the order the caller gave them.
     */
    final ValueMatcher[] properties;
    private int flagged;
    private int count;
    /**
     * Packed table filled by the static initializer. Each entry's first character selects the base
     * used by decryptString.
     */
    private static final String[] encryptedStrings;
    /**
     * Lazily filled cache that runs in parallel with encryptedStrings, so each slot is decoded at
     * most once.
     */
    private static final String[] decryptedStrings;

    /**
     * The seed is used only to resolve the field whose length sizes the value array. It is not
     * stored.
     */
    ReflectivePropertyStore(ValueMatcher[] vals, long seed, ValueMatcher codes) {
        try {
            this.properties = vals;
            this.productCode = codes;
            // The array length follows a ValueMatcher array read back through
            // ArgPacker.resolveField after the two assignments above. Those assignments must
            // therefore come first, or the read would see null and throw.
            this.values = new Object[((ValueMatcher[]) ArgPacker.resolveField(-727701818453900533L, seed).get(this)).length];
        } catch (Throwable thrown) {
            // rethrow passes any failure on unchanged, including checked exceptions from
            // reflection, without declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * The result depends on a boolean field and on the length of an Object array, both looked up
     * with a key built from seed and salt.
     */
    Object readValues(long seed, byte salt) {
        try {
            // Shifts the seed up one byte and puts the unsigned low byte of salt beneath it. For
            // example, seed 1 and salt -1 give 256 | 255 = 511. The round trip through << 56 >>>
            // 56 stops the sign of a negative salt from filling the upper bits.
            long key = seed << 8 | (long) salt << 56 >>> 56;
            // With the flag on, the boolean alone picks the result. With it off, the boolean gates
            // access and the array length picks the result.
            boolean alternate = RuntimeFlag.isEnabled();
            // state starts as 0 or 1 from the boolean field. On the flag-off path it is then
            // replaced by the array length.
            int state = ArgPacker.resolveField(-5573661157532117309L, key).getBoolean(this) ? 1 : 0;
            if (!alternate) {
                if (state == 0) {
                    // With the flag off, a false boolean means there is nothing to return, so
                    // callers must handle null.
                    return null;
                }
                if (seed < 0L) {
                    return (Object[]) (Object) this;
                }
                // Worked case with the flag off and the boolean true: a length of 1 returns the
                // lone element below, and a length of 3 returns the whole array.
                state = ((Object[]) ArgPacker.resolveField(-5573760070846374435L, key).get(this)).length;
            }
            // A single stored value is returned on its own, otherwise the whole array
            if (state == 1) {
                // With the flag on, state is still the boolean, so a true boolean returns element
                // 0 whatever the array length. An empty array would throw here.
                return ((Object[]) ArgPacker.resolveField(-5573760070846374435L, key).get(this))[0];
            }
            return (Object[]) ArgPacker.resolveField(-5573760070846374435L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes through only when two int fields hold expected values and the property is non-null.
     * It may then mark the product matcher as accepted and copy the value into matching slots.
     * Every path that reaches the end returns true.
     */
    @Override
    public boolean allowWrite(String property, long seed, String value) {
        try {
            // Kept as 0 or 1 so that it can stand in for the expected counter value and later
            // reset the loop state.
            int alternate = RuntimeFlag.isEnabled() ? 1 : 0;
            // The first int field acts as a gate. It is compared with an expected value that
            // depends on the seed sign and the flag.
            int state = ArgPacker.resolveField(-2134765222489746796L, seed).getInt(this);
            int expected = alternate;
            // For a positive seed with the flag on, the answer is just the parity of the gate
            // field. With the flag off, the gate must equal exactly 1.
            if (seed > 0L) {
                if (expected != 0) {
                    return (state & 1) != 0;
                }
                expected = 1;
            }
            // A gate that does not match, or a null property, allows the write without storing
            // anything. This guard also keeps the property.equals call below from meeting null.
            if (state != expected || property == null) {
                return true;
            }
            // The second int field is read only after the gate passes. Its parity answers directly
            // when the flag is on.
            state = ArgPacker.resolveField(-2134816715987162014L, seed).getInt(this);
            if (alternate != 0) {
                return (state & 1) != 0;
            }
            // Only the value 2 leads on to matching and storing. Any other value allows the write
            // and does nothing else.
            if (state != 2) {
                return true;
            }
            // Compared against one decoded name from the string table. The slot and char keys are
            // offsets combined with the seed inside decryptString, so the seed also decides which
            // entry is compared.
            if (property.equals(decryptString(-685889310 - -26672, -685889310 - -27663, (int) seed))) {
                Object productMatcher = ArgPacker.resolveField(-2135183051448592515L, seed).get(this);
                // Packs the written value, not the property name, as the argument for the matcher
                // call.
                Object[] arguments = ArgPacker.packArgs(value);
                Method matches = ArgPacker.resolveMethod(-1907152525390603777L, seed);
                boolean accepted;
                try {
                    accepted = ((Boolean) matches.invoke(productMatcher, arguments)).booleanValue();
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so that the matcher's own exception
                    // propagates, and rethrow then passes it on unchanged.
                    throw e.getTargetException();
                }
                // Only a successful match sets the boolean field. A rejected value leaves it as it
                // was, so once set it stays true here.
                if (accepted) {
                    ArgPacker.resolveField(-2134885827043621318L, seed).setBoolean(this, true);
                }
            }

            // Store the value at every index whose property matcher accepts the property name
            int index = 0;
            do {
                // The array is read again on every pass rather than cached, so the bound always
                // follows the field's current contents. Reaching the length is the normal way out
                // of the loop.
                if (index >= ((ValueMatcher[]) ArgPacker.resolveField(-2136747110084488011L, seed).get(this)).length) {
                    break;
                }
                // result first holds the matcher array and is replaced by the matcher's Boolean
                // answer when the seed is non-negative.
                Object result = (ValueMatcher[]) ArgPacker.resolveField(-2136747110084488011L, seed).get(this);
                if (seed >= 0L) {
                    ValueMatcher matcher = ((ValueMatcher[]) result)[index];
                    // The matchers are tested against the property name, whereas the product
                    // matcher above is tested against the value.
                    Object[] arguments = ArgPacker.packArgs(property);
                    Method matches = ArgPacker.resolveMethod(-1907152525390603777L, seed);
                    try {
                        result = matches.invoke(matcher, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Turns the matcher's Boolean into 0 or 1 so that the same variable can drive the
                // store decision.
                state = ((Boolean) result).booleanValue() ? 1 : 0;
                if (seed <= 0L) {
                    continue;
                }
                // A value is stored at every index whose matcher matched, so duplicate matches
                // write the same value to several slots and earlier contents there are
                // overwritten.
                if (state != 0) {
                    ((Object[]) ArgPacker.resolveField(-2134923184517329628L, seed).get(this))[index] = value;
                }
                index++;
                // On the positive-seed path the flag is off, so alternate is 0 and the do-while
                // condition keeps looping until the length check breaks out.
                state = alternate;
            } while (state == 0);
            // Matching only places values; it never refuses the write.
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Allows only the one decoded property name. With the flag off, each allowed read also adds
     * one to an int field.
     */
    @Override
    public boolean allowRead(long seed, String property) {
        try {
            boolean alternate = RuntimeFlag.isEnabled();
            // Calling equals on the decoded string means a null property simply compares unequal
            // instead of throwing.
            boolean equals = decryptString(1523688750 + 26669, 1523688750 + 27146, (int) seed).equals(property);
            if (alternate) {
                // With the flag on, the check happens without counting.
                return equals;
            }
            if (!equals) {
                // With the flag off, any other property name is refused. This is the reverse of
                // allowDelete, which lets other names through.
                return false;
            }
            // Reads and then writes back through two separate lookups. The increment is not
            // atomic, so concurrent reads can lose counts.
            int incremented = ArgPacker.resolveField(9085980189500411612L, seed).getInt(this) + 1;
            ArgPacker.resolveField(9085980189500411612L, seed).setInt(this, incremented);
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Works like allowRead with a different decoded name, except that with the flag off, names
     * that do not match are allowed and only the matching name decrements a counter.
     */
    @Override
    public boolean allowDelete(String property, long seed) {
        try {
            boolean alternate = RuntimeFlag.isEnabled();
            boolean equals = decryptString(607771590 + 19430, 607771590 + 29572, (int) seed).equals(property);
            if (alternate) {
                return equals;
            }
            if (!equals) {
                // Names that do not match are not counted and are always allowed while the flag is
                // off.
                return true;
            }
            // Nothing stops this counter from going below zero. Each matching delete lowers it by
            // one.
            int decremented = ArgPacker.resolveField(6116978080742417448L, seed).getInt(this) - 1;
            ArgPacker.resolveField(6116978080742417448L, seed).setInt(this, decremented);
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Limits updates by two int fields: an update counter that a positive seed raises, and a
     * second value that must stay at or below 1.
     */
    @Override
    public boolean allowUpdate(long seed, String property) {
        try {
            boolean alternate = RuntimeFlag.isEnabled();
            // The counter goes up on every positive-seed call with the flag off, before any
            // checks, so even refused calls use up the allowance.
            if (seed > 0L && !alternate) {
                int incremented = ArgPacker.resolveField(1322086500858993765L, seed).getInt(this) + 1;
                ArgPacker.resolveField(1322086500858993765L, seed).setInt(this, incremented);
                if (property != null) {
                    // With the flag off and a positive seed, any non-null property is refused
                    // after counting. Only null-property calls go on to the limit checks.
                    return false;
                }
            }
            int value = ArgPacker.resolveField(1321999438476665491L, seed).getInt(this);
            int limit = 1;
            if (!alternate) {
                // With the flag off, the second value must be at most 1 before the update counter
                // is checked.
                if (value > limit) {
                    return false;
                }
                // Worked case: with the counter at 1 before the call, it becomes 2 and 2 <= 2
                // allows the update. The next call raises it to 3 and is refused.
                value = ArgPacker.resolveField(1322086500858993765L, seed).getInt(this);
                limit = 2;
            }
            // With the flag on, only the second value is checked against 1 and no counter changes.
            return value <= limit;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only a null property can change the outcome. The result defaults to 1 (allowed), and a
     * counter field is lowered by one on every exit that reaches the end, whether normal or by
     * exception.
     */
    @Override
    public boolean allowCreate(@Nullable long seed, @Nullable String property) {
        try {
            int alternate = RuntimeFlag.isEnabled() ? 1 : 0;
            int result;
            try {
                result = 1;
                if (property == null) {
                    // A gating int field. With the flag on, its parity alone becomes the answer.
                    int state = ArgPacker.resolveField(1711248921720842100L, seed).getInt(this);
                    if (alternate != 0) {
                        result = state;
                    } else if (state == 1) {
                        // Reached only when the gate equals 1 and the flag is off. The second
                        // field must then be exactly 2 before the boolean is checked.
                        state = ArgPacker.resolveField(1711299711107864962L, seed).getInt(this);
                        if (state == 2) {
                            // A true boolean refuses creation and keeps the stored values. A false
                            // one allows creation after emptying the store.
                            if (ArgPacker.resolveField(1711092027360834522L, seed).getBoolean(this)) {
                                result = 0;
                            } else {
                                // Clear every stored value
                                int index = 0;
                                // The array is looked up again on every pass, so the bound follows
                                // the field's current length.
                                while (index < ((Object[]) ArgPacker.resolveField(1711195407340386500L, seed).get(this)).length) {
                                    ((Object[]) ArgPacker.resolveField(1711195407340386500L, seed).get(this))[index] = null;
                                    index++;
                                    if (seed < 0L) {
                                        // A negative seed returns at this point, after clearing
                                        // only the first slot. The flag is off here, so the return
                                        // is false, and the decrement below is skipped because the
                                        // return leaves the try before reaching it.
                                        return (alternate & 1) != 0;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Same decrement as the normal path, so that a failure still lowers the counter
                // before the exception moves on. Together with the block below this acts like a
                // finally.
                int decremented = ArgPacker.resolveField(1711299711107864962L, seed).getInt(this) - 1;
                ArgPacker.resolveField(1711299711107864962L, seed).setInt(this, decremented);
                throw e;
            }
            // Runs on every normal path, including non-null properties, so each call lowers this
            // counter by one. Worked case: property null, flag off, gate 1, counter 2, boolean
            // false gives an emptied store, a counter of 1 and a true result.
            int decremented = ArgPacker.resolveField(1711299711107864962L, seed).getInt(this) - 1;
            ArgPacker.resolveField(1711299711107864962L, seed).setInt(this, decremented);
            // Only the low bit counts, so with the flag on any odd gate value allows creation.
            return (result & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decrypts and caches an entry of the string table
    private static String decryptString(int slotKey, int charKey, int seed) {
        // The slot comes from slotKey XOR seed XOR a fixed mask, limited to the low 16 bits. For
        // example, slotKey 30657 with seed 1 gives slot 1, because the mask cancels out.
        int slot = slotKey ^ seed ^ 30657;
        slot &= '\uffff';
        // The cache check makes later calls for the same slot return the same interned string
        // without decoding again.
        if (decryptedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int base;
            // The first character's low byte picks a base from a 256-way mapping. Every byte value
            // has an entry, with 255 handled by the default, so base always lies between 0 and
            // 255.
            switch (chars[0] & 255) {
                case 0:
                    base = 162;
                    break;
                case 1:
                    base = 171;
                    break;
                case 2:
                    base = 142;
                    break;
                case 3:
                    base = 75;
                    break;
                case 4:
                    base = 243;
                    break;
                case 5:
                    base = 180;
                    break;
                case 6:
                    base = 110;
                    break;
                case 7:
                    base = 109;
                    break;
                case 8:
                    base = 2;
                    break;
                case 9:
                    base = 139;
                    break;
                case 10:
                    base = 131;
                    break;
                case 11:
                    base = 63;
                    break;
                case 12:
                    base = 102;
                    break;
                case 13:
                    base = 229;
                    break;
                case 14:
                    base = 48;
                    break;
                case 15:
                    base = 84;
                    break;
                case 16:
                    base = 175;
                    break;
                case 17:
                    base = 93;
                    break;
                case 18:
                    base = 47;
                    break;
                case 19:
                    base = 174;
                    break;
                case 20:
                    base = 212;
                    break;
                case 21:
                    base = 211;
                    break;
                case 22:
                    base = 49;
                    break;
                case 23:
                    base = 137;
                    break;
                case 24:
                    base = 76;
                    break;
                case 25:
                    base = 124;
                    break;
                case 26:
                    base = 133;
                    break;
                case 27:
                    base = 242;
                    break;
                case 28:
                    base = 57;
                    break;
                case 29:
                    base = 25;
                    break;
                case 30:
                    base = 245;
                    break;
                case 31:
                    base = 88;
                    break;
                case 32:
                    base = 52;
                    break;
                case 33:
                    base = 161;
                    break;
                case 34:
                    base = 132;
                    break;
                case 35:
                    base = 28;
                    break;
                case 36:
                    base = 247;
                    break;
                case 37:
                    base = 106;
                    break;
                case 38:
                    base = 119;
                    break;
                case 39:
                    base = 98;
                    break;
                case 40:
                    base = 145;
                    break;
                case 41:
                    base = 177;
                    break;
                case 42:
                    base = 16;
                    break;
                case 43:
                    base = 51;
                    break;
                case 44:
                    base = 183;
                    break;
                case 45:
                    base = 136;
                    break;
                case 46:
                    base = 144;
                    break;
                case 47:
                    base = 138;
                    break;
                case 48:
                    base = 108;
                    break;
                case 49:
                    base = 73;
                    break;
                case 50:
                    base = 78;
                    break;
                case 51:
                    base = 147;
                    break;
                case 52:
                    base = 81;
                    break;
                case 53:
                    base = 72;
                    break;
                case 54:
                    base = 235;
                    break;
                case 55:
                    base = 59;
                    break;
                case 56:
                    base = 152;
                    break;
                case 57:
                    base = 68;
                    break;
                case 58:
                    base = 67;
                    break;
                case 59:
                    base = 113;
                    break;
                case 60:
                    base = 128;
                    break;
                case 61:
                    base = 19;
                    break;
                case 62:
                    base = 219;
                    break;
                case 63:
                    base = 94;
                    break;
                case 64:
                    base = 87;
                    break;
                case 65:
                    base = 252;
                    break;
                case 66:
                    base = 11;
                    break;
                case 67:
                    base = 237;
                    break;
                case 68:
                    base = 36;
                    break;
                case 69:
                    base = 233;
                    break;
                case 70:
                    base = 163;
                    break;
                case 71:
                    base = 209;
                    break;
                case 72:
                    base = 123;
                    break;
                case 73:
                    base = 170;
                    break;
                case 74:
                    base = 231;
                    break;
                case 75:
                    base = 10;
                    break;
                case 76:
                    base = 6;
                    break;
                case 77:
                    base = 9;
                    break;
                case 78:
                    base = 61;
                    break;
                case 79:
                    base = 97;
                    break;
                case 80:
                    base = 214;
                    break;
                case 81:
                    base = 234;
                    break;
                case 82:
                    base = 79;
                    break;
                case 83:
                    base = 244;
                    break;
                case 84:
                    base = 191;
                    break;
                case 85:
                    base = 249;
                    break;
                case 86:
                    base = 222;
                    break;
                case 87:
                    base = 230;
                    break;
                case 88:
                    base = 226;
                    break;
                case 89:
                    base = 27;
                    break;
                case 90:
                    base = 186;
                    break;
                case 91:
                    base = 41;
                    break;
                case 92:
                    base = 50;
                    break;
                case 93:
                    base = 33;
                    break;
                case 94:
                    base = 12;
                    break;
                case 95:
                    base = 126;
                    break;
                case 96:
                    base = 165;
                    break;
                case 97:
                    base = 168;
                    break;
                case 98:
                    base = 148;
                    break;
                case 99:
                    base = 8;
                    break;
                case 100:
                    base = 190;
                    break;
                case 101:
                    base = 112;
                    break;
                case 102:
                    base = 40;
                    break;
                case 103:
                    base = 14;
                    break;
                case 104:
                    base = 253;
                    break;
                case 105:
                    base = 18;
                    break;
                case 106:
                    base = 99;
                    break;
                case 107:
                    base = 240;
                    break;
                case 108:
                    base = 120;
                    break;
                case 109:
                    base = 13;
                    break;
                case 110:
                    base = 71;
                    break;
                case 111:
                    base = 189;
                    break;
                case 112:
                    base = 55;
                    break;
                case 113:
                    base = 22;
                    break;
                case 114:
                    base = 187;
                    break;
                case 115:
                    base = 141;
                    break;
                case 116:
                    base = 56;
                    break;
                case 117:
                    base = 225;
                    break;
                case 118:
                    base = 96;
                    break;
                case 119:
                    base = 1;
                    break;
                case 120:
                    base = 239;
                    break;
                case 121:
                    base = 7;
                    break;
                case 122:
                    base = 105;
                    break;
                case 123:
                    base = 32;
                    break;
                case 124:
                    base = 227;
                    break;
                case 125:
                    base = 70;
                    break;
                case 126:
                    base = 172;
                    break;
                case 127:
                    base = 3;
                    break;
                case 128:
                    base = 0;
                    break;
                case 129:
                    base = 185;
                    break;
                case 130:
                    base = 254;
                    break;
                case 131:
                    base = 114;
                    break;
                case 132:
                    base = 130;
                    break;
                case 133:
                    base = 15;
                    break;
                case 134:
                    base = 193;
                    break;
                case 135:
                    base = 204;
                    break;
                case 136:
                    base = 86;
                    break;
                case 137:
                    base = 149;
                    break;
                case 138:
                    base = 43;
                    break;
                case 139:
                    base = 195;
                    break;
                case 140:
                    base = 111;
                    break;
                case 141:
                    base = 31;
                    break;
                case 142:
                    base = 218;
                    break;
                case 143:
                    base = 155;
                    break;
                case 144:
                    base = 121;
                    break;
                case 145:
                    base = 122;
                    break;
                case 146:
                    base = 38;
                    break;
                case 147:
                    base = 169;
                    break;
                case 148:
                    base = 179;
                    break;
                case 149:
                    base = 80;
                    break;
                case 150:
                    base = 34;
                    break;
                case 151:
                    base = 45;
                    break;
                case 152:
                    base = 166;
                    break;
                case 153:
                    base = 62;
                    break;
                case 154:
                    base = 58;
                    break;
                case 155:
                    base = 199;
                    break;
                case 156:
                    base = 154;
                    break;
                case 157:
                    base = 202;
                    break;
                case 158:
                    base = 223;
                    break;
                case 159:
                    base = 255;
                    break;
                case 160:
                    base = 46;
                    break;
                case 161:
                    base = 158;
                    break;
                case 162:
                    base = 23;
                    break;
                case 163:
                    base = 91;
                    break;
                case 164:
                    base = 196;
                    break;
                case 165:
                    base = 85;
                    break;
                case 166:
                    base = 164;
                    break;
                case 167:
                    base = 246;
                    break;
                case 168:
                    base = 248;
                    break;
                case 169:
                    base = 221;
                    break;
                case 170:
                    base = 17;
                    break;
                case 171:
                    base = 103;
                    break;
                case 172:
                    base = 77;
                    break;
                case 173:
                    base = 30;
                    break;
                case 174:
                    base = 89;
                    break;
                case 175:
                    base = 4;
                    break;
                case 176:
                    base = 238;
                    break;
                case 177:
                    base = 125;
                    break;
                case 178:
                    base = 146;
                    break;
                case 179:
                    base = 224;
                    break;
                case 180:
                    base = 143;
                    break;
                case 181:
                    base = 217;
                    break;
                case 182:
                    base = 197;
                    break;
                case 183:
                    base = 60;
                    break;
                case 184:
                    base = 153;
                    break;
                case 185:
                    base = 82;
                    break;
                case 186:
                    base = 104;
                    break;
                case 187:
                    base = 194;
                    break;
                case 188:
                    base = 5;
                    break;
                case 189:
                    base = 216;
                    break;
                case 190:
                    base = 182;
                    break;
                case 191:
                    base = 181;
                    break;
                case 192:
                    base = 83;
                    break;
                case 193:
                    base = 42;
                    break;
                case 194:
                    base = 64;
                    break;
                case 195:
                    base = 118;
                    break;
                case 196:
                    base = 117;
                    break;
                case 197:
                    base = 65;
                    break;
                case 198:
                    base = 134;
                    break;
                case 199:
                    base = 160;
                    break;
                case 200:
                    base = 176;
                    break;
                case 201:
                    base = 156;
                    break;
                case 202:
                    base = 184;
                    break;
                case 203:
                    base = 69;
                    break;
                case 204:
                    base = 228;
                    break;
                case 205:
                    base = 37;
                    break;
                case 206:
                    base = 200;
                    break;
                case 207:
                    base = 115;
                    break;
                case 208:
                    base = 232;
                    break;
                case 209:
                    base = 210;
                    break;
                case 210:
                    base = 20;
                    break;
                case 211:
                    base = 206;
                    break;
                case 212:
                    base = 159;
                    break;
                case 213:
                    base = 236;
                    break;
                case 214:
                    base = 251;
                    break;
                case 215:
                    base = 92;
                    break;
                case 216:
                    base = 188;
                    break;
                case 217:
                    base = 208;
                    break;
                case 218:
                    base = 135;
                    break;
                case 219:
                    base = 54;
                    break;
                case 220:
                    base = 100;
                    break;
                case 221:
                    base = 21;
                    break;
                case 222:
                    base = 205;
                    break;
                case 223:
                    base = 74;
                    break;
                case 224:
                    base = 44;
                    break;
                case 225:
                    base = 101;
                    break;
                case 226:
                    base = 207;
                    break;
                case 227:
                    base = 24;
                    break;
                case 228:
                    base = 66;
                    break;
                case 229:
                    base = 39;
                    break;
                case 230:
                    base = 157;
                    break;
                case 231:
                    base = 90;
                    break;
                case 232:
                    base = 215;
                    break;
                case 233:
                    base = 213;
                    break;
                case 234:
                    base = 29;
                    break;
                case 235:
                    base = 250;
                    break;
                case 236:
                    base = 203;
                    break;
                case 237:
                    base = 140;
                    break;
                case 238:
                    base = 35;
                    break;
                case 239:
                    base = 151;
                    break;
                case 240:
                    base = 95;
                    break;
                case 241:
                    base = 129;
                    break;
                case 242:
                    base = 192;
                    break;
                case 243:
                    base = 198;
                    break;
                case 244:
                    base = 241;
                    break;
                case 245:
                    base = 116;
                    break;
                case 246:
                    base = 220;
                    break;
                case 247:
                    base = 127;
                    break;
                case 248:
                    base = 173;
                    break;
                case 249:
                    base = 201;
                    break;
                case 250:
                    base = 53;
                    break;
                case 251:
                    base = 167;
                    break;
                case 252:
                    base = 26;
                    break;
                case 253:
                    base = 107;
                    break;
                case 254:
                    base = 178;
                    break;
                default:
                    base = 150;
            }

            // The seed is mixed into the char key so that the keys differ for each caller seed.
            int mixed = charKey ^ seed;
            // Low byte minus base, brought back into 0..255. For example, mixed 0x1234 with base
            // 150 gives 52 - 150 = -98, which becomes 158.
            int evenKey = (mixed & 255) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // Uses the high byte of the low 16 bits. With mixed 0x1234 and base 150 that is 18 -
            // 150 = -132, which becomes 124.
            int oddKey = ((mixed & '\uffff') >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Even and odd positions use separate keys that each change as they go. The first
            // character, which chose the base, is transformed as well.
            for (int index = 0; index < chars.length; ++index) {
                char ch = chars[index];
                if (index % 2 == 0) {
                    chars[index] = (char) (ch ^ evenKey);
                    // Rotates the 8-bit key right by 3 and XORs in the decoded character, so each
                    // key depends on everything decoded before it at that parity. For example, key
                    // 1 rotates to 32.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 255;
                } else {
                    chars[index] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 255;
                }
            }

            // The decoded text is interned so that the equals checks in the allow methods compare
            // against a canonical instance.
            decryptedStrings[slot] = (new String(chars)).intern();
        }

        return decryptedStrings[slot];
    }

    /**
     * Throws its argument unchecked. Because T is inferred as RuntimeException at the call sites,
     * checked exceptions pass through without being declared. The method never returns normally,
     * so callers write throw rethrow(t) only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Unpacks the length-prefixed segments of the string table
    static {
        // Holds the unpacked segments in order. Its size matches the decryptedStrings cache
        // created at the end.
        String[] decoded = new String[3];
        int decodedCount = 0;
        String packed = "";
        int packedLength = "".length();
        // The first segment's length is fixed here. Every later segment's length is read from the
        // character just before it.
        char segmentLength = 4;
        // Starts at -1 so that the increment at the top of each pass lands on 0 for the first
        // segment and then skips the length character before each later one.
        int offset = -1;

        while (true) {
            if (packed.isEmpty()) break;
            offset++;
            // Takes exactly segmentLength characters after the skipped length character. A length
            // character that claims more than is left would throw here.
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int index = 0;
            do {
                int key;
                // The XOR key cycles over seven values by position within the segment, starting
                // again at position 0 for each segment.
                switch (index % 7) {
                    case 0:
                        key = 70;
                        break;
                    case 1:
                        key = 114;
                        break;
                    case 2:
                        key = 37;
                        break;
                    case 3:
                        key = 49;
                        break;
                    case 4:
                        key = 74;
                        break;
                    case 5:
                        key = 28;
                        break;
                    default:
                        key = 57;
                }

                // Each key is combined with a shared constant before the XOR, so each position is
                // transformed by a fixed value.
                chars[index] = (char) (chars[index] ^ (50 ^ key));
                index++;
            } while (index < chars.length);

            decoded[decodedCount++] = (new String(chars)).intern();
            // Moves past the segment. Reaching or passing the packed length ends unpacking, so the
            // last segment needs no trailing length character.
            if ((offset += segmentLength) >= packedLength) {
                break;
            }
            // The character after a segment gives the next segment's length. The next loop pass's
            // increment then skips over it.
            segmentLength = packed.charAt(offset);
        }

        encryptedStrings = decoded;
        // Starts empty, and decryptString fills one entry at a time on first use.
        decryptedStrings = new String[3];
    }
}
