/*
 * Declares abstract string-returning operations keyed by long values, plus two concrete ones. A
 * static initializer transforms a character array in place and keeps the interned result in a,
 * which t(long) returns. The other t overload splits a mixed key into a 56-bit part and a low
 * byte, then invokes a reflectively resolved method on this with the text.
 */
package com.intellij.ide.R.b;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class bm {
    /**
     * Set once by the static initializer and returned by t(long) whatever key is passed.
     */
    private static final String a;

    // Decodes the default text
    static {
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int seed = 52;
        int mode;
        // A one-character array goes straight to the transform in mode 0; for any other length,
        // mode 1 checks index against the length before any character is read.
        if (length == 1) {
            mode = 0;
        } else {
            mode = 1;
        }
        while (true) {
            if (mode == 0) {
                int currentSeed = seed;
                char[] current = buffer;
                int position = index;
                while (true) {
                    char[] target = current;
                    int targetPosition = position;
                    int mask = currentSeed;
                    char c = current[position];
                    int step;
                    // The step cycles through seven values by index; for example, index 3 gives
                    // step 66, so with seed 52 that character is XORed with 52 ^ 66 = 118.
                    switch (index % 7) {
                        case 0:
                            step = 74;
                            break;
                        case 1:
                            step = 13;
                            break;
                        case 2:
                            step = 94;
                            break;
                        case 3:
                            step = 66;
                            break;
                        case 4:
                            step = 80;
                            break;
                        case 5:
                            step = 57;
                            break;
                        default:
                            step = 73;
                            break;
                    }
                    target[targetPosition] = (char) (c ^ (mask ^ step));
                    index++;
                    // seed stays 52, so this exits after one character, and mode 1 re-checks the
                    // bounds before the next one.
                    if (seed != 0) {
                        break;
                    }
                    currentSeed = seed;
                    current = buffer;
                    position = seed;
                }
                mode = 1;
                continue;
            }
            int end = limit;
            char[] source = buffer;
            int lastSeed = seed;
            limit = end;
            // The loop ends only here, once index reaches the length.
            if (end <= index) {
                String decoded = new String(buffer).intern();
                int finalLimit = limit;
                a = decoded;
                break;
            }
            mode = 0;
        }
    }

    public abstract String R(long key);

    public abstract String b(@NotNull long key, @NotNull String text);

    public abstract String k(long key, String text, byte keyLow);

    public String t(String text, long key) {
        try {
            long mixed = key ^ 0x3984a77f3704L;
            // mixed >>> 8 keeps the upper 56 bits and mixed << 56 >>> 56 keeps the low 8 bits,
            // matching the (long, String, byte) shape of k.
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(mixed >>> 8, text, (byte) (int) (mixed << 56 >>> 56));
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3381893394371668448L, key);
            try {
                return (String) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the invoked method's own
                // exception.
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public String t(long key) {
        return a;
    }

    public abstract String b(@Nullable String text, @NotNull String name, @Nullable long key, @Nullable String value);

    public abstract String R(@NotNull long key, @NotNull String text);

    public abstract String k();

    public abstract String D();

    public abstract String b(long key, byte keyLow);

    /**
     * T is erased, so this throws the Throwable unchanged, and checked exceptions escape
     * undeclared; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
