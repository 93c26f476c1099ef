/*
 * Builds and runs a modal IDE dialog with a ProxyFormPanel in the center, a link to the IDE's HTTP
 * proxy settings and a gray status label below it, and a visible OK button only. Most steps call
 * fields and methods that ArgPacker resolves from numeric ids and a long key. Each method derives
 * its own sub-keys from that key by XOR with a constant, sometimes splitting one into a high part
 * and a low byte. The constructor must run first, because init() builds the panels the other
 * methods use. doOKAction validates, calls into the shared ActionLock and then releases it.
 */
package com.intellij.ide.R.pluginlist;

import com.intellij.ide.coroutines.Item;
import com.intellij.ide.R.R.StatisticsEventLogger;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two pieces of state are shared across the methods: the ActionLock and the status label. The
 * methods that take a long key (showWindow, setBusy, setMessage) are the host side that callers
 * drive. The overrides without a key parameter are called by the base class, and each uses a fixed
 * key literal instead.
 */
final class ProxyPromptDialog extends DialogWrapper implements DialogCallbackHost {
    /**
     * Built once in the constructor. It is returned as the center panel and is disposed together
     * with the dialog.
     */
    private final ProxyFormPanel formPanel;
    /**
     * One ActionLock object is handed to the form panel, passed to the reflected calls in
     * doOKAction and released in that method's finally block, so all of them act on the same lock.
     */
    private final ActionLock callback;
    /**
     * Created before init() so the south row built during init() can add it. setMessage is the
     * only shown writer of its text.
     */
    private final JLabel messageLabel;
    private boolean busy;
    private boolean opened;

    /**
     * The incoming key is the root of every sub-key used here. The superclass call passes no
     * project, lets this dialog parent other windows, and makes it modal to the whole IDE.
     */
    ProxyPromptDialog(long key, ActionLock callback) {
        super(null, true, DialogWrapper.IdeModalityType.IDE);
        try {
            // Each sub-key is the key XORed with its own constant, so one incoming key yields
            // separate values for the form panel, the OK text and the fallback OK text.
            long panelKey = key ^ 0x506f4a6c7731L;
            // The panel key travels in two parts: the bits above the low byte here, and the low
            // byte alone on the next line. For example, 0x1234 splits into 0x12 and 0x34.
            long panelKeyHigh = panelKey >>> 8;
            // Shifting left by 56 and then unsigned right by 56 keeps only bits 0 to 7, giving 0
            // to 255. The later cast to byte turns values above 127 negative, so 200 (0xC8)
            // arrives as -56, and the receiver must mask it to get 200 back.
            int panelKeyLow = (int) (panelKey << 56 >>> 56);
            long textKey = key ^ 0x576321e34b09L;
            long fallbackTextKey = key ^ 0x60fc48965c23L;
            // Fields and methods are reached through ids that ArgPacker resolves with the key.
            ArgPacker.resolveField(-1168447836095283389L, key).setBoolean(this, true);
            // Starting values for two resolved boolean fields of this dialog are written before
            // the label, panel or buttons exist, so the reads further down see them.
            ArgPacker.resolveField(-1167771387333635578L, key).setBoolean(this, false);
            // The label starts empty and is given a gray foreground once, and every later
            // setMessage text is shown in that color.
            messageLabel = new JLabel();
            messageLabel.setForeground(JBColor.GRAY);
            this.callback = callback;
            // The form panel receives the shared callback, this dialog as its host, and the split
            // panel key.
            formPanel = new ProxyFormPanel(callback, panelKeyHigh, this, (byte) panelKeyLow);
            // The customLine arguments are top, left, bottom, right = 0, 0, 1, 0, so only a
            // one-pixel line along the bottom edge is drawn. It separates the form from the button
            // row, because the content pane itself gets no border.
            formPanel.setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));

            // The OK label comes from one of two reflected static calls chosen by a resolved flag.
            // Both return the text as a String.
            String okButtonText;
            // This branch formats a decoded string-table entry, using the text sub-key and an
            // empty argument array.
            if (ArgPacker.resolveField(-1168447836095283389L, key).getBoolean(this)) {
                Object[] args = ArgPacker.pack(textKey,
                        decodeString(475390890 + 25363, -475390890 - 17725, (int) key), new Object[0]);
                // The method is resolved only after its arguments are packed, and static
                // invocation passes null as the target.
                Method method = ArgPacker.resolveMethod(-1337264961822968704L, key);
                okButtonText = (String) method.invoke(null, args);
            } else {
                // This branch passes a value read from a field of this dialog together with the
                // fallback sub-key.
                Object[] args = ArgPacker.pack(ArgPacker.resolveField(-1167622431759627940L, key).get(this),
                        fallbackTextKey);
                Method method = ArgPacker.resolveMethod(-1168092269692978023L, key);
                okButtonText = (String) method.invoke(null, args);
            }
            // Set before init() so the OK button is created already carrying this label.
            setOKButtonText(okButtonText);
            // The cancel action is disabled here. Its button can only be hidden after init()
            // creates it.
            getCancelAction().setEnabled(false);
            // init() builds the center and south panels through the overrides below, so formPanel
            // and messageLabel must already be assigned when it runs.
            init();
            // The cancel button is hidden rather than removed, and the action stays registered.
            // The listener the base class uses for cancelling comes from createCancelAction.
            getButton(getCancelAction()).setVisible(false);
            // Registering the panel under the dialog's disposable disposes it when the dialog is
            // disposed, so no separate cleanup call is needed.
            Disposer.register(getDisposable(), formPanel);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the link for the south row. Its text is a string-table entry passed through a
     * reflected static formatter with an empty argument array, and activating the link runs
     * openProxySettings.
     */
    private JComponent createLinkComponent(long key) {
        try {
            // The link's text sub-key is the key passed in from createSouthAdditionalPanel, XORed
            // once more with its own constant.
            Object[] args = ArgPacker.pack(key ^ 0x5a5742d70f20L,
                    decodeString(2137096350 + (char) -32265, 2137096350 + (char) -3171, (int) key), new Object[0]);
            Method method = ArgPacker.resolveMethod(-6244212646879203159L, key);
            String label = (String) method.invoke(null, args);
            // The method reference binds to this dialog, so the link always opens settings
            // relative to this dialog's content panel.
            ActionLink proxyConfigLink = new ActionLink(label, this::openProxySettings);
            return proxyConfigLink;
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delegates to a reflected instance method on an object read from a field of this dialog. It
     * passes the item with the sub-key split into its high part and low byte. A result of any
     * other type fails the cast with ClassCastException.
     */
    ConfigurableItem createConfigurableItem(Item item, long key) {
        try {
            // Split in the same way as the panel key: the high part holds bits 8 and up, and the
            // low byte is cast to byte when it is packed.
            long itemKey = key ^ 0x34c2821e6064L;
            long itemKeyHigh = itemKey >>> 8;
            int itemKeyLow = (int) (itemKey << 56 >>> 56);
            // The target is read fresh on every call, so whatever the field holds at that moment
            // receives the call.
            Object target = ArgPacker.resolveField(-7930286660825249483L, key).get(this);
            Object[] args = ArgPacker.pack(itemKeyHigh, (byte) itemKeyLow, item);
            Method method = ArgPacker.resolveMethod(-7939894715923971035L, key);
            return (ConfigurableItem) method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks a reflected method on a field-held object for the component to focus. A null answer
     * falls back to the base class choice.
     */
    @Override
    public @Nullable
    JComponent getPreferredFocusedComponent() {
        try {
            // The base class calls this method with no key, so a fixed key literal seeds the
            // resolution and the focus sub-key.
            long key = 69806624571912L;
            long focusKey = key ^ 0x7704f8331002L;
            Object target = ArgPacker.resolveField(-9090877335666419438L, key).get(this);
            Object[] args = ArgPacker.pack(focusKey);
            Method method = ArgPacker.resolveMethod(-9085740289819805076L, key);
            JComponent host = (JComponent) method.invoke(target, args);
            // Only null triggers the fallback. Any other returned component is focused as it is.
            return host != null ? host : super.getPreferredFocusedComponent();
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * init() calls this method, and it returns the same panel instance built in the constructor.
     */
    @Override
    protected JComponent createCenterPanel() {
        return formPanel;
    }

    /**
     * No border around the content pane. The spacing comes from the form panel's bottom line and
     * the south panel's own border.
     */
    @Override
    protected @Nullable
    Border createContentPaneBorder() {
        return null;
    }

    /**
     * Because the content pane has no border, the default dialog border is put back on the button
     * row alone.
     */
    @Override
    protected JComponent createSouthPanel() {
        JComponent southPanel = super.createSouthPanel();
        southPanel.setBorder(createDefaultBorder());
        return southPanel;
    }

    /**
     * The base default actions are built first, and then the base class's automatic window
     * adjustment is turned off.
     */
    @Override
    protected void createDefaultActions() {
        super.createDefaultActions();
        setAutoAdjustable(false);
    }

    /**
     * Replaces the base class's cancel listener with onRetryClicked, so that route runs a
     * reflected method on this dialog.
     */
    @Override
    protected @NotNull ActionListener createCancelAction() {
        return this::onRetryClicked;
    }

    /**
     * Window-closing events are sent to a reflected no-arg method on this dialog and return early.
     * Every other event, including other window events and null, goes to the base handler.
     */
    @Override
    public void doCancelAction(AWTEvent event) {
        try {
            long key = 107286824488352L;
            // instanceof is false for null, so a null event skips this block and reaches
            // super.doCancelAction.
            if (event instanceof WindowEvent) {
                if (event.getID() == WindowEvent.WINDOW_CLOSING) {
                    // packEmpty supplies the argument array for a method with no parameters.
                    Object[] args = ArgPacker.packEmpty();
                    Method method = ArgPacker.resolveMethod(1027121881022364016L, key);
                    method.invoke(this, args);
                    return;
                }
            }

            super.doCancelAction(event);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The no-arg cancel always delegates to a reflected no-arg method on this dialog, and the base
     * no-arg cancel is not called from here.
     */
    @Override
    public void doCancelAction() {
        try {
            long key = 136732415551917L;
            Object[] args = ArgPacker.packEmpty();
            Method method = ArgPacker.resolveMethod(-1563861636924531331L, key);
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The OK path runs in this order: validate, get a logger, call one of two static methods with
     * the callback, apply, log, and close as OK. Once validation passes, the finally block
     * releases the callback whether or not those steps throw.
     */
    @Override
    protected void doOKAction() {
        try {
            long key = 33497841575636L;
            // Every sub-key here comes from one fixed literal, because the base class calls this
            // method without a key.
            long validationKey = key ^ 0x7cfef13b641L;
            long loggerKey = key ^ 0x3993a3d0bae8L;
            long loggerKeyHigh = loggerKey >>> 8;
            int loggerKeyLow = (int) (loggerKey << 56 >>> 56);
            long primaryKey = key ^ 0x2df73648cd6L;
            long primaryKeyHigh = primaryKey >>> 8;
            int primaryKeyLow = (int) (primaryKey << 56 >>> 56);
            long secondaryKey = key ^ 0x6da36a4bb526L;
            long secondaryKeyHigh = secondaryKey >>> 8;
            int secondaryKeyLow = (int) (secondaryKey << 56 >>> 56);
            long applyKey = key ^ 0x2f23a3121464L;
            long logKey = key ^ 0x247b9a01a4baL;
            long releaseKey = key ^ 0x764eccc23bc4L;

            // When the resolved flag is already true, validation is skipped.
            boolean valid = ArgPacker.resolveField(-6554469710213401214L, key).getBoolean(this);
            if (!valid) {
                // Otherwise a static check of the content pane decides whether to go on. A false
                // result returns before the try block, so the release in finally does not run on
                // that path.
                Object[] args = ArgPacker.pack(validationKey, getContentPane());
                Method method = ArgPacker.resolveMethod(-6554036408698624893L, key);
                // The result is unboxed from Boolean, so a null return throws NullPointerException
                // here.
                valid = (Boolean) method.invoke(null, args);
                if (!valid) {
                    return;
                }
            }

            try {
                Object[] loggerArgs = ArgPacker.pack(loggerKeyHigh, (byte) loggerKeyLow);
                Method loggerMethod = ArgPacker.resolveMethod(-6380831149262023731L, key);
                // The logger is obtained before the calls on the callback and is used only after
                // the apply step succeeds.
                StatisticsEventLogger logger = (StatisticsEventLogger) loggerMethod.invoke(null, loggerArgs);

                // The flag is read again rather than reused from the validation step, so a change
                // made by the validation call is seen here.
                if (ArgPacker.resolveField(-6554469710213401214L, key).getBoolean(this)) {
                    // The first static method gets the callback, the split primary key, a static
                    // field's value and a trailing null, in that order.
                    Object[] args = ArgPacker.pack(callback, primaryKeyHigh,
                            ArgPacker.resolveField(-6591437020737188595L, key).get(null), (byte) primaryKeyLow, null);
                    Method method = ArgPacker.resolveMethod(-6579741428703982644L, key);
                    method.invoke(null, args);
                } else {
                    // The second static method gets the same kinds of values in a different order,
                    // with no trailing null.
                    Object[] args = ArgPacker.pack(secondaryKeyHigh, callback,
                            ArgPacker.resolveField(-6591437020737188595L, key).get(null), (byte) secondaryKeyLow);
                    Method method = ArgPacker.resolveMethod(-6579630593350400481L, key);
                    method.invoke(null, args);
                }

                // The apply step always follows the branch above, and it receives the callback
                // with its own sub-key.
                Object[] applyArgs = ArgPacker.pack(applyKey, callback);
                Method applyMethod = ArgPacker.resolveMethod(-6553963425243699053L, key);
                applyMethod.invoke(null, applyArgs);

                // The log call is made on the logger instance, so it runs only if both earlier
                // steps returned normally.
                Object[] logArgs = ArgPacker.pack(logKey);
                Method logMethod = ArgPacker.resolveMethod(-6380636869564582245L, key);
                logMethod.invoke(logger, logArgs);

                // The base OK action closes the dialog with the OK exit code. It is reached only
                // when every step above succeeded, so a throw leaves the dialog open.
                super.doOKAction();
            } finally {
                // The finally block runs on success and on any exception from the try. The
                // exception still propagates after the release.
                ActionLock lock = callback;
                // The released value is the negation of the flag read at release time. A true flag
                // sends false, and a false flag sends true.
                boolean released = !ArgPacker.resolveField(-6554469710213401214L, key).getBoolean(this);
                Object[] args = ArgPacker.pack(released, releaseKey);
                Method method = ArgPacker.resolveMethod(-6536169668965068296L, key);
                method.invoke(lock, args);
            }
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hides the splash for this dialog's window first, then makes a reflected static call with a
     * field value of this dialog, and finally calls show().
     */
    @Override
    public void showWindow(long key) {
        try {
            // The show sub-key comes from the caller's key, which differs from the methods that
            // use a fixed literal.
            long showKey = key ^ 0x25b0c6f21078L;
            // This runs before show(), so the splash is hidden before the dialog appears.
            SplashManagerKt.hideSplashBeforeShow(getWindow());
            Object[] args = ArgPacker.pack(showKey,
                    ArgPacker.resolveField(1374049564638606726L, key).get(this));
            Method method = ArgPacker.resolveMethod(1382171415265917649L, key);
            method.invoke(null, args);
            // If the reflected call throws, show() is not reached and the dialog stays hidden.
            show();
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the busy state in two resolved flags and then refreshes the OK label.
     */
    @Override
    public void setBusy(long key, boolean state) {
        try {
            long textKey = key ^ 0x1c0e292cc257L;
            long textKeyHigh = textKey >>> 8;
            int textKeyLow = (int) (textKey << 56 >>> 56);
            // The first flag follows the state both ways.
            ArgPacker.resolveField(5745104227905494833L, key).setBoolean(this, state);
            // The second flag is only ever set to true here. After any call with false, it stays
            // true as far as this method is concerned.
            if (!state) {
                ArgPacker.resolveField(5744725214190416500L, key).setBoolean(this, true);
            }
            // The text key is passed as a high part and a byte, and updateOkButtonText joins them
            // back together.
            updateOkButtonText(textKeyHigh, (byte) textKeyLow);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null message becomes an empty string, which clears the label. The key does not affect the
     * shown text.
     */
    @Override
    public void setMessage(@Nullable long key, @Nullable String message) {
        messageLabel.setText(message == null ? "" : message);
    }

    /**
     * Looks up the button the base class created for the OK action. Before init() there is no
     * button to return.
     */
    @Override
    public JButton getOkButton() {
        return getButton(getOKAction());
    }

    /**
     * Laid out left to right by FlowLayout: the settings link, a fixed 20-pixel gap, then the
     * status label.
     */
    @NotNull
    protected JPanel createSouthAdditionalPanel() {
        // The base class calls this without a key, so the link's key is derived from a fixed
        // literal.
        long key = 81405857452375L;
        long linkKey = key ^ 0x572e47aaf96bL;
        JPanel southPanel = new JPanel(new FlowLayout());
        southPanel.add(createLinkComponent(linkKey));
        southPanel.add(Box.createHorizontalStrut(20));
        southPanel.add(messageLabel);
        return southPanel;
    }

    /**
     * Chooses the OK label from the current flag values. When the outer flag is set, an inner flag
     * picks between two table entries; otherwise a field value is formatted with the fallback key.
     */
    private void updateOkButtonText(long keyHigh, byte keyLow) {
        try {
            // Joins the high part and the low byte. For keyHigh 0x12 and keyLow -56 (0xC8), (long)
            // -56 << 56 >>> 56 is 0xC8, so the key is 0x12C8. Without that mask, sign extension
            // would set every bit above the low byte.
            long key = keyHigh << 8 | (long) keyLow << 56 >>> 56;
            long textKey = key ^ 0x28540bde292cL;
            long fallbackTextKey = key ^ 0x1fcb62ab3e06L;
            String label;

            if (ArgPacker.resolveField(-8219727012239368858L, key).getBoolean(this)) {
                String textId;
                // Two index arguments that differ by one select the two entries. Both go through
                // the same reflected formatter.
                if (ArgPacker.resolveField(-8219560616610729949L, key).getBoolean(this)) {
                    textId = decodeString(913033620 - (char) -23302, -913033620 - -25298, (int) key);
                } else {
                    textId = decodeString(913033620 - (char) -23303, -913033620 - -26387, (int) key);
                }
                // The formatter gets the text sub-key, the chosen entry and an empty argument
                // array, as in the constructor.
                Object[] args = ArgPacker.pack(textKey, textId, new Object[0]);
                Method method = ArgPacker.resolveMethod(-8118745837035956571L, key);
                label = (String) method.invoke(null, args);
            } else {
                // This branch takes the same field-value path as the constructor's fallback, using
                // this method's own fallback sub-key.
                Object[] args = ArgPacker.pack(ArgPacker.resolveField(-8219427062791935111L, key).get(this),
                        fallbackTextKey);
                Method method = ArgPacker.resolveMethod(-8219239253919621444L, key);
                label = (String) method.invoke(null, args);
            }
            // Updates the label of the existing OK button, so the label can change repeatedly
            // while the dialog exists.
            setOKButtonText(label);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The signature matches ActionListener so this method can be used as a method reference. The
     * event is not passed on to the reflected no-arg method called on this dialog.
     */
    private void onRetryClicked(ActionEvent event) {
        try {
            long key = 54203943614337L;
            Object[] args = ArgPacker.packEmpty();
            Method method = ArgPacker.resolveMethod(-837597824794000559L, key);
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Makes two reflected calls first and then opens the IDE's HTTP proxy settings editor parented
     * to this dialog's content panel.
     */
    private void openProxySettings(ActionEvent event) {
        try {
            long key = 34547244206137L;
            // Split into a high part and a low byte, like the other sub-keys handed across calls.
            long targetKey = key ^ 0x388f591a1405L;
            long targetKeyHigh = targetKey >>> 8;
            int targetKeyLow = (int) (targetKey << 56 >>> 56);
            long reportKey = key ^ 0x4f4e2b5b4f5L;
            Object[] targetArgs = ArgPacker.pack(targetKeyHigh, (byte) targetKeyLow);
            Method targetMethod = ArgPacker.resolveMethod(693478461325966624L, key);
            // A static call returns the object that receives the next call.
            Object target = targetMethod.invoke(null, targetArgs);
            // The second call passes a static field's value with the report sub-key to the object
            // returned above.
            Object[] reportArgs = ArgPacker.pack(ArgPacker.resolveField(750838825966855136L, key).get(null),
                    reportKey);
            Method reportMethod = ArgPacker.resolveMethod(835678672485108883L, key);
            reportMethod.invoke(target, reportArgs);
            // Reached only after both reflected calls succeed, because a throw from either one
            // skips opening the editor.
            HttpConfigurable.editConfigurable(getContentPanel());
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Filled once by the static initializer with the masked parts in reading order, and never
     * written after that.
     */
    private static final String[] encryptedStrings;
    /**
     * A lazy cache parallel to encryptedStrings, created with eight slots. A null slot means that
     * entry has not been decoded yet.
     */
    private static final String[] decodedStrings;

    // Decodes an entry of the string table once and caches it; the first char selects the key offset.
    private static String decodeString(int indexKey, int seed, int salt) {
        // The index is indexKey XOR salt XOR a constant, reduced to its low 16 bits (0 to 65535).
        // Only results below the table length of eight address an entry, and any other result
        // throws ArrayIndexOutOfBoundsException.
        int index = (indexKey ^ salt ^ 0xffffaaa8) & 0xffff;

        // Each index is decoded at most once, and later calls return the cached string.
        if ((decodedStrings[index]) == null) {
            // toCharArray works on a copy, so the table entry itself stays masked.
            char[] chars = encryptedStrings[index].toCharArray();

            // Only the low byte of the first char selects the substitute, so its value is always
            // in 0 to 255.
            int initializer = chars[0] & 0xff;

            // Each value from 0 to 254 maps to its listed substitute. The only value left, 255,
            // takes the default.
            switch (initializer) {
                case 0:
                    initializer = 92;
                    break;
                case 1:
                    initializer = 218;
                    break;
                case 2:
                    initializer = 209;
                    break;
                case 3:
                    initializer = 102;
                    break;
                case 4:
                    initializer = 51;
                    break;
                case 5:
                    initializer = 23;
                    break;
                case 6:
                    initializer = 37;
                    break;
                case 7:
                    initializer = 196;
                    break;
                case 8:
                    initializer = 190;
                    break;
                case 9:
                    initializer = 1;
                    break;
                case 10:
                    initializer = 255;
                    break;
                case 11:
                    initializer = 84;
                    break;
                case 12:
                    initializer = 151;
                    break;
                case 13:
                    initializer = 3;
                    break;
                case 14:
                    initializer = 149;
                    break;
                case 15:
                    initializer = 197;
                    break;
                case 16:
                    initializer = 72;
                    break;
                case 17:
                    initializer = 97;
                    break;
                case 18:
                    initializer = 231;
                    break;
                case 19:
                    initializer = 133;
                    break;
                case 20:
                    initializer = 46;
                    break;
                case 21:
                    initializer = 43;
                    break;
                case 22:
                    initializer = 54;
                    break;
                case 23:
                    initializer = 210;
                    break;
                case 24:
                    initializer = 240;
                    break;
                case 25:
                    initializer = 249;
                    break;
                case 26:
                    initializer = 152;
                    break;
                case 27:
                    initializer = 82;
                    break;
                case 28:
                    initializer = 227;
                    break;
                case 29:
                    initializer = 56;
                    break;
                case 30:
                    initializer = 52;
                    break;
                case 31:
                    initializer = 50;
                    break;
                case 32:
                    initializer = 98;
                    break;
                case 33:
                    initializer = 122;
                    break;
                case 34:
                    initializer = 154;
                    break;
                case 35:
                    initializer = 32;
                    break;
                case 36:
                    initializer = 95;
                    break;
                case 37:
                    initializer = 113;
                    break;
                case 38:
                    initializer = 38;
                    break;
                case 39:
                    initializer = 121;
                    break;
                case 40:
                    initializer = 69;
                    break;
                case 41:
                    initializer = 5;
                    break;
                case 42:
                    initializer = 165;
                    break;
                case 43:
                    initializer = 175;
                    break;
                case 44:
                    initializer = 216;
                    break;
                case 45:
                    initializer = 33;
                    break;
                case 46:
                    initializer = 88;
                    break;
                case 47:
                    initializer = 42;
                    break;
                case 48:
                    initializer = 100;
                    break;
                case 49:
                    initializer = 185;
                    break;
                case 50:
                    initializer = 66;
                    break;
                case 51:
                    initializer = 198;
                    break;
                case 52:
                    initializer = 8;
                    break;
                case 53:
                    initializer = 124;
                    break;
                case 54:
                    initializer = 173;
                    break;
                case 55:
                    initializer = 170;
                    break;
                case 56:
                    initializer = 26;
                    break;
                case 57:
                    initializer = 242;
                    break;
                case 58:
                    initializer = 126;
                    break;
                case 59:
                    initializer = 199;
                    break;
                case 60:
                    initializer = 107;
                    break;
                case 61:
                    initializer = 80;
                    break;
                case 62:
                    initializer = 47;
                    break;
                case 63:
                    initializer = 131;
                    break;
                case 64:
                    initializer = 155;
                    break;
                case 65:
                    initializer = 186;
                    break;
                case 66:
                    initializer = 39;
                    break;
                case 67:
                    initializer = 85;
                    break;
                case 68:
                    initializer = 137;
                    break;
                case 69:
                    initializer = 188;
                    break;
                case 70:
                    initializer = 244;
                    break;
                case 71:
                    initializer = 228;
                    break;
                case 72:
                    initializer = 65;
                    break;
                case 73:
                    initializer = 238;
                    break;
                case 74:
                    initializer = 24;
                    break;
                case 75:
                    initializer = 71;
                    break;
                case 76:
                    initializer = 208;
                    break;
                case 77:
                    initializer = 44;
                    break;
                case 78:
                    initializer = 204;
                    break;
                case 79:
                    initializer = 87;
                    break;
                case 80:
                    initializer = 220;
                    break;
                case 81:
                    initializer = 193;
                    break;
                case 82:
                    initializer = 79;
                    break;
                case 83:
                    initializer = 251;
                    break;
                case 84:
                    initializer = 215;
                    break;
                case 85:
                    initializer = 245;
                    break;
                case 86:
                    initializer = 192;
                    break;
                case 87:
                    initializer = 134;
                    break;
                case 88:
                    initializer = 60;
                    break;
                case 89:
                    initializer = 25;
                    break;
                case 90:
                    initializer = 6;
                    break;
                case 91:
                    initializer = 213;
                    break;
                case 92:
                    initializer = 168;
                    break;
                case 93:
                    initializer = 99;
                    break;
                case 94:
                    initializer = 254;
                    break;
                case 95:
                    initializer = 172;
                    break;
                case 96:
                    initializer = 76;
                    break;
                case 97:
                    initializer = 35;
                    break;
                case 98:
                    initializer = 74;
                    break;
                case 99:
                    initializer = 142;
                    break;
                case 100:
                    initializer = 86;
                    break;
                case 101:
                    initializer = 16;
                    break;
                case 102:
                    initializer = 61;
                    break;
                case 103:
                    initializer = 104;
                    break;
                case 104:
                    initializer = 177;
                    break;
                case 105:
                    initializer = 219;
                    break;
                case 106:
                    initializer = 150;
                    break;
                case 107:
                    initializer = 129;
                    break;
                case 108:
                    initializer = 226;
                    break;
                case 109:
                    initializer = 81;
                    break;
                case 110:
                    initializer = 59;
                    break;
                case 111:
                    initializer = 179;
                    break;
                case 112:
                    initializer = 115;
                    break;
                case 113:
                    initializer = 139;
                    break;
                case 114:
                    initializer = 164;
                    break;
                case 115:
                    initializer = 156;
                    break;
                case 116:
                    initializer = 153;
                    break;
                case 117:
                    initializer = 91;
                    break;
                case 118:
                    initializer = 200;
                    break;
                case 119:
                    initializer = 21;
                    break;
                case 120:
                    initializer = 19;
                    break;
                case 121:
                    initializer = 221;
                    break;
                case 122:
                    initializer = 184;
                    break;
                case 123:
                    initializer = 22;
                    break;
                case 124:
                    initializer = 130;
                    break;
                case 125:
                    initializer = 212;
                    break;
                case 126:
                    initializer = 73;
                    break;
                case 127:
                    initializer = 225;
                    break;
                case 128:
                    initializer = 237;
                    break;
                case 129:
                    initializer = 148;
                    break;
                case 130:
                    initializer = 189;
                    break;
                case 131:
                    initializer = 90;
                    break;
                case 132:
                    initializer = 202;
                    break;
                case 133:
                    initializer = 78;
                    break;
                case 134:
                    initializer = 2;
                    break;
                case 135:
                    initializer = 53;
                    break;
                case 136:
                    initializer = 162;
                    break;
                case 137:
                    initializer = 106;
                    break;
                case 138:
                    initializer = 119;
                    break;
                case 139:
                    initializer = 93;
                    break;
                case 140:
                    initializer = 183;
                    break;
                case 141:
                    initializer = 125;
                    break;
                case 142:
                    initializer = 0;
                    break;
                case 143:
                    initializer = 83;
                    break;
                case 144:
                    initializer = 111;
                    break;
                case 145:
                    initializer = 4;
                    break;
                case 146:
                    initializer = 48;
                    break;
                case 147:
                    initializer = 206;
                    break;
                case 148:
                    initializer = 158;
                    break;
                case 149:
                    initializer = 105;
                    break;
                case 150:
                    initializer = 109;
                    break;
                case 151:
                    initializer = 145;
                    break;
                case 152:
                    initializer = 120;
                    break;
                case 153:
                    initializer = 29;
                    break;
                case 154:
                    initializer = 18;
                    break;
                case 155:
                    initializer = 132;
                    break;
                case 156:
                    initializer = 101;
                    break;
                case 157:
                    initializer = 143;
                    break;
                case 158:
                    initializer = 214;
                    break;
                case 159:
                    initializer = 117;
                    break;
                case 160:
                    initializer = 13;
                    break;
                case 161:
                    initializer = 235;
                    break;
                case 162:
                    initializer = 232;
                    break;
                case 163:
                    initializer = 45;
                    break;
                case 164:
                    initializer = 70;
                    break;
                case 165:
                    initializer = 248;
                    break;
                case 166:
                    initializer = 40;
                    break;
                case 167:
                    initializer = 118;
                    break;
                case 168:
                    initializer = 103;
                    break;
                case 169:
                    initializer = 222;
                    break;
                case 170:
                    initializer = 203;
                    break;
                case 171:
                    initializer = 112;
                    break;
                case 172:
                    initializer = 207;
                    break;
                case 173:
                    initializer = 182;
                    break;
                case 174:
                    initializer = 64;
                    break;
                case 175:
                    initializer = 36;
                    break;
                case 176:
                    initializer = 94;
                    break;
                case 177:
                    initializer = 67;
                    break;
                case 178:
                    initializer = 239;
                    break;
                case 179:
                    initializer = 27;
                    break;
                case 180:
                    initializer = 49;
                    break;
                case 181:
                    initializer = 34;
                    break;
                case 182:
                    initializer = 246;
                    break;
                case 183:
                    initializer = 146;
                    break;
                case 184:
                    initializer = 58;
                    break;
                case 185:
                    initializer = 247;
                    break;
                case 186:
                    initializer = 234;
                    break;
                case 187:
                    initializer = 224;
                    break;
                case 188:
                    initializer = 123;
                    break;
                case 189:
                    initializer = 31;
                    break;
                case 190:
                    initializer = 253;
                    break;
                case 191:
                    initializer = 12;
                    break;
                case 192:
                    initializer = 114;
                    break;
                case 193:
                    initializer = 75;
                    break;
                case 194:
                    initializer = 167;
                    break;
                case 195:
                    initializer = 30;
                    break;
                case 196:
                    initializer = 174;
                    break;
                case 197:
                    initializer = 205;
                    break;
                case 198:
                    initializer = 68;
                    break;
                case 199:
                    initializer = 138;
                    break;
                case 200:
                    initializer = 96;
                    break;
                case 201:
                    initializer = 135;
                    break;
                case 202:
                    initializer = 241;
                    break;
                case 203:
                    initializer = 77;
                    break;
                case 204:
                    initializer = 178;
                    break;
                case 205:
                    initializer = 9;
                    break;
                case 206:
                    initializer = 108;
                    break;
                case 207:
                    initializer = 11;
                    break;
                case 208:
                    initializer = 157;
                    break;
                case 209:
                    initializer = 187;
                    break;
                case 210:
                    initializer = 15;
                    break;
                case 211:
                    initializer = 161;
                    break;
                case 212:
                    initializer = 176;
                    break;
                case 213:
                    initializer = 14;
                    break;
                case 214:
                    initializer = 62;
                    break;
                case 215:
                    initializer = 250;
                    break;
                case 216:
                    initializer = 169;
                    break;
                case 217:
                    initializer = 160;
                    break;
                case 218:
                    initializer = 201;
                    break;
                case 219:
                    initializer = 191;
                    break;
                case 220:
                    initializer = 55;
                    break;
                case 221:
                    initializer = 230;
                    break;
                case 222:
                    initializer = 144;
                    break;
                case 223:
                    initializer = 63;
                    break;
                case 224:
                    initializer = 180;
                    break;
                case 225:
                    initializer = 217;
                    break;
                case 226:
                    initializer = 127;
                    break;
                case 227:
                    initializer = 136;
                    break;
                case 228:
                    initializer = 147;
                    break;
                case 229:
                    initializer = 57;
                    break;
                case 230:
                    initializer = 116;
                    break;
                case 231:
                    initializer = 140;
                    break;
                case 232:
                    initializer = 159;
                    break;
                case 233:
                    initializer = 233;
                    break;
                case 234:
                    initializer = 243;
                    break;
                case 235:
                    initializer = 89;
                    break;
                case 236:
                    initializer = 223;
                    break;
                case 237:
                    initializer = 41;
                    break;
                case 238:
                    initializer = 211;
                    break;
                case 239:
                    initializer = 20;
                    break;
                case 240:
                    initializer = 163;
                    break;
                case 241:
                    initializer = 17;
                    break;
                case 242:
                    initializer = 141;
                    break;
                case 243:
                    initializer = 252;
                    break;
                case 244:
                    initializer = 28;
                    break;
                case 245:
                    initializer = 7;
                    break;
                case 246:
                    initializer = 195;
                    break;
                case 247:
                    initializer = 194;
                    break;
                case 248:
                    initializer = 166;
                    break;
                case 249:
                    initializer = 229;
                    break;
                case 250:
                    initializer = 171;
                    break;
                case 251:
                    initializer = 128;
                    break;
                case 252:
                    initializer = 10;
                    break;
                case 253:
                    initializer = 236;
                    break;
                case 254:
                    initializer = 110;
                    break;
                default:
                    initializer = 181;
                    break;
            }
            // seed XOR salt supplies two start bytes: bits 0 to 7 for even positions and bits 8 to
            // 15 for odd positions, each reduced by the substitute.
            int mixedKey = seed ^ salt;
            // The subtraction is wrapped into 0 to 255. With a low byte of 10 and a substitute of
            // 92, 10 - 92 = -82, which becomes 174.
            int counter = (mixedKey & 0xff) - initializer;
            if (counter < 0) {
                counter += 256;
            }
            // Masking with 0xffff and then shifting right by 8 isolates bits 8 to 15, which are
            // also in 0 to 255 before the subtraction.
            int counter2 = ((mixedKey & 0xffff) >>> 8) - initializer;
            if (counter2 < 0) {
                counter2 += 256;
            }
            // Even and odd positions use separate running keys, so each half of the chars forms
            // its own chain.
            for (int decoderKey = 0; decoderKey < chars.length; decoderKey += 1) {
                // Every char is unmasked with the running key for its parity, including the first
                // char that chose the substitute.
                if (decoderKey % 2 == 0) {
                    chars[decoderKey] ^= (char) counter;
                    // The running key is rotated right by three within eight bits and then XORed
                    // with the char just unmasked. For a key of 1, 1 >>> 3 = 0 and 1 << 5 = 32, so
                    // the rotation gives 32 before the XOR.
                    counter = (counter >>> 3 | counter << (8 - 3)) ^ chars[decoderKey];
                    // The mask drops the bits that the left shift and any char above 0xff pushed
                    // past bit 7. Because each unmasked char feeds the next same-parity key,
                    // decoding must go from the start in order.
                    counter &= 0xff;
                } else {
                    chars[decoderKey] ^= (char) counter2;
                    counter2 = (counter2 >>> 3 | counter2 << (8 - 3)) ^ chars[decoderKey];
                    counter2 &= 0xff;
                }
            }

            // Interning makes repeated calls with the same index return one shared instance, which
            // is kept in the cache.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and pass the
        // compiler's flow checks, because nothing is ever returned.
        throw (T) thrown;
    }

    // Reads the masked string table in length-prefixed parts, first with key 4, then with key 114.
    static {
        // Eight slots hold the parts in reading order. count is the next free slot, shared across
        // both segments.
        String[] strings = new String[8];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // The first part of a segment uses a preset length ('\f', which is 12) instead of a length
        // char. Every later part is preceded by one char giving its length.
        char partLength = '\f';
        // position starts at -1 so the increment at the top of the loop lands on index 0. Later
        // increments land just past a length char.
        int position = -1;
        readParts:
        while (true) {
            // The outer loop resets key to 4 on every pass, so each restart through continue
            // returns to the first segment's key.
            int key = 4;
            position++;
            // Math.min clamps the last part to the end of the data.
            String part = data.substring(position, Math.min(position + partLength, data.length()));
            // Mode -1 marks parts of the first segment, and mode 0 marks parts of the second.
            int mode = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int length = chars.length;
                int charIndex = 0;
                if (chars.length > 0) do {
                    int mask;
                    // The mask cycles through seven values by position within the part, and each
                    // char is XORed with key ^ mask. With key 4, position 0 uses 4 ^ 54 = 50.
                    switch (charIndex % 7) {
                        case 0:
                            mask = 54;
                            break;
                        case 1:
                            mask = 74;
                            break;
                        case 2:
                            mask = 63;
                            break;
                        case 3:
                            mask = 83;
                            break;
                        case 4:
                            mask = 84;
                            break;
                        case 5:
                            mask = 119;
                            break;
                        default:
                            mask = 11;
                            break;
                    }
                    chars[charIndex] = (char) (chars[charIndex] ^ (key ^ mask));
                    charIndex++;
                } while (charIndex < length);
                // Interned before storing, so equal parts share one String instance.
                String decoded = new String(chars).intern();
                switch (mode) {
                    case 0:
                        strings[count++] = decoded;
                        // In the second segment, position jumps over the part onto its following
                        // length char. While that is inside the data, the next length is read and
                        // control falls to the key = 114 step.
                        if ((position += partLength) < dataLength) {
                            partLength = data.charAt(position);
                            break;
                        }
                        // When the second segment runs out, the table is published and a fresh
                        // eight-slot cache is created. Both static finals are assigned only on
                        // this path.
                        encryptedStrings = strings;
                        decodedStrings = new String[8];
                        break readParts;
                    default:
                        strings[count++] = decoded;
                        // In the first segment, a following length char restarts the outer loop,
                        // which resets key to 4 and mode to -1 and steps past that char. For
                        // example, a 12-char first part puts the length char at index 12, and the
                        // next part is read from index 13.
                        if ((position += partLength) < dataLength) {
                            partLength = data.charAt(position);
                            continue readParts;
                        }
                        data = "";
                        dataLength = ""
                                .length();
                        partLength = '\u0012';
                        position = -1;
                        break;
                }
                // From here on, key 114 and mode 0 apply. The increment steps past a length char,
                // or from -1 to 0 for the segment's first part.
                key = 114;
                position++;
                part = data.substring(position, Math.min(position + partLength, data.length()));
                mode = 0;
            }
        }
    }

}
