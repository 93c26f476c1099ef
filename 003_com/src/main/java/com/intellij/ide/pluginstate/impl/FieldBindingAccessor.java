/*
 * Keeps a BindingValue for a session and serves the SessionState calls by reading, writing or
 * clearing fields and calling methods that ArgPacker resolves from a fixed id and the caller's
 * key. Every method runs its body in a try block and passes any Throwable to rethrow, so checked
 * exceptions leave unchanged without being declared.
 */
package com.intellij.ide.pluginstate.impl;

import com.intellij.binding.model.BindingValue;
import com.intellij.ide.remote.session.BindingException;
import com.intellij.ide.pluginstate.api.BuildInfo;
import com.intellij.ide.remote.session.SessionState;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public class FieldBindingAccessor implements SessionState {
    private BindingValue binding;

    public FieldBindingAccessor() {
        // Splits one constant into the bits above the low byte and the low byte itself, so the
        // main constructor can join them back into the same key.
        this((0x38603a9302c6L ^ 0x1cdc5939268fL) >>> 8,
                (byte) (int) ((0x38603a9302c6L ^ 0x1cdc5939268fL) << 56 >>> 56), null);
    }

    public FieldBindingAccessor(@Nullable long keyHigh, byte keyLow, @Nullable BindingValue binding) {
        try {
            // the high bits and the low byte together form the lookup key
            long key = keyHigh << 8 | (long) keyLow << 56 >>> 56;
            // The low byte is zero-extended before joining: keyHigh 0x12 with keyLow (byte) 0x80
            // (-128) gives key 0x1280, not a sign-extended negative value.
            ArgPacker.resolveField(2310481302836110481L, key).set(this, binding);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isBound(long key) {
        try {
            return (BindingValue) ArgPacker.resolveField(-3875267398068367687L, key).get(this) != null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean resetBinding(long key) {
        try {
            final Object target = this;

            // The argument array is built from the key XORed with a constant, while the method
            // itself is resolved with the plain key.
            Object[] args = ArgPacker.packArgs(key ^ 0x7eb114d17eb0L);
            Method methodHandle = ArgPacker.resolveMethod(-5437830696040787217L, key);
            boolean result;
            try {
                result = (Boolean) methodHandle.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the exception the invoked method
                // threw.
                throw e.getTargetException();
            }

            // The field is cleared only after the invoked method returns normally; if that call
            // throws, the field keeps its value.
            ArgPacker.resolveField(-5438036744967884791L, key).set(target, null);
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void setBinding(long keyHigh, byte keyLow, BindingValue binding) throws BindingException {
        try {
            Object target = this;
            // Joins the key the same way as the three-argument constructor.
            long id = keyHigh << 8 | (long) keyLow << 56 >>> 56;

            ArgPacker.resolveField(-6451343817810713863L, id).set(target, binding);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    @Override
    public BindingValue getBinding(long key) {
        try {
            return (BindingValue) ArgPacker.resolveField(841347962132057900L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    @Override
    public BuildInfo getTypedBinding(long key) {
        try {
            final boolean allowedMismatch = BindingFlags.isStrict();
            BindingValue bindingValue = (BindingValue) ArgPacker.resolveField(6092611717792600076L, key).get(this);
            // When isStrict() is false, the value is cast with no type check; when it is true, a
            // value that is not a BuildInfo gives null.
            if (!allowedMismatch || bindingValue instanceof BuildInfo) {
                return (BuildInfo) bindingValue;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw, so the compiler sees that no
        // path falls through.
        throw (T) thrown;
    }
}
