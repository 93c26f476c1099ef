/*
 * Sizes an int table from a reflective static call that returns the C constants, then writes three
 * entries through reflectively resolved fields. Every other constant keeps the default 0.
 */
package com.intellij.ide.R.b;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Maps the constants of C to switch indexes
class bn {
    static final int[] b;

    static {
        try {
            long key = 52370887627389L;
            Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
            Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(6262377515476597291L, key);
            C[] values;
            try {
                values = (C[]) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // One slot per constant, so any ordinal is in range.
            b = new int[values.length];
            // These blocks set the slots at three constants' ordinals to 1, 2 and 3 in turn. A
            // NoSuchFieldError skips only that write and leaves its slot at 0, while the later
            // writes still run.
            try {
                ((int[]) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5778197471367165202L, key).get(null))[((C) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6031282634632646745L,
                        key).get(null)).ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                ((int[]) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5778197471367165202L, key).get(null))[((C) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6047061416186498959L,
                        key).get(null)).ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                ((int[]) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5778197471367165202L, key).get(null))[((C) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6051444059934436287L,
                        key).get(null)).ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
        } catch (Throwable undeclared) {
            // Any other failure, including the unwrapped target exception, propagates unchecked
            // out of class initialization.
            throw rethrow$(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
