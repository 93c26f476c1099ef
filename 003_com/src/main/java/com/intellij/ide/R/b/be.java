/*
 * Builds an IntelliJ DialogWrapper whose title, center panel, footer row and button handling come
 * from methods and fields resolved at run time through ArgPacker by a numeric id plus a long key,
 * with most keys derived by XOR from literals. The constructor stores the list owner, the
 * ActionLock and a bS, disables cancel, then invokes a no-argument setup method. init() hands
 * updateOkButton on as a Boolean consumer and hides the cancel button, and createSouthPanel
 * rebuilds the button row around a control from createConsentControl and a bG footer. The OK,
 * cancel and control actions pass exit codes to reflective calls, and b(long, int) records or
 * rejects before closing. Literal text comes from decryptString, whose arrays the static
 * initializer fills.
 */
package com.intellij.ide.R.b;

import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.ide.R.b.b.b;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Overrides init, show, the OK and cancel handlers and the three panel factories; nearly every
 * body follows the same pattern of resolve, invoke, unwrap and rethrow.
 */
public class be
extends DialogWrapper {
    // Fields and the method b(long, int) are resolved reflectively by name through keyed lookups.
    private final com.intellij.ide.R.b.R.i k;
    /**
     * Holds the ActionLock given to the constructor; it is assigned once, before the reflective
     * setup call that ends the constructor.
     */
    private final ActionLock R;
    /**
     * Holds the bS given to the constructor; the single-key constructor supplies a new bA here.
     */
    private final bS b;
    // Strings are stored encrypted and decoded lazily on first use.
    private static final String[] encodedStrings;
    /**
     * Per-slot cache with the same 13 entries as encodedStrings; a null entry means that slot has
     * not been decoded yet.
     */
    private static final String[] decodedStrings;

    /**
     * Builds the bS argument as a new bA from an XOR-derived key and the same actionLock, then
     * passes a second XOR-derived key on, so one incoming key feeds both.
     */
    be(long key, com.intellij.ide.R.b.R.i listOwner, ActionLock actionLock) {
        this(listOwner, actionLock, new bA(key ^ 0x4600fa90f54bL, actionLock), key ^ 0x638f2479eabbL);
    }

    be(com.intellij.ide.R.b.R.i listOwner, ActionLock actionLock, bS consentPolicy, long key) {
        super(true);
        // Both keys are XOR-derived from the incoming key; for example a key of 1 turns
        // 0x55d25b4b99b7 into 0x55d25b4b99b6, so each call site gets its own value.
        long providerKey = key ^ 0x55d25b4b99b7L;
        long messageKey = key ^ 0x4bffedf5b06L;
        try {
            // A static method resolved by id and key receives providerKey and returns the object
            // whose boolean check picks the title text.
            Object[] args = ArgPacker.pack(providerKey);
            Method method = ArgPacker.resolveMethod(-185039527502891687L, key);
            Object provider;
            try {
                provider = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                // Unwrapping InvocationTargetException lets the outer catch see the exception the
                // target itself threw rather than the reflection wrapper; every invoke below
                // repeats this.
                throw ex.getTargetException();
            }
            Object[] checkArgs = ArgPacker.packEmpty();
            Method checkMethod = ArgPacker.resolveMethod(-110227501493209076L, key);
            boolean flag;
            try {
                // The cast unboxes the result, so a null return would throw NullPointerException
                // here.
                flag = (Boolean) checkMethod.invoke(provider, checkArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            String title;
            // The flag only picks which of two decoded strings goes to the same static message
            // method; both branches also pass messageKey and an empty Object[].
            if (flag) {
                Object[] messageArgs = ArgPacker.pack(messageKey,
                        be.decryptString(-1016447850 - -14114, 1016447850 - 1458, (int) key), new Object[0]);
                Method messageMethod = ArgPacker.resolveMethod(-180628565102222193L, key);
                try {
                    title = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } else {
                Object[] messageArgs = ArgPacker.pack(messageKey,
                        be.decryptString(-1016447850 - -14115, 1016447850 - 14471, (int) key), new Object[0]);
                Method messageMethod = ArgPacker.resolveMethod(-180628565102222193L, key);
                try {
                    title = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            this.setTitle(title);
            // The three fields are assigned before the reflective call on this below, so anything
            // that call reaches and reads through resolveField sees these values rather than null.
            this.k = listOwner;
            this.R = actionLock;
            this.b = consentPolicy;
            // Cancel is disabled before setup runs; init() later hides its button too.
            this.getCancelAction().setEnabled(false);
            Object[] initArgs = ArgPacker.packEmpty();
            // A no-argument instance method is invoked on this as the final step of construction.
            Method initMethod = ArgPacker.resolveMethod(-110277847683509900L, key);
            try {
                initMethod.invoke(this, initArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping, so
            // construction failures keep their original type.
            throw be.sneakyThrow(thrown);
        }
    }

    @Override
    protected void init() {
        try {
            long key = 94589928586929L;
            long listenerKey = key ^ 0x951fa2bab39L;
            // super.init() must come first because it builds the dialog's components and buttons,
            // which getButton below looks up.
            super.init();
            // An instance field is the receiver; it gets a static value, a derived key and
            // updateOkButton as a Consumer<Boolean>, which is the route by which Boolean values
            // reach that method.
            Object target = ArgPacker.resolveField(-4841368425111156380L, key).get(this);
            Object[] args = ArgPacker.pack(ArgPacker.resolveField(-4840129491553169256L, key).get(null), listenerKey,
                    (Consumer<Boolean>) this::updateOkButton);
            Method method = ArgPacker.resolveMethod(-4839568122565429362L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The button is hidden rather than removed; the cancel action itself stays disabled
            // from the constructor.
            this.getButton(this.getCancelAction()).setVisible(false);
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    @Override
    public void show() {
        try {
            long key = 56351312074302L;
            // One instance field and a derived key go to a static method, and that call finishes
            // before super.show() displays the dialog.
            Object[] args = ArgPacker.pack(ArgPacker.resolveField(6079050324295224356L, key).get(this), key ^ 0x15db1a2f82f4L);
            Method method = ArgPacker.resolveMethod(6078613147980937640L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            super.show();
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    /**
     * Public query: splits its XOR-mixed key into a high part and a low byte, passes both with a
     * static field to a method on an instance field, and returns the Boolean it yields; a null
     * result fails on unboxing.
     */
    public boolean b(long key) {
        try {
            long mixed = key ^ 0x1838366f5684L;
            // Worked split: if mixed were 0x1234, high is 0x12 and low is 0x34; shifting left 56
            // then right 56 unsigned keeps just the lowest 8 bits. The same split recurs below.
            long high = mixed >>> 8;
            int low = (int) (mixed << 56 >>> 56);
            Object target = ArgPacker.resolveField(-5863940676406797525L, key).get(this);
            // low is cast to byte, so values from 128 to 255 arrive negative; 0xC8 becomes -56.
            Object[] args = ArgPacker.pack(high, (byte) low, ArgPacker.resolveField(-5864953577689136425L, key).get(null));
            Method method = ArgPacker.resolveMethod(-5865142124363551582L, key);
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return (Boolean) result;
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    @Override
    @Nullable
    protected Border createContentPaneBorder() {
        // Returning null leaves the content pane without DialogWrapper's default border;
        // createSouthPanel sets createDefaultBorder on the button row instead.
        return null;
    }

    @Override
    public void doCancelAction() {
        try {
            long key = 46636076607869L;
            // Passes a derived key and 1, the value of DialogWrapper.CANCEL_EXIT_CODE;
            // super.doCancelAction is not called, so whether the dialog closes depends on the
            // invoked method. The arguments have the shape that b(long, int) takes.
            Object[] args = ArgPacker.pack(key ^ 0x37ed5087e89bL, 1);
            Method method = ArgPacker.resolveMethod(-6117332246634211534L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    @Override
    protected void doOKAction() {
        try {
            long key = 58972180154717L;
            // Same pattern with 0, the value of DialogWrapper.OK_EXIT_CODE; super.doOKAction is
            // not called, so closing is left to the invoked method.
            Object[] args = ArgPacker.pack(key ^ 0x28259999c8bbL, 0);
            Method method = ArgPacker.resolveMethod(-8414200252591147246L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    @NotNull
    @Override
    protected JPanel createSouthPanel(@NotNull List<? extends JButton> leftSideButtons, @NotNull List<? extends JButton> rightSideButtons, boolean addHelpToLeftSide) {
        try {
            long key = 71015381092388L;
            long controlKey = key ^ 0x721f7dd3010bL;
            long footerKey = key ^ 0x3ccd581cee49L;
            // The default panel is built first and reused as the container; its contents are
            // cleared and its border replaced further down.
            JPanel panel = super.createSouthPanel(leftSideButtons, rightSideButtons, addHelpToLeftSide);
            // The new row runs left to right: the control from the method invoked next, a 20-pixel
            // gap, then the right-side buttons in list order.
            JBBox box = JBBox.createHorizontalBox();
            Object[] controlArgs = ArgPacker.pack(controlKey);
            Method controlMethod = ArgPacker.resolveMethod(5351838096626752463L, key);
            JComponent control;
            try {
                // The method receives the derived controlKey and must return a JComponent, or the
                // cast throws ClassCastException.
                control = (JComponent) controlMethod.invoke(this, controlArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            box.add(control);
            box.add(Box.createHorizontalStrut(20));
            Object[] iteratorArgs = ArgPacker.packEmpty();
            Method iteratorMethod = ArgPacker.resolveMethod(5292323163300434068L, key);
            Iterator iterator;
            try {
                // The list is walked through reflectively resolved calls instead of a for-each
                // loop; the two per-step methods are resolved anew on each pass.
                iterator = (Iterator) iteratorMethod.invoke(rightSideButtons, iteratorArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            while (true) {
                Object[] hasNextArgs = ArgPacker.packEmpty();
                Method hasNextMethod = ArgPacker.resolveMethod(5292282634798935539L, key);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                if (!hasNext) {
                    break;
                }
                Object[] nextArgs = ArgPacker.packEmpty();
                Method nextMethod = ArgPacker.resolveMethod(5292179743533567565L, key);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Elements are cast to JButton; Swing removes a component from its old parent when
                // it is added to a new one, so these buttons leave the default layout as they join
                // the box.
                JButton button = (JButton) next;
                box.add(button);
            }
            // removeAll drops whatever super built, including any left-side buttons, and those are
            // not added back here.
            panel.removeAll();
            // The footer is a bG built from footerKey and an instance field cast to
            // com.intellij.ide.R.b.R.i; it and the box are added with layout constraints taken
            // from decoded strings.
            panel.add(new bG(footerKey,
                    (com.intellij.ide.R.b.R.i) ArgPacker.resolveField(5351709573070913521L, key).get(this)),
                    be.decryptString(1903136400 + 14580, -1903136400 - 24500, (int) key));
            panel.add(box, be.decryptString(1903136400 + 14581, -1903136400 - 16124, (int) key));
            // Because createContentPaneBorder returns null, the default border is applied to this
            // panel.
            panel.setBorder(this.createDefaultBorder());
            return panel;
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    @Nullable
    @Override
    protected JComponent createCenterPanel() {
        try {
            long key = 53739222442686L;
            long mixed = key ^ 0x5e23dba3fb0bL;
            // The mixed key is split into a high part and a low byte, followed by three instance
            // fields; the static method resolved next builds the panel, which is cast to JPanel.
            Object[] args = ArgPacker.pack(mixed >>> 8, (byte) (int) (mixed << 56 >>> 56),
                    ArgPacker.resolveField(-6854645800935287445L, key).get(this),
                    ArgPacker.resolveField(-6855283820512085852L, key).get(this),
                    ArgPacker.resolveField(-6856310179726385363L, key).get(this));
            Method method = ArgPacker.resolveMethod(-6856284792728660865L, key);
            try {
                return (JPanel) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    /**
     * Builds the control at the left of the button row in four reflective steps: get a G from an
     * instance field, give it an action supplier, wrap it into a b through a static call, then
     * give that b configureSession as a Runnable.
     */
    private JComponent createConsentControl(long key) {
        try {
            long mixed = key ^ 0x64a23681b355L;
            long high = mixed >>> 8;
            int low = (int) (mixed << 56 >>> 56);
            long actionKey = key ^ 0x4459b0fce3b9L;
            long controlKey = key ^ 0x7670d28ed6beL;
            long listenerKey = key ^ 0xad1232a0987L;
            Object owner = ArgPacker.resolveField(5426386338731654906L, key).get(this);
            Object[] binderArgs = ArgPacker.pack(high, (byte) low, ArgPacker.resolveField(5425413764648224386L, key).get(null));
            Method binderMethod = ArgPacker.resolveMethod(5425615761916791155L, key);
            Object binderResult;
            try {
                binderResult = binderMethod.invoke(owner, binderArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The binder method must return a G, or this cast throws ClassCastException.
            G binder = (G) binderResult;
            // The Supplier hands over a Runnable only when the receiver asks for one; asRunnable
            // binds it to runAction on this dialog.
            Object[] actionArgs = ArgPacker.pack(actionKey, ArgPacker.resolveField(5424898032543988981L, key).get(null),
                    (Supplier<Runnable>) this::asRunnable);
            Method actionMethod = ArgPacker.resolveMethod(5424980475864116806L, key);
            try {
                actionMethod.invoke(binder, actionArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The static wrap call takes the G and controlKey and must return a b, which is a
            // JComponent subtype because it is returned as one.
            Object[] controlArgs = ArgPacker.pack(binder, controlKey);
            Method controlMethod = ArgPacker.resolveMethod(5425063579375397826L, key);
            b control;
            try {
                control = (b) controlMethod.invoke(null, controlArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The method reference is passed as a Runnable, so configureSession runs whenever the
            // control invokes it.
            Object[] listenerArgs = ArgPacker.pack(listenerKey, (Runnable) this::configureSession);
            Method listenerMethod = ArgPacker.resolveMethod(5425128495034096632L, key);
            try {
                listenerMethod.invoke(control, listenerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return control;
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    /**
     * Ends the dialog with exitCode after a record or reject call, plus a finishing call; it
     * returns early, leaving the dialog open, when confirmation is refused.
     */
    private void b(long key, int exitCode) {
        try {
            // Four mixed keys are split up front into high parts and low bytes; confirmKey and
            // lockKey stay whole.
            long stateMixed = key ^ 0x4bacdb82bb9cL;
            long stateHigh = stateMixed >>> 8;
            int stateLow = (int) (stateMixed << 56 >>> 56);
            long confirmKey = key ^ 0x33d95cf39cd9L;
            long lockKey = key ^ 0x69691e1605c8L;
            long recordMixed = key ^ 0x12f3fd66be4L;
            long recordHigh = recordMixed >>> 8;
            int recordLow = (int) (recordMixed << 56 >>> 56);
            long rejectMixed = key ^ 0x6e5326f95214L;
            long rejectHigh = rejectMixed >>> 8;
            int rejectLow = (int) (rejectMixed << 56 >>> 56);
            long finishMixed = key ^ 0x39711cf898c0L;
            long finishHigh = finishMixed >>> 8;
            int finishLow = (int) (finishMixed << 56 >>> 56);
            // First query: a method on an instance field, called with the state key parts and a
            // static field, returns a Boolean; true skips confirmation and the lock check and goes
            // straight to recording.
            Object state = ArgPacker.resolveField(4865939909483099699L, key).get(this);
            Object[] decidedArgs = ArgPacker.pack(stateHigh, (byte) stateLow, ArgPacker.resolveField(4864780810840125391L, key).get(null));
            Method decidedMethod = ArgPacker.resolveMethod(4864599827654934970L, key);
            Object decided;
            try {
                decided = decidedMethod.invoke(state, decidedArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            boolean record;
            ActionLock lock = null;
            if ((Boolean) decided) {
                record = true;
            } else {
                // Otherwise a static confirmation call receives the ActionLock-typed field,
                // confirmKey and the dialog's root pane.
                Object[] confirmArgs = ArgPacker.pack(ArgPacker.resolveField(4865311227265883132L, key).get(this), confirmKey, this.getRootPane());
                Method confirmMethod = ArgPacker.resolveMethod(4864684415493959551L, key);
                boolean confirmed;
                try {
                    confirmed = (Boolean) confirmMethod.invoke(null, confirmArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // A false answer returns before the finishing call and close, so nothing is
                // recorded or rejected and the dialog stays open.
                if (!confirmed) {
                    return;
                }
                // lock is assigned only on this path; on the first path it stays null, but that
                // path sets record to true, so the reject branch only ever receives the value read
                // here.
                lock = (ActionLock) ArgPacker.resolveField(4865311227265883132L, key).get(this);
                Object[] lockArgs = ArgPacker.pack(lockKey);
                Method lockMethod = ArgPacker.resolveMethod(4865240692263445285L, key);
                try {
                    // The lock's Boolean answer decides between recording and rejecting.
                    record = (Boolean) lockMethod.invoke(lock, lockArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            if (record) {
                Object lockField = ArgPacker.resolveField(4865311227265883132L, key).get(this);
                // The same static field supplies the kind in both branches; the reject branch
                // casts it to com.intellij.ide.R.R.k.
                Object kind = ArgPacker.resolveField(4878666148770163263L, key).get(null);
                Object recordState = ArgPacker.resolveField(4865939909483099699L, key).get(this);
                // The entry comes from the same method as the first query, with the same key parts
                // but a different static field, and must be a com.intellij.ide.R.R.F for the cast
                // below.
                Object[] entryArgs = ArgPacker.pack(stateHigh, (byte) stateLow, ArgPacker.resolveField(4864816922913285316L, key).get(null));
                Method entryMethod = ArgPacker.resolveMethod(4864599827654934970L, key);
                Object entry;
                try {
                    entry = entryMethod.invoke(recordState, entryArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The argument order differs from the other calls: lock field, high part, kind,
                // low byte, then the entry.
                Object[] recordArgs = ArgPacker.pack(lockField, recordHigh, kind, (byte) recordLow, (com.intellij.ide.R.R.F) entry);
                Method recordMethod = ArgPacker.resolveMethod(4864472504873217278L, key);
                try {
                    recordMethod.invoke(null, recordArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } else {
                com.intellij.ide.R.R.k kind = (com.intellij.ide.R.R.k) ArgPacker.resolveField(4878666148770163263L, key).get(null);
                // The reject call takes the high part first and the low byte last, around the lock
                // and kind.
                Object[] rejectArgs = ArgPacker.pack(rejectHigh, lock, kind, (byte) rejectLow);
                Method rejectMethod = ArgPacker.resolveMethod(4864581551511068973L, key);
                try {
                    rejectMethod.invoke(null, rejectArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // The finishing call follows either branch and comes before close, so it runs on every
            // path that closes the dialog here.
            Object[] finishArgs = ArgPacker.pack(ArgPacker.resolveField(4865311227265883132L, key).get(this), finishHigh, (byte) finishLow);
            Method finishMethod = ArgPacker.resolveMethod(4865528893805087691L, key);
            try {
                finishMethod.invoke(null, finishArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // exitCode is passed through unchanged to DialogWrapper.close.
            this.close(exitCode);
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    /**
     * Runs when the control calls back: gets a target from a static call with the split key, reads
     * a static setting, computes a value from an instance field and valueKey, and applies the
     * setting and value to the target.
     */
    private void configureSession() {
        try {
            long key = 24427577051961L;
            long mixed = key ^ 0x31d38c2f9705L;
            long high = mixed >>> 8;
            int low = (int) (mixed << 56 >>> 56);
            long valueKey = key ^ 0x4a23a5ab8f7fL;
            long applyKey = key ^ 0x4b8e8ee8eabaL;
            Object[] targetArgs = ArgPacker.pack(high, (byte) low);
            Method targetMethod = ArgPacker.resolveMethod(-8457844073934193120L, key);
            Object target;
            try {
                target = targetMethod.invoke(null, targetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object setting = ArgPacker.resolveField(-8544583362501222176L, key).get(null);
            Object[] valueArgs = ArgPacker.pack(ArgPacker.resolveField(-8550012280552604436L, key).get(this), valueKey);
            Method valueMethod = ArgPacker.resolveMethod(-8549422373060544578L, key);
            Object value;
            try {
                value = valueMethod.invoke(null, valueArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The value is handed on untyped from the static call to the apply call, so its type
            // is settled between those two methods.
            Object[] applyArgs = ArgPacker.pack(setting, applyKey, value);
            Method applyMethod = ArgPacker.resolveMethod(-8549339822496215287L, key);
            try {
                applyMethod.invoke(target, applyArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    /**
     * Serves as the Supplier<Runnable> given in createConsentControl; it returns a Runnable bound
     * to this dialog that calls runAction.
     */
    private Runnable asRunnable() {
        return this::runAction;
    }

    private void runAction() {
        try {
            long key = 2661411479944L;
            // Passes a derived key and 0 to an instance method, the same argument shape that
            // doOKAction uses but with its own key.
            Object[] args = ArgPacker.pack(key ^ 0x1fecb63c206eL, 0);
            Method method = ArgPacker.resolveMethod(7201245609874464711L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    /**
     * Relabels the OK button: useDefault starts from the incoming value and, when that is false,
     * takes the lock's own check; true picks a decoded default label, while false asks a static
     * method for a label built from the lock.
     */
    private void updateOkButton(Boolean enabled) {
        try {
            long key = 25377236249166L;
            long lockKey = key ^ 0x63fa9970ae60L;
            long messageKey = key ^ 0x50645b6c4d52L;
            long mixed = key ^ 0x1d615a5ef7beL;
            long high = mixed >>> 8;
            int low = (int) (mixed << 56 >>> 56);
            // Unboxing enabled throws NullPointerException if the consumer is handed null.
            boolean useDefault = enabled;
            if (!useDefault) {
                // The lock is consulted only when enabled is false; for example false with a true
                // lock check still yields the default label.
                ActionLock lock = (ActionLock) ArgPacker.resolveField(-1716711093641826220L, key).get(this);
                Object[] lockArgs = ArgPacker.pack(lockKey);
                Method lockMethod = ArgPacker.resolveMethod(-1716781637057525619L, key);
                try {
                    useDefault = (Boolean) lockMethod.invoke(lock, lockArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            String text;
            if (useDefault) {
                Object[] args = ArgPacker.pack(messageKey,
                        be.decryptString(1725536550 - 13118, -1725536550 - -23866, (int) key), new Object[0]);
                Method method = ArgPacker.resolveMethod(-1501365959511231781L, key);
                try {
                    text = (String) method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } else {
                // The field is read again here rather than reused, since the earlier local exists
                // only inside the block above.
                ActionLock lock = (ActionLock) ArgPacker.resolveField(-1716711093641826220L, key).get(this);
                Object[] args = ArgPacker.pack(lock, high, (byte) low);
                Method method = ArgPacker.resolveMethod(-1716801844830630584L, key);
                try {
                    text = (String) method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // setOKButtonText renames the OK action, so the button shows the text from whichever
            // branch ran.
            this.setOKButtonText(text);
        } catch (Throwable thrown) {
            throw be.sneakyThrow(thrown);
        }
    }

    /**
     * Decodes one entry lazily and caches it: the slot comes from index and key, the first char's
     * low byte picks a seed from a fixed table, and salt with key yields two rolling 8-bit keys
     * for even and odd positions.
     */
    private static String decryptString(int index, int salt, int key) {
        // The masked result must fall between 0 and 12, the size of both arrays, or the array
        // access throws ArrayIndexOutOfBoundsException.
        int slot = (index ^ key ^ 0xFFFF8FA2) & 0xFFFF;
        if (decodedStrings[slot] == null) {
            // toCharArray returns a copy, so decoding in place leaves encodedStrings untouched.
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            // The switch lists low-byte values 0 to 254; 255 falls to the default case.
            switch (chars[0] & 0xFF) {
                case 0: { seed = 222; break; }
                case 1: { seed = 144; break; }
                case 2: { seed = 108; break; }
                case 3: { seed = 124; break; }
                case 4: { seed = 153; break; }
                case 5: { seed = 152; break; }
                case 6: { seed = 72; break; }
                case 7: { seed = 146; break; }
                case 8: { seed = 109; break; }
                case 9: { seed = 106; break; }
                case 10: { seed = 240; break; }
                case 11: { seed = 147; break; }
                case 12: { seed = 35; break; }
                case 13: { seed = 44; break; }
                case 14: { seed = 8; break; }
                case 15: { seed = 200; break; }
                case 16: { seed = 170; break; }
                case 17: { seed = 62; break; }
                case 18: { seed = 249; break; }
                case 19: { seed = 42; break; }
                case 20: { seed = 90; break; }
                case 21: { seed = 25; break; }
                case 22: { seed = 60; break; }
                case 23: { seed = 102; break; }
                case 24: { seed = 13; break; }
                case 25: { seed = 56; break; }
                case 26: { seed = 171; break; }
                case 27: { seed = 131; break; }
                case 28: { seed = 139; break; }
                case 29: { seed = 89; break; }
                case 30: { seed = 48; break; }
                case 31: { seed = 105; break; }
                case 32: { seed = 178; break; }
                case 33: { seed = 94; break; }
                case 34: { seed = 26; break; }
                case 35: { seed = 92; break; }
                case 36: { seed = 193; break; }
                case 37: { seed = 231; break; }
                case 38: { seed = 43; break; }
                case 39: { seed = 69; break; }
                case 40: { seed = 227; break; }
                case 41: { seed = 17; break; }
                case 42: { seed = 52; break; }
                case 43: { seed = 118; break; }
                case 44: { seed = 113; break; }
                case 45: { seed = 120; break; }
                case 46: { seed = 107; break; }
                case 47: { seed = 110; break; }
                case 48: { seed = 5; break; }
                case 49: { seed = 64; break; }
                case 50: { seed = 130; break; }
                case 51: { seed = 236; break; }
                case 52: { seed = 95; break; }
                case 53: { seed = 121; break; }
                case 54: { seed = 27; break; }
                case 55: { seed = 211; break; }
                case 56: { seed = 242; break; }
                case 57: { seed = 63; break; }
                case 58: { seed = 47; break; }
                case 59: { seed = 142; break; }
                case 60: { seed = 158; break; }
                case 61: { seed = 54; break; }
                case 62: { seed = 180; break; }
                case 63: { seed = 117; break; }
                case 64: { seed = 85; break; }
                case 65: { seed = 207; break; }
                case 66: { seed = 32; break; }
                case 67: { seed = 125; break; }
                case 68: { seed = 218; break; }
                case 69: { seed = 176; break; }
                case 70: { seed = 100; break; }
                case 71: { seed = 116; break; }
                case 72: { seed = 143; break; }
                case 73: { seed = 140; break; }
                case 74: { seed = 194; break; }
                case 75: { seed = 70; break; }
                case 76: { seed = 82; break; }
                case 77: { seed = 50; break; }
                case 78: { seed = 192; break; }
                case 79: { seed = 83; break; }
                case 80: { seed = 58; break; }
                case 81: { seed = 185; break; }
                case 82: { seed = 45; break; }
                case 83: { seed = 6; break; }
                case 84: { seed = 74; break; }
                case 85: { seed = 195; break; }
                case 86: { seed = 68; break; }
                case 87: { seed = 12; break; }
                case 88: { seed = 137; break; }
                case 89: { seed = 112; break; }
                case 90: { seed = 165; break; }
                case 91: { seed = 128; break; }
                case 92: { seed = 246; break; }
                case 93: { seed = 197; break; }
                case 94: { seed = 61; break; }
                case 95: { seed = 234; break; }
                case 96: { seed = 245; break; }
                case 97: { seed = 151; break; }
                case 98: { seed = 235; break; }
                case 99: { seed = 161; break; }
                case 100: { seed = 37; break; }
                case 101: { seed = 41; break; }
                case 102: { seed = 76; break; }
                case 103: { seed = 208; break; }
                case 104: { seed = 14; break; }
                case 105: { seed = 203; break; }
                case 106: { seed = 172; break; }
                case 107: { seed = 237; break; }
                case 108: { seed = 177; break; }
                case 109: { seed = 226; break; }
                case 110: { seed = 157; break; }
                case 111: { seed = 213; break; }
                case 112: { seed = 30; break; }
                case 113: { seed = 183; break; }
                case 114: { seed = 162; break; }
                case 115: { seed = 135; break; }
                case 116: { seed = 31; break; }
                case 117: { seed = 229; break; }
                case 118: { seed = 66; break; }
                case 119: { seed = 80; break; }
                case 120: { seed = 155; break; }
                case 121: { seed = 233; break; }
                case 122: { seed = 99; break; }
                case 123: { seed = 204; break; }
                case 124: { seed = 132; break; }
                case 125: { seed = 224; break; }
                case 126: { seed = 9; break; }
                case 127: { seed = 202; break; }
                case 128: { seed = 247; break; }
                case 129: { seed = 7; break; }
                case 130: { seed = 81; break; }
                case 131: { seed = 212; break; }
                case 132: { seed = 1; break; }
                case 133: { seed = 201; break; }
                case 134: { seed = 67; break; }
                case 135: { seed = 115; break; }
                case 136: { seed = 214; break; }
                case 137: { seed = 23; break; }
                case 138: { seed = 210; break; }
                case 139: { seed = 96; break; }
                case 140: { seed = 122; break; }
                case 141: { seed = 97; break; }
                case 142: { seed = 223; break; }
                case 143: { seed = 73; break; }
                case 144: { seed = 86; break; }
                case 145: { seed = 114; break; }
                case 146: { seed = 129; break; }
                case 147: { seed = 198; break; }
                case 148: { seed = 29; break; }
                case 149: { seed = 215; break; }
                case 150: { seed = 167; break; }
                case 151: { seed = 11; break; }
                case 152: { seed = 65; break; }
                case 153: { seed = 190; break; }
                case 154: { seed = 179; break; }
                case 155: { seed = 18; break; }
                case 156: { seed = 2; break; }
                case 157: { seed = 230; break; }
                case 158: { seed = 173; break; }
                case 159: { seed = 191; break; }
                case 160: { seed = 59; break; }
                case 161: { seed = 119; break; }
                case 162: { seed = 20; break; }
                case 163: { seed = 186; break; }
                case 164: { seed = 0; break; }
                case 165: { seed = 53; break; }
                case 166: { seed = 182; break; }
                case 167: { seed = 28; break; }
                case 168: { seed = 239; break; }
                case 169: { seed = 19; break; }
                case 170: { seed = 15; break; }
                case 171: { seed = 156; break; }
                case 172: { seed = 24; break; }
                case 173: { seed = 252; break; }
                case 174: { seed = 79; break; }
                case 175: { seed = 34; break; }
                case 176: { seed = 3; break; }
                case 177: { seed = 175; break; }
                case 178: { seed = 232; break; }
                case 179: { seed = 251; break; }
                case 180: { seed = 255; break; }
                case 181: { seed = 103; break; }
                case 182: { seed = 219; break; }
                case 183: { seed = 238; break; }
                case 184: { seed = 168; break; }
                case 185: { seed = 71; break; }
                case 186: { seed = 243; break; }
                case 187: { seed = 133; break; }
                case 188: { seed = 84; break; }
                case 189: { seed = 154; break; }
                case 190: { seed = 87; break; }
                case 191: { seed = 93; break; }
                case 192: { seed = 254; break; }
                case 193: { seed = 51; break; }
                case 194: { seed = 189; break; }
                case 195: { seed = 169; break; }
                case 196: { seed = 196; break; }
                case 197: { seed = 98; break; }
                case 198: { seed = 160; break; }
                case 199: { seed = 77; break; }
                case 200: { seed = 221; break; }
                case 201: { seed = 188; break; }
                case 202: { seed = 40; break; }
                case 203: { seed = 22; break; }
                case 204: { seed = 126; break; }
                case 205: { seed = 225; break; }
                case 206: { seed = 206; break; }
                case 207: { seed = 149; break; }
                case 208: { seed = 241; break; }
                case 209: { seed = 184; break; }
                case 210: { seed = 209; break; }
                case 211: { seed = 164; break; }
                case 212: { seed = 253; break; }
                case 213: { seed = 205; break; }
                case 214: { seed = 46; break; }
                case 215: { seed = 55; break; }
                case 216: { seed = 181; break; }
                case 217: { seed = 10; break; }
                case 218: { seed = 148; break; }
                case 219: { seed = 123; break; }
                case 220: { seed = 244; break; }
                case 221: { seed = 138; break; }
                case 222: { seed = 163; break; }
                case 223: { seed = 78; break; }
                case 224: { seed = 57; break; }
                case 225: { seed = 248; break; }
                case 226: { seed = 21; break; }
                case 227: { seed = 216; break; }
                case 228: { seed = 39; break; }
                case 229: { seed = 88; break; }
                case 230: { seed = 91; break; }
                case 231: { seed = 33; break; }
                case 232: { seed = 75; break; }
                case 233: { seed = 250; break; }
                case 234: { seed = 150; break; }
                case 235: { seed = 220; break; }
                case 236: { seed = 49; break; }
                case 237: { seed = 166; break; }
                case 238: { seed = 174; break; }
                case 239: { seed = 127; break; }
                case 240: { seed = 101; break; }
                case 241: { seed = 159; break; }
                case 242: { seed = 217; break; }
                case 243: { seed = 4; break; }
                case 244: { seed = 141; break; }
                case 245: { seed = 111; break; }
                case 246: { seed = 228; break; }
                case 247: { seed = 145; break; }
                case 248: { seed = 136; break; }
                case 249: { seed = 104; break; }
                case 250: { seed = 38; break; }
                case 251: { seed = 16; break; }
                case 252: { seed = 187; break; }
                case 253: { seed = 199; break; }
                case 254: { seed = 134; break; }
                default: { seed = 36; break; }
            }
            // The even key uses the low byte of salt ^ key and the odd key the next byte, each
            // minus the seed modulo 256; a low byte of 16 with seed 36 gives 16 - 36 = -20,
            // corrected to 236.
            int mask = salt ^ key;
            int evenKey = (mask & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mask & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; ++pos) {
                char ch = chars[pos];
                if (pos % 2 == 0) {
                    chars[pos] = (char) (ch ^ evenKey);
                    // After each char, that parity's key is rotated right by 3 within 8 bits and
                    // XORed with the char just decoded, so later chars of that parity depend on
                    // earlier ones; a key of 1 rotates to 32 before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
                }
            }
            // Interning lets equal decoded strings share one instance, and the cache write makes
            // later calls for this slot return at once.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    /**
     * The unchecked cast to T lets checked exceptions leave methods that do not declare them. It
     * never returns normally, and the RuntimeException return type lets callers write throw
     * sneakyThrow(x) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Fills encodedStrings from two data segments; each segment is read as chunks, the first
        // sized by the starting chunkLength and each later one by the char just after the previous
        // chunk, and each chunk's XOR-transformed text is stored in order.
        String[] strings = new String[13];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // '!' is char 33, the length used for the first chunk of the first segment.
        char chunkLength = '!';
        int offset = -1;
        outer:
        while (true) {
            // The first segment uses base 60; once it is used up the loop switches to base 57 for
            // the second.
            int xorBase = 60;
            offset++;
            String chunk = data.substring(offset, Math.min(offset + chunkLength, data.length()));
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int pos = 0;
                int end = chars.length;
                int base = xorBase;
                // A one-char chunk goes straight to the XOR step, while longer chunks first pass
                // the end check; either way each char is XORed once before the string is stored.
                int decoding = chars.length == 1 ? 0 : 1;
                while (true) {
                    if (decoding != 0) {
                        if (end <= pos) {
                            String decoded = new String(chars).intern();
                            // stage -1 marks the first segment and 0 the second; finishing the
                            // second segment's last chunk publishes the arrays and ends the loop.
                            switch (currentStage) {
                                case 0: {
                                    strings[count++] = decoded;
                                    // offset moves past the chunk, the char there gives the next
                                    // chunk's length, and the next offset++ steps over that length
                                    // char.
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    // decodedStrings gets the same 13 entries, which is why
                                    // decryptString slots must stay between 0 and 12.
                                    encodedStrings = strings;
                                    decodedStrings = new String[13];
                                    break outer;
                                }
                                default: {
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue outer;
                                    }
                                    // The first segment is used up here: the loop loads the second
                                    // segment with a starting chunk length of 16 and offset reset,
                                    // then falls through to load its first chunk with base 57.
                                    data = "";
                                    dataLength = "".length();
                                    chunkLength = '\u0010';
                                    offset = -1;
                                    break;
                                }
                            }
                            xorBase = 57;
                            offset++;
                            chunk = data.substring(offset, Math.min(offset + chunkLength, data.length()));
                            stage = 0;
                            break;
                        }
                        decoding = 0;
                        continue;
                    }
                    int xorValue = base;
                    int target = pos;
                    while (true) {
                        char ch = chars[target];
                        int mix;
                        // The mask cycles with period 7 by position, and positions 5 and 6 both
                        // use 77; base 60 at position 0 gives 60 ^ 65 = 125, position 1 gives 60 ^
                        // 13 = 49, and base 57 at position 0 gives 57 ^ 65 = 120.
                        switch (pos % 7) {
                            case 0: {
                                mix = 65;
                                break;
                            }
                            case 1: {
                                mix = 13;
                                break;
                            }
                            case 2: {
                                mix = 33;
                                break;
                            }
                            case 3: {
                                mix = 97;
                                break;
                            }
                            case 4: {
                                mix = 36;
                                break;
                            }
                            case 5: {
                                mix = 77;
                                break;
                            }
                            default: {
                                mix = 77;
                            }
                        }
                        chars[target] = (char) (ch ^ (xorValue ^ mix));
                        ++pos;
                        // Both segments use a non-zero base, so the loop stops after one char and
                        // control returns to the end-of-chunk check; the statements after this
                        // test are not reached for 60 or 57.
                        if (base != 0) {
                            decoding = 1;
                            break;
                        }
                        xorValue = base;
                        target = base;
                    }
                }
            }
        }
    }
}
