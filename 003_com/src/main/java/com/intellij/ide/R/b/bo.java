/*
 * Interface of nullable string lookups keyed by long, with a shared instance in b and a static
 * factory. The default e rebuilds a 64-bit key from a 56-bit part and a low byte, then invokes a
 * reflectively resolved method on this. The factory returns a reflectively read static value when
 * both texts are null and otherwise builds a bC.
 */
package com.intellij.ide.R.b;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public interface bo {
    bo b = new M();

    @Nullable
    String k();

    @Nullable
    String R(long key);

    @Nullable
    String D(long key);

    @Nullable
    default String e(long key, byte keyLow) {
        try {
            // keyLow << 56 >>> 56 treats the byte as unsigned: key 1 with keyLow -1 gives 0x100 |
            // 0xFF = 0x1FF.
            long fullKey = key << 8 | (long) keyLow << 56 >>> 56;
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(fullKey ^ 0x5d97b7d285f8L);
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1651786984715308797L, fullKey);
            try {
                return (String) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // Rethrows the invoked method's own exception rather than the reflective wrapper.
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Nullable
    String t(long key);

    @Nullable
    default String b(long key) {
        return null;
    }

    // Returns the shared default instance when both texts are null
    static bo b(long key, String label, String description, byte keyLow) {
        try {
            // Same key rebuild as in e, so the factory and e combine their arguments the same way.
            long fullKey = key << 8 | (long) keyLow << 56 >>> 56;
            check: {
                try {
                    try {
                        if (label != null || description != null) {
                            break check;
                        }
                    } catch (com.intellij.b.e.b.k e) {
                        throw a(e);
                    }
                    return (bo) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3811510711695924271L, fullKey).get(null);
                } catch (com.intellij.b.e.b.k e) {
                    throw a(e);
                }
            }
            // bC receives description first and label second, the reverse of this method's
            // parameter order.
            return new bC(description, label);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the exception unchanged so the catch blocks can write throw a(e).
     */
    private static com.intellij.b.e.b.k a(com.intellij.b.e.b.k exception) {
        return exception;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
