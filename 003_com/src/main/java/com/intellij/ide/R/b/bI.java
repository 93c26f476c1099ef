/*
 * Gives a label an accessible context that reports the hyperlink role and exposes exactly one
 * action. The context is built on first request and then kept. The action's description comes from
 * UIManager under a key computed once when the inner class loads. Performing the action invokes,
 * by reflection, a method resolved through ArgPacker on a field of the context.
 */
package com.intellij.ide.R.b;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JLabel;
import javax.swing.UIManager;

// a label that acts as a link; its accessible context reports it as one
public class bI extends JLabel {
    @Override
    public AccessibleContext getAccessibleContext() {
        // The inherited accessibleContext field caches the instance; without this check every call
        // would build a new context and tools would lose the one they hold.
        if (accessibleContext == null) {
            accessibleContext = new bl(this);
        }
        return accessibleContext;
    }

    /**
     * Extending AccessibleJLabel keeps the label's own accessible name and states, and
     * AccessibleAction lets getAccessibleAction return this object.
     */
    class bl extends JLabel.AccessibleJLabel implements AccessibleAction {
        final bI this$0;
        private static final String a;

        // Decodes the resource key of the action description
        static {
            char[] chars = "".toCharArray();
            int length = chars.length;
            int index = 0;
            int limit = length;
            char[] buffer = chars;
            int seed = 116;
            int mode;
            // A one-character input starts in mode 0, which transforms before checking the end;
            // any other length starts in mode 1, which checks the end first.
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
                    // seed stays 116 and is never reassigned, so the break below always fires and
                    // each pass handles one character.
                    while (true) {
                        char[] target = current;
                        int targetPosition = position;
                        int mask = currentSeed;
                        char c = current[position];
                        int step;
                        switch (index % 7) {
                            case 0:
                                step = 61;
                                break;
                            case 1:
                                step = 47;
                                break;
                            case 2:
                                step = 124;
                                break;
                            case 3:
                                step = 19;
                                break;
                            case 4:
                                step = 115;
                                break;
                            case 5:
                                step = 47;
                                break;
                            default:
                                step = 30;
                                break;
                        }
                        // Each character is XORed with the seed and with a step chosen by its
                        // position modulo seven.
                        target[targetPosition] = (char) (c ^ (mask ^ step));
                        index++;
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
                // Once index reaches the length, the buffer becomes the interned key that every
                // instance shares; otherwise control goes back to mode 0.
                if (end <= index) {
                    String decoded = new String(buffer).intern();
                    int finalLimit = limit;
                    a = decoded;
                    break;
                }
                mode = 0;
            }
        }

        protected bl(bI label) {
            label.super();
            this$0 = label;
        }

        @Override
        public AccessibleRole getAccessibleRole() {
            return AccessibleRole.HYPERLINK;
        }

        @Override
        public AccessibleAction getAccessibleAction() {
            return this;
        }

        @Override
        public int getAccessibleActionCount() {
            return 1;
        }

        @Override
        public String getAccessibleActionDescription(int i) {
            long key = 40722434994244L;
            try {
                // Only index 0 has a description, which matches the action count of one.
                if (i == 0) {
                    return UIManager.getString(a);
                }
                return null;
            } catch (com.intellij.b.e.b.k e) {
                throw a(e);
            }
        }

        @Override
        public boolean doAccessibleAction(int i) {
            try {
                long key = 50124085038420L;
                // The low eight bits of the mixed value become the salt and the rest the key: for
                // mixed 0x1234, argKey is 0x12 and argSalt 0x34.
                long mixed = key ^ 0x372612ac275fL;
                long argKey = mixed >>> 8;
                int argSalt = (int) (mixed << 56 >>> 56);
                int[] flags = b4.b();
                com.intellij.b.e.b.k failure;
                try {
                    int action = i;
                    // b4.b() as shown returns null, so this branch is skipped.
                    if (flags != null) {
                        return (action & 1) != 0;
                    }
                    // A non-zero index returns false without acting, because action is reset to 0
                    // before its low bit is tested.
                    if (action != 0) {
                        action = 0;
                        return (action & 1) != 0;
                    }
                } catch (com.intellij.b.e.b.k e) {
                    try {
                        throw a(e);
                    } catch (com.intellij.b.e.b.k rethrown) {
                        failure = rethrown;
                        throw a(failure);
                    }
                }
                // Performs the label's action through reflection
                try {
                    Object target = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8621981814777701064L, key).get(this);
                    Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey, (byte) argSalt);
                    Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8622099887764416867L, key);
                    try {
                        method.invoke(target, args);
                        return true;
                    } catch (InvocationTargetException e) {
                        // Unwrapping rethrows the exception the invoked method itself threw, not
                        // the reflection wrapper.
                        throw e.getTargetException();
                    }
                } catch (com.intellij.b.e.b.k e) {
                    failure = e;
                }
                throw a(failure);
            } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
            }
        }

        private static com.intellij.b.e.b.k a(com.intellij.b.e.b.k exception) {
            return exception;
        }

        /**
         * At the call site T is inferred as RuntimeException, so the cast is unchecked and any
         * throwable, checked ones included, escapes without being wrapped or declared.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
