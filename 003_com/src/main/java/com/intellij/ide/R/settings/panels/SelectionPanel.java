/*
 * Shows a two-column panel: a single-selection list of Item values in a scroll pane on the left,
 * and a details area on the right that is rebuilt for each object the ListOwner publishes. The
 * constructor builds the components through static methods and fields that ArgPacker resolves from
 * numeric ids plus the key j, then registers three consumers on the owner: item lists go to
 * setItems, a pushed item goes to selectItem, and an updated RemoteObject goes to buildLayout.
 * User selection flows the other way, from the list's selection listener back to the owner.
 * listModel, list and panel are the state these paths share, and the disposable made in the
 * constructor is released in removeNotify. Text constants come from a static table that decode
 * decrypts once per slot and then caches.
 */
package com.intellij.ide.R.settings.panels;

import com.intellij.ide.coroutines.Item;
import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.ide.R.pluginlist.CardContext;
import com.intellij.ide.R.pluginlist.ConsentPolicy;
import com.intellij.ide.R.license.R.ListOwner;
import com.intellij.ide.R.license.R.RemoteObject;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.jetbrains.codeWithMe.model.ArgPacker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends BasePanel for a ListOwner and implements StepListener. Every reflective call in this
 * class unwraps InvocationTargetException so the target's own exception propagates, and any
 * Throwable leaving a method body goes through sneakyThrow, so checked exceptions escape
 * undeclared.
 */
class SelectionPanel extends BasePanel<ListOwner> implements StepListener {
    /**
     * Encrypted constants, filled once by the static initializer; decode is the only reader and
     * turns a slot into plain text.
     */
    private static final String[] constants;
    /**
     * Plain-text copies of constants with the same nine slots, filled lazily by decode; a null
     * slot means that entry has not been decoded yet.
     */
    private static final String[] decodedCache;

    /**
     * ConsentPolicy handed to the constructor and kept for the panel's lifetime.
     */
    private final @NotNull
    ConsentPolicy presenter;
    /**
     * Backing model of list; setItems clears and refills it, so the view follows each new item
     * list without the list component being replaced.
     */
    private final @NotNull
    DefaultListModel<Item> listModel = new DefaultListModel<>();
    /**
     * The visible item list; its selection listener reports changes to the owner, and setItems and
     * selectItem set its selection from code.
     */
    private final @NotNull
    SelectableList list;
    /**
     * Right-hand container that buildLayout empties and refills; its border and its place in this
     * panel's layout are set once in the constructor.
     */
    private final @NotNull
    JPanel panel;
    /**
     * Created in the constructor and disposed in removeNotify; because the field is final, it is
     * not recreated if the panel is added to a container again.
     */
    private final @NotNull
    Disposable disposable;

    // Decodes the string table in chunks; the first pass uses key 83, later chunks key 99.
    static {
        // Nine slots across both encrypted streams together; more chunks than that would throw
        // ArrayIndexOutOfBoundsException while the class initialises.
        String[] arr = new String[9];
        int len = 0;
        String tmp = "";
        // z is the length of the stream being read; another chunk follows only while the next
        // offset stays below it.
        int z = "".length();
        // Length of the first chunk of the first stream, written as the char code of a double
        // quote, 34.
        int seqLen = '"';
        // Starts at -1 because each pass increments n before slicing: the first chunk then starts
        // at offset 0, and later passes step over the length char that n points at.
        int n = -1;
        // Each pass of this outer loop slices one chunk of the first stream; the inner loop
        // handles the switch to the second stream and every chunk of it.
        label70:
        while (true) {
            // Set on each outer pass, and the outer loop only handles first-stream chunks; the
            // second stream keeps the 99 assigned further down.
            int key = 83;
            n++;
            // Math.min clamps the end, so the last chunk may be shorter than seqLen without
            // substring throwing.
            String str = tmp.substring(n, Math.min(n + seqLen, tmp.length()));
            // n3 records which stream the chunk came from: -1 for the first, 0 once the second
            // stream has started.
            int n3 = -1;
            while (true) {
                char[] chars = str.toCharArray();
                int k = 0;
                // The guard skips the do-while body for an empty chunk, which would otherwise
                // index chars[0].
                if (chars.length > 0) do {
                    int mask;
                    // The mask cycles through seven values by position; for k = 9, 9 % 7 = 2, so
                    // mask 54 applies and that char is XORed with key ^ 54.
                    switch (k % 7) {
                        case 0:
                            mask = 53;
                            break;
                        case 1:
                            mask = 19;
                            break;
                        case 2:
                            mask = 54;
                            break;
                        case 3:
                            mask = 58;
                            break;
                        case 4:
                            mask = 16;
                            break;
                        case 5:
                            mask = 67;
                            break;
                        default:
                            mask = 72;
                            break;
                    }
                    chars[k] = (char) (chars[k] ^ (key ^ mask));
                    k++;
                } while (k < chars.length);
                // Interned, so equal constants share one String instance.
                String intern = new String(chars).intern();
                switch (n3) {
                    case 0:
                        // Second-stream chunk: store it, then either read the next length char or,
                        // at the end of the stream, publish the table and leave both loops.
                        arr[len++] = intern;
                        if ((n += seqLen) < z) {
                            seqLen = tmp.charAt(n);
                            break;
                        }
                        // The table and its empty cache are assigned only here, after the last
                        // chunk of the second stream.
                        constants = arr;
                        decodedCache = new String[9];
                        break label70;
                    default:
                        // First-stream chunk: store it and, if more remain, return to the outer
                        // loop, which resets the key and steps over the length char.
                        arr[len++] = intern;
                        if ((n += seqLen) < z) {
                            seqLen = tmp.charAt(n);
                            continue label70;
                        }
                        // The first stream is used up, so the second stream is loaded with a first
                        // chunk length of 6 and the offset restarts at -1.
                        tmp = "";
                        z = "".length();
                        seqLen = 6;
                        n = -1;
                        break;
                }
                // From here on every chunk comes from the second stream and is masked with 99; n3
                // = 0 routes it to case 0.
                key = 99;
                n++;
                str = tmp.substring(n, Math.min(n + seqLen, tmp.length()));
                n3 = 0;
            }
        }
    }

    /**
     * j is passed to every ArgPacker lookup and XORed with fixed constants to give the key
     * argument of each call. IllegalAccessException is declared, but every Throwable raised in the
     * body, that one included, leaves through sneakyThrow.
     */
    SelectionPanel(final @NotNull ListOwner lc, @NotNull long j, final @NotNull ActionLock actionLock, final @NotNull ConsentPolicy presenter) throws IllegalAccessException {
        // The superclass gets its own derived key, a CardContext read from a static field that
        // ArgPacker resolves by id and j, and the owner.
        super(j ^ 0x7D3CB8BAFAFEL, (CardContext) ArgPacker.resolveField(-6779698228577248518L, j).get(null), lc);
        // One derived key per call below: j2 for the panel factory, j3 for the list, j4 for the
        // list installer, j5 for the accessible name, j6 for the scroll-pane factory, j7 for the
        // three owner subscriptions.
        long j2 = j ^ 0x68B134DF8A10L;
        long j3 = j ^ 0x4213CEB020A2L;
        long j4 = j ^ 0x542691D3542CL;
        long j5 = j ^ 0x6CB54130472L;
        long j6 = j ^ 0x640DD85735D6L;
        long j7 = j ^ 0x1EED0365B6E6L;
        try {
            Object[] panelArgs = ArgPacker.pack(j2);
            // Every call below follows the same steps: pack the arguments, resolve a Method from
            // an id and j, invoke it, and unwrap InvocationTargetException.
            Method panelFactory = ArgPacker.resolveMethod(-6776670861208955886L, j);
            JBPanel boxedPanel;
            try {
                // Static factory, hence the null receiver; the result becomes the right-hand
                // panel.
                boxedPanel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping lets the factory's own exception reach the outer catch instead of the
                // reflection wrapper.
                throw e.getTargetException();
            }
            this.panel = boxedPanel;
            // Parentless disposable owned by this panel until removeNotify.
            this.disposable = Disposer.newDisposable();
            this.presenter = presenter;
            // Backed by listModel, so the model edits made later in setItems show up in this list.
            this.list = new SelectableList(j3, this.listModel, actionLock);
            Object[] installArgs = ArgPacker.pack(j4, this.list);
            Method installMethod = ArgPacker.resolveMethod(-6776313105337644558L, j);
            try {
                // Passes the new list to a static method together with key j4; the return value is
                // discarded.
                installMethod.invoke(null, installArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row is selected and
            // getSelectedValue names it.
            this.list.setSelectionMode(0);
            this.list.setExpandableItemsEnabled(true);
            AccessibleContext accessibleContext = this.list.getAccessibleContext();
            // The accessible name is the string returned by a static call given j5, a decoded
            // constant and an empty argument array. The (char) cast turns the negative literal
            // into its unsigned 16-bit value before the addition, and decode picks the slot using
            // (int) j.
            Object[] messageArgs = ArgPacker.pack(j5,
                    decode(1772459610 + (char) -25423, -1772459610 - 30568, (int) j), new Object[0]);
            Method messageMethod = ArgPacker.resolveMethod(-6770523007572542469L, j);
            String accessibleName;
            try {
                accessibleName = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            accessibleContext.setAccessibleName(accessibleName);
            // Static scroll-pane factory given the list and j6; the list becomes the scrolled
            // view.
            Object[] scrollArgs = ArgPacker.pack(this.list, j6);
            Method scrollFactory = ArgPacker.resolveMethod(-6803417011679004458L, j);
            JScrollPane scrollPane;
            try {
                scrollPane = (JScrollPane) scrollFactory.invoke(null, scrollArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            final JScrollPane jScrollPane = scrollPane;
            // 31 is HORIZONTAL_SCROLLBAR_NEVER, so long rows are clipped rather than scrolled
            // sideways.
            jScrollPane.setHorizontalScrollBarPolicy(31);
            // customLine takes top, left, bottom and right widths: the scroll pane gets 1px lines
            // on the top, bottom and right, plus 4px of empty space on top.
            jScrollPane.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1), JBUI.Borders.emptyTop(4)));
            // The details panel gets 1px lines on the top and bottom only, plus 20px of empty
            // space on the right.
            this.panel.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0), JBUI.Borders.emptyRight(20)));
            // This panel lays out its two children with GroupLayout: the scroll pane and the
            // details panel side by side.
            final GroupLayout groupLayout = new GroupLayout(this);
            this.setLayout(groupLayout);
            final GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
            final GroupLayout.ParallelGroup verticalGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
            groupLayout.setHorizontalGroup(horizontalGroup);
            groupLayout.setVerticalGroup(verticalGroup);
            // -2 is GroupLayout.PREFERRED_SIZE for the minimum, preferred and maximum sizes, so
            // the list column keeps its preferred width and the details panel takes the rest.
            horizontalGroup.addComponent(jScrollPane, -2, -2, -2).addComponent(this.panel);
            // The parallel vertical group gives both columns the full height.
            verticalGroup.addComponent(jScrollPane).addComponent(this.panel);
            // Every selection change is forwarded to the owner, including changes made from code
            // in setItems and selectItem; getSelectedValue is null when nothing is selected, and
            // adjusting events are not filtered out.
            this.list.getSelectionModel().addListSelectionListener(listSelectionEvent -> {
                try {
                    // The lambda derives its lookups and third argument from its own fixed key,
                    // not from j.
                    long key = 109234006738775L;
                    Object[] selectArgs = ArgPacker.pack(ArgPacker.resolveField(4931431356656466471L, key).get(null),
                            (Item) this.list.getSelectedValue(), key ^ 0x37B3806F2309L);
                    Method selectMethod = ArgPacker.resolveMethod(4989986339661264869L, key);
                    try {
                        // Instance call on the owner with a static field value, the selected Item
                        // and the derived key.
                        selectMethod.invoke(lc, selectArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    // A failure here is rethrown unchecked on the thread that fired the selection
                    // event.
                    throw sneakyThrow(thrown);
                }
            });
            // First subscription: a static field value, j7 and a consumer of item lists,
            // registered on lc further down.
            Object[] loadedArgs = ArgPacker.pack(ArgPacker.resolveField(-6892937741228345090L, j).get(null), j7,
                    (Consumer<List>) items -> {
                try {
                    long key = 91697753061541L;
                    long itemsKey = key ^ 0xF42DA54D6D3L;
                    // Only when guardTokens returns null is a null incoming list replaced by the
                    // list returned from a no-argument static call.
                    String[] tokens = DetailsPanel.guardTokens();
                    List loaded = items;
                    if (tokens == null && loaded == null) {
                        Object[] fallbackArgs = ArgPacker.packEmpty();
                        Method fallbackListMethod = ArgPacker.resolveMethod(8734068140896573451L, key);
                        try {
                            loaded = (List) fallbackListMethod.invoke(null, fallbackArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Both fixed operands are non-negative longs, so itemsKey is non-negative too
                    // and setItems never takes its j < 0 breaks.
                    this.setItems(loaded, itemsKey);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            // All three subscriptions use the same method id; they differ only in the first packed
            // argument and in the consumer.
            Method subscribeLoaded = ArgPacker.resolveMethod(-6842813003509732783L, j);
            try {
                subscribeLoaded.invoke(lc, loadedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Second subscription: an item pushed by the owner is selected in the list.
            Object[] selectedArgs = ArgPacker.pack(ArgPacker.resolveField(-6893088728981840354L, j).get(null), j7,
                    (Consumer<Item>) item -> {
                long key = 38998640536771L;
                // Both fixed operands are non-negative longs, so the XOR is non-negative and
                // selectItem takes its j >= 0 path.
                this.selectItem(key ^ 0x688639082EA5L, item);
            });
            Method subscribeSelected = ArgPacker.resolveMethod(-6842813003509732783L, j);
            try {
                subscribeSelected.invoke(lc, selectedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Third subscription: each RemoteObject the owner publishes rebuilds the details
            // panel.
            Object[] updatedArgs = ArgPacker.pack(ArgPacker.resolveField(-6893280366185340421L, j).get(null), j7,
                    (Consumer<RemoteObject>) remoteObject -> {
                long key = 75329738314513L;
                long layoutKey = key ^ 0x280344FAF222L;
                // The derived key is split into its upper 56 bits and its low byte, and
                // buildLayout joins them again; here the low bytes are 0x11 and 0x22, so b2 = 0x33
                // = 51, which is above zero.
                this.buildLayout(remoteObject, layoutKey >>> 8, (byte) (int) (layoutKey << 56 >>> 56));
            });
            Method subscribeUpdated = ArgPacker.resolveMethod(-6842813003509732783L, j);
            try {
                subscribeUpdated.invoke(lc, updatedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Any failure while building, including IllegalAccessException from the field reads,
            // leaves the constructor unchecked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    void reset(long j) {
    }

    /**
     * The disposable is disposed before super.removeNotify runs; if the panel is added again
     * later, no new one is created.
     */
    @Override
    public void removeNotify() {
        Disposer.dispose(this.disposable);
        super.removeNotify();
    }

    /**
     * Reads a ListOwner from an instance field resolved by id and j, then calls one of its methods
     * with a key derived from j; nothing on this panel changes directly.
     */
    @Override
    public void refreshPresenter(long j) {
        try {
            final long j2 = j ^ 0x358BF6D154E9L;
            ListOwner owner = (ListOwner) ArgPacker.resolveField(3736874752575210298L, j).get(this);
            Object[] args = ArgPacker.pack(j2);
            Method method = ArgPacker.resolveMethod(3668887156901723869L, j);
            try {
                method.invoke(owner, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the list contents and picks the selection. The owner's current item is reselected
     * when a one-argument Boolean call on the new list returns true for it; otherwise a
     * no-argument Boolean call on that list decides whether row 0 is selected. The only caller
     * passes a non-negative j.
     */
    private void setItems(@NotNull final List list, long j) {
        try {
            final long j2 = j ^ 0xA0F1469540CL;
            // j2 is split into its upper 56 bits and its low byte, the form the owner call below
            // takes.
            final long selectionKey = j2 >>> 8;
            final int selectionByte = (int) (j2 << 56 >>> 56);
            // Key for the call made on the SelectableList once its rows have changed.
            final long j3 = j ^ 0x3BE80573326FL;
            // When guardTokens returns non-null, the owner is not asked, and later checks take the
            // early breaks.
            final String[] tokens = DetailsPanel.guardTokens();
            Object selected = list;
            if (tokens == null) {
                // Fetched before listModel.clear, because clearing and refilling may change the
                // list selection, and the listener reports such changes back to the owner.
                ListOwner owner = (ListOwner) ArgPacker.resolveField(-5985819448689910776L, j).get(this);
                Object[] selectionArgs = ArgPacker.pack(selectionKey, (byte) selectionByte,
                        ArgPacker.resolveField(-5958603373849881850L, j).get(null));
                Method selectionMethod = ArgPacker.resolveMethod(-6047553203079778774L, j);
                try {
                    selected = selectionMethod.invoke(owner, selectionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            final Item item = (Item) selected;
            // When false, the first row gets selected.
            boolean queryResult;
            // The labels route control: leaving fallback runs the no-argument check, leaving
            // convert casts that check's result to Boolean, and leaving resolved keeps queryResult
            // as already set.
            resolved:
            {
                Object result;
                convert:
                {
                    fallback:
                    {
                        // The model is refilled before any selection call, so setSelectedValue and
                        // setSelectedIndex act on the new rows.
                        this.listModel.clear();
                        this.listModel.addAll(list);
                        Object[] prepareArgs = ArgPacker.pack(j3);
                        Method prepareMethod = ArgPacker.resolveMethod(-5919903693715626963L, j);
                        try {
                            // Instance call on the SelectableList with key j3, made right after
                            // its rows change.
                            prepareMethod.invoke(this.list, prepareArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        result = item;
                        if (j < 0L) {
                            break convert;
                        }
                        // No previous item, so only the no-argument check on the new list decides.
                        if (result == null) {
                            break fallback;
                        }
                        Object[] queryArgs = ArgPacker.pack(item);
                        Method queryMethod = ArgPacker.resolveMethod(-6017687675780633439L, j);
                        try {
                            // One-argument Boolean call on the incoming list with the previous
                            // item; true leads to reselecting that item.
                            queryResult = (Boolean) queryMethod.invoke(list, queryArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (tokens != null || j < 0L) {
                            break resolved;
                        }
                        if (!queryResult) {
                            break fallback;
                        }
                        // Selects the item and scrolls it into view; the method then returns
                        // without touching row 0.
                        this.list.setSelectedValue(item, true);
                        if (tokens != null) {
                            break fallback;
                        }
                        return;
                    }
                    // No-argument Boolean call on the incoming list; its result feeds the final
                    // check.
                    Object[] fallbackArgs = ArgPacker.packEmpty();
                    Method fallbackQueryMethod = ArgPacker.resolveMethod(-5770533474663540405L, j);
                    try {
                        result = fallbackQueryMethod.invoke(list, fallbackArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                queryResult = (Boolean) result;
            }
            // Example: with no previous item and a no-argument check that returns false, row 0
            // gets selected; if the check returns true, this method selects nothing.
            if (!queryResult) {
                this.list.setSelectedIndex(0);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With j >= 0, a null item leaves the selection unchanged, and any other item is passed to
     * setSelectedValue with scrolling. A resulting selection change then reaches the owner through
     * the listener.
     */
    private void selectItem(@Nullable long j, @Nullable final Item item) {
        Object target = item;
        if (j >= 0L) {
            if (target == null) {
                return;
            }
            target = this.list;
        }
        ((SelectableList) target).setSelectedValue(item, true);
    }

    /**
     * Rebuilds the details panel for a RemoteObject; j and b2 carry one key that the caller split
     * into its upper bits and its low byte.
     */
    private void buildLayout(@Nullable final RemoteObject remoteObject, long j, final byte b2) {
        try {
            // Rejoins the split: (long) b2 << 56 >>> 56 yields b2's unsigned value, so b2 = -1
            // contributes 255 rather than -1, while b2 = 51 contributes 0x33.
            final long nonce = j << 8 | (long) b2 << 56 >>> 56;
            // A second key is derived and split the same way for the DetailsPanel factory.
            final long token = nonce ^ 0x6BABEE255F7EL;
            final long envelopePart = token >>> 8;
            final int keyByte = (int) (token << 56 >>> 56);
            // Old details are removed first, so each call shows only the latest object.
            this.panel.removeAll();
            // A fresh GroupLayout with new sequential groups is installed on every call.
            final GroupLayout groupLayout = new GroupLayout(this.panel);
            final String[] arr = DetailsPanel.guardTokens();
            this.panel.setLayout(groupLayout);
            final GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
            final GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
            groupLayout.setHorizontalGroup(horizontalGroup);
            groupLayout.setVerticalGroup(verticalGroup);
            // Left inset of 20 pixels, scaled by JBUI.scale for the screen.
            horizontalGroup.addGap(JBUI.scale(20));
            Object repaintTarget;
            filled:
            {
                verticalGroup.addGap(JBUI.scale(20));
                // When guardTokens returns non-null, the method stops here, after clearing the
                // panel and installing the new layout.
                if (arr != null) {
                    return;
                }
                repaintTarget = remoteObject;
                // The only caller passes b2 = 51, so this break is not taken on that path.
                if (b2 <= 0) {
                    break filled;
                }
                // A null object leaves the panel holding only the gaps.
                if (repaintTarget != null) {
                    // Factory arguments: the upper key part, the object, two instance fields of
                    // this panel resolved by id and nonce, and the key's low byte.
                    Object[] detailsArgs = ArgPacker.pack(envelopePart, remoteObject,
                            ArgPacker.resolveField(-2117812160695376209L, nonce).get(this), (byte) keyByte,
                            ArgPacker.resolveField(-2117696132266998534L, nonce).get(this));
                    Method detailsFactory = ArgPacker.resolveMethod(-2134397853016958169L, nonce);
                    DetailsPanel details;
                    try {
                        details = (DetailsPanel) detailsFactory.invoke(null, detailsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Added to both groups, so the details sit between the left and top gaps and
                    // the bottom gap.
                    horizontalGroup.addComponent(details);
                    verticalGroup.addComponent(details);
                }
                // Bottom gap of 8 scaled pixels below the details.
                verticalGroup.addGap(JBUI.scale(8));
                // revalidate has Swing lay out the changed children; the repaint after the block
                // then redraws the panel.
                this.panel.revalidate();
                repaintTarget = this.panel;
            }
            ((JPanel) repaintTarget).repaint();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // The cast to T is unchecked and erased, so t is thrown unchanged; the declared
        // RuntimeException return type only lets callers write throw sneakyThrow(t), and the
        // method never returns normally.
        throw (T) t;
    }

    /**
     * Returns the plain text of one constants slot, decoding it on first use and serving the
     * cached copy afterwards; salt is (int) j at the call site.
     */
    private static String decode(int indexKey, int streamKey, int salt) {
        // The slot index is indexKey ^ salt ^ 0xFFFF9065 kept to 16 bits; it must land in 0..8,
        // the table size, or the array access throws.
        int index = (indexKey ^ salt ^ 0xFFFF9065) & 0xFFFF;
        if (decodedCache[index] == null) {
            // toCharArray returns a new array, so constants keeps the encrypted text.
            char[] chars = constants[index].toCharArray();
            int final_key;
            // The seed offset comes from a fixed 256-entry lookup on the low byte of the first
            // stored char: the cases cover 0 to 254, and default covers 255.
            switch (chars[0] & 0xFF) {
                case 0: {
                    final_key = 237;
                    break;
                }
                case 1: {
                    final_key = 53;
                    break;
                }
                case 2: {
                    final_key = 14;
                    break;
                }
                case 3: {
                    final_key = 195;
                    break;
                }
                case 4: {
                    final_key = 29;
                    break;
                }
                case 5: {
                    final_key = 32;
                    break;
                }
                case 6: {
                    final_key = 112;
                    break;
                }
                case 7: {
                    final_key = 121;
                    break;
                }
                case 8: {
                    final_key = 76;
                    break;
                }
                case 9: {
                    final_key = 207;
                    break;
                }
                case 10: {
                    final_key = 28;
                    break;
                }
                case 11: {
                    final_key = 106;
                    break;
                }
                case 12: {
                    final_key = 126;
                    break;
                }
                case 13: {
                    final_key = 131;
                    break;
                }
                case 14: {
                    final_key = 231;
                    break;
                }
                case 15: {
                    final_key = 18;
                    break;
                }
                case 16: {
                    final_key = 174;
                    break;
                }
                case 17: {
                    final_key = 169;
                    break;
                }
                case 18: {
                    final_key = 162;
                    break;
                }
                case 19: {
                    final_key = 94;
                    break;
                }
                case 20: {
                    final_key = 127;
                    break;
                }
                case 21: {
                    final_key = 221;
                    break;
                }
                case 22: {
                    final_key = 124;
                    break;
                }
                case 23: {
                    final_key = 173;
                    break;
                }
                case 24: {
                    final_key = 128;
                    break;
                }
                case 25: {
                    final_key = 20;
                    break;
                }
                case 26: {
                    final_key = 22;
                    break;
                }
                case 27: {
                    final_key = 40;
                    break;
                }
                case 28: {
                    final_key = 188;
                    break;
                }
                case 29: {
                    final_key = 161;
                    break;
                }
                case 30: {
                    final_key = 44;
                    break;
                }
                case 31: {
                    final_key = 11;
                    break;
                }
                case 32: {
                    final_key = 233;
                    break;
                }
                case 33: {
                    final_key = 24;
                    break;
                }
                case 34: {
                    final_key = 50;
                    break;
                }
                case 35: {
                    final_key = 58;
                    break;
                }
                case 36: {
                    final_key = 253;
                    break;
                }
                case 37: {
                    final_key = 147;
                    break;
                }
                case 38: {
                    final_key = 17;
                    break;
                }
                case 39: {
                    final_key = 12;
                    break;
                }
                case 40: {
                    final_key = 118;
                    break;
                }
                case 41: {
                    final_key = 143;
                    break;
                }
                case 42: {
                    final_key = 199;
                    break;
                }
                case 43: {
                    final_key = 33;
                    break;
                }
                case 44: {
                    final_key = 38;
                    break;
                }
                case 45: {
                    final_key = 114;
                    break;
                }
                case 46: {
                    final_key = 179;
                    break;
                }
                case 47: {
                    final_key = 80;
                    break;
                }
                case 48: {
                    final_key = 19;
                    break;
                }
                case 49: {
                    final_key = 208;
                    break;
                }
                case 50: {
                    final_key = 156;
                    break;
                }
                case 51: {
                    final_key = 225;
                    break;
                }
                case 52: {
                    final_key = 21;
                    break;
                }
                case 53: {
                    final_key = 150;
                    break;
                }
                case 54: {
                    final_key = 153;
                    break;
                }
                case 55: {
                    final_key = 234;
                    break;
                }
                case 56: {
                    final_key = 165;
                    break;
                }
                case 57: {
                    final_key = 0;
                    break;
                }
                case 58: {
                    final_key = 55;
                    break;
                }
                case 59: {
                    final_key = 222;
                    break;
                }
                case 60: {
                    final_key = 178;
                    break;
                }
                case 61: {
                    final_key = 250;
                    break;
                }
                case 62: {
                    final_key = 206;
                    break;
                }
                case 63: {
                    final_key = 107;
                    break;
                }
                case 64: {
                    final_key = 185;
                    break;
                }
                case 65: {
                    final_key = 182;
                    break;
                }
                case 66: {
                    final_key = 59;
                    break;
                }
                case 67: {
                    final_key = 47;
                    break;
                }
                case 68: {
                    final_key = 238;
                    break;
                }
                case 69: {
                    final_key = 91;
                    break;
                }
                case 70: {
                    final_key = 120;
                    break;
                }
                case 71: {
                    final_key = 96;
                    break;
                }
                case 72: {
                    final_key = 99;
                    break;
                }
                case 73: {
                    final_key = 69;
                    break;
                }
                case 74: {
                    final_key = 255;
                    break;
                }
                case 75: {
                    final_key = 15;
                    break;
                }
                case 76: {
                    final_key = 203;
                    break;
                }
                case 77: {
                    final_key = 251;
                    break;
                }
                case 78: {
                    final_key = 164;
                    break;
                }
                case 79: {
                    final_key = 215;
                    break;
                }
                case 80: {
                    final_key = 3;
                    break;
                }
                case 81: {
                    final_key = 9;
                    break;
                }
                case 82: {
                    final_key = 175;
                    break;
                }
                case 83: {
                    final_key = 104;
                    break;
                }
                case 84: {
                    final_key = 46;
                    break;
                }
                case 85: {
                    final_key = 89;
                    break;
                }
                case 86: {
                    final_key = 98;
                    break;
                }
                case 87: {
                    final_key = 45;
                    break;
                }
                case 88: {
                    final_key = 102;
                    break;
                }
                case 89: {
                    final_key = 8;
                    break;
                }
                case 90: {
                    final_key = 197;
                    break;
                }
                case 91: {
                    final_key = 26;
                    break;
                }
                case 92: {
                    final_key = 54;
                    break;
                }
                case 93: {
                    final_key = 154;
                    break;
                }
                case 94: {
                    final_key = 25;
                    break;
                }
                case 95: {
                    final_key = 132;
                    break;
                }
                case 96: {
                    final_key = 196;
                    break;
                }
                case 97: {
                    final_key = 184;
                    break;
                }
                case 98: {
                    final_key = 137;
                    break;
                }
                case 99: {
                    final_key = 144;
                    break;
                }
                case 100: {
                    final_key = 204;
                    break;
                }
                case 101: {
                    final_key = 103;
                    break;
                }
                case 102: {
                    final_key = 177;
                    break;
                }
                case 103: {
                    final_key = 16;
                    break;
                }
                case 104: {
                    final_key = 198;
                    break;
                }
                case 105: {
                    final_key = 62;
                    break;
                }
                case 106: {
                    final_key = 52;
                    break;
                }
                case 107: {
                    final_key = 31;
                    break;
                }
                case 108: {
                    final_key = 101;
                    break;
                }
                case 109: {
                    final_key = 23;
                    break;
                }
                case 110: {
                    final_key = 67;
                    break;
                }
                case 111: {
                    final_key = 139;
                    break;
                }
                case 112: {
                    final_key = 7;
                    break;
                }
                case 113: {
                    final_key = 149;
                    break;
                }
                case 114: {
                    final_key = 170;
                    break;
                }
                case 115: {
                    final_key = 95;
                    break;
                }
                case 116: {
                    final_key = 30;
                    break;
                }
                case 117: {
                    final_key = 90;
                    break;
                }
                case 118: {
                    final_key = 138;
                    break;
                }
                case 119: {
                    final_key = 5;
                    break;
                }
                case 120: {
                    final_key = 42;
                    break;
                }
                case 121: {
                    final_key = 86;
                    break;
                }
                case 122: {
                    final_key = 202;
                    break;
                }
                case 123: {
                    final_key = 74;
                    break;
                }
                case 124: {
                    final_key = 176;
                    break;
                }
                case 125: {
                    final_key = 71;
                    break;
                }
                case 126: {
                    final_key = 6;
                    break;
                }
                case 127: {
                    final_key = 61;
                    break;
                }
                case 128: {
                    final_key = 13;
                    break;
                }
                case 129: {
                    final_key = 190;
                    break;
                }
                case 130: {
                    final_key = 110;
                    break;
                }
                case 131: {
                    final_key = 205;
                    break;
                }
                case 132: {
                    final_key = 93;
                    break;
                }
                case 133: {
                    final_key = 60;
                    break;
                }
                case 134: {
                    final_key = 115;
                    break;
                }
                case 135: {
                    final_key = 133;
                    break;
                }
                case 136: {
                    final_key = 183;
                    break;
                }
                case 137: {
                    final_key = 189;
                    break;
                }
                case 138: {
                    final_key = 191;
                    break;
                }
                case 139: {
                    final_key = 243;
                    break;
                }
                case 140: {
                    final_key = 92;
                    break;
                }
                case 141: {
                    final_key = 64;
                    break;
                }
                case 142: {
                    final_key = 201;
                    break;
                }
                case 143: {
                    final_key = 194;
                    break;
                }
                case 144: {
                    final_key = 158;
                    break;
                }
                case 145: {
                    final_key = 63;
                    break;
                }
                case 146: {
                    final_key = 152;
                    break;
                }
                case 147: {
                    final_key = 163;
                    break;
                }
                case 148: {
                    final_key = 171;
                    break;
                }
                case 149: {
                    final_key = 167;
                    break;
                }
                case 150: {
                    final_key = 240;
                    break;
                }
                case 151: {
                    final_key = 142;
                    break;
                }
                case 152: {
                    final_key = 145;
                    break;
                }
                case 153: {
                    final_key = 36;
                    break;
                }
                case 154: {
                    final_key = 151;
                    break;
                }
                case 155: {
                    final_key = 217;
                    break;
                }
                case 156: {
                    final_key = 254;
                    break;
                }
                case 157: {
                    final_key = 1;
                    break;
                }
                case 158: {
                    final_key = 37;
                    break;
                }
                case 159: {
                    final_key = 159;
                    break;
                }
                case 160: {
                    final_key = 35;
                    break;
                }
                case 161: {
                    final_key = 180;
                    break;
                }
                case 162: {
                    final_key = 130;
                    break;
                }
                case 163: {
                    final_key = 160;
                    break;
                }
                case 164: {
                    final_key = 134;
                    break;
                }
                case 165: {
                    final_key = 212;
                    break;
                }
                case 166: {
                    final_key = 41;
                    break;
                }
                case 167: {
                    final_key = 223;
                    break;
                }
                case 168: {
                    final_key = 228;
                    break;
                }
                case 169: {
                    final_key = 72;
                    break;
                }
                case 170: {
                    final_key = 230;
                    break;
                }
                case 171: {
                    final_key = 100;
                    break;
                }
                case 172: {
                    final_key = 57;
                    break;
                }
                case 173: {
                    final_key = 10;
                    break;
                }
                case 174: {
                    final_key = 111;
                    break;
                }
                case 175: {
                    final_key = 75;
                    break;
                }
                case 176: {
                    final_key = 34;
                    break;
                }
                case 177: {
                    final_key = 122;
                    break;
                }
                case 178: {
                    final_key = 252;
                    break;
                }
                case 179: {
                    final_key = 232;
                    break;
                }
                case 180: {
                    final_key = 78;
                    break;
                }
                case 181: {
                    final_key = 213;
                    break;
                }
                case 182: {
                    final_key = 88;
                    break;
                }
                case 183: {
                    final_key = 4;
                    break;
                }
                case 184: {
                    final_key = 51;
                    break;
                }
                case 185: {
                    final_key = 73;
                    break;
                }
                case 186: {
                    final_key = 181;
                    break;
                }
                case 187: {
                    final_key = 157;
                    break;
                }
                case 188: {
                    final_key = 236;
                    break;
                }
                case 189: {
                    final_key = 168;
                    break;
                }
                case 190: {
                    final_key = 140;
                    break;
                }
                case 191: {
                    final_key = 136;
                    break;
                }
                case 192: {
                    final_key = 247;
                    break;
                }
                case 193: {
                    final_key = 242;
                    break;
                }
                case 194: {
                    final_key = 27;
                    break;
                }
                case 195: {
                    final_key = 109;
                    break;
                }
                case 196: {
                    final_key = 192;
                    break;
                }
                case 197: {
                    final_key = 148;
                    break;
                }
                case 198: {
                    final_key = 166;
                    break;
                }
                case 199: {
                    final_key = 235;
                    break;
                }
                case 200: {
                    final_key = 39;
                    break;
                }
                case 201: {
                    final_key = 65;
                    break;
                }
                case 202: {
                    final_key = 211;
                    break;
                }
                case 203: {
                    final_key = 116;
                    break;
                }
                case 204: {
                    final_key = 105;
                    break;
                }
                case 205: {
                    final_key = 87;
                    break;
                }
                case 206: {
                    final_key = 83;
                    break;
                }
                case 207: {
                    final_key = 125;
                    break;
                }
                case 208: {
                    final_key = 219;
                    break;
                }
                case 209: {
                    final_key = 66;
                    break;
                }
                case 210: {
                    final_key = 224;
                    break;
                }
                case 211: {
                    final_key = 209;
                    break;
                }
                case 212: {
                    final_key = 200;
                    break;
                }
                case 213: {
                    final_key = 210;
                    break;
                }
                case 214: {
                    final_key = 97;
                    break;
                }
                case 215: {
                    final_key = 229;
                    break;
                }
                case 216: {
                    final_key = 81;
                    break;
                }
                case 217: {
                    final_key = 123;
                    break;
                }
                case 218: {
                    final_key = 214;
                    break;
                }
                case 219: {
                    final_key = 226;
                    break;
                }
                case 220: {
                    final_key = 84;
                    break;
                }
                case 221: {
                    final_key = 70;
                    break;
                }
                case 222: {
                    final_key = 239;
                    break;
                }
                case 223: {
                    final_key = 113;
                    break;
                }
                case 224: {
                    final_key = 146;
                    break;
                }
                case 225: {
                    final_key = 85;
                    break;
                }
                case 226: {
                    final_key = 187;
                    break;
                }
                case 227: {
                    final_key = 248;
                    break;
                }
                case 228: {
                    final_key = 245;
                    break;
                }
                case 229: {
                    final_key = 68;
                    break;
                }
                case 230: {
                    final_key = 218;
                    break;
                }
                case 231: {
                    final_key = 135;
                    break;
                }
                case 232: {
                    final_key = 49;
                    break;
                }
                case 233: {
                    final_key = 227;
                    break;
                }
                case 234: {
                    final_key = 241;
                    break;
                }
                case 235: {
                    final_key = 56;
                    break;
                }
                case 236: {
                    final_key = 108;
                    break;
                }
                case 237: {
                    final_key = 77;
                    break;
                }
                case 238: {
                    final_key = 172;
                    break;
                }
                case 239: {
                    final_key = 220;
                    break;
                }
                case 240: {
                    final_key = 249;
                    break;
                }
                case 241: {
                    final_key = 43;
                    break;
                }
                case 242: {
                    final_key = 216;
                    break;
                }
                case 243: {
                    final_key = 82;
                    break;
                }
                case 244: {
                    final_key = 48;
                    break;
                }
                case 245: {
                    final_key = 141;
                    break;
                }
                case 246: {
                    final_key = 246;
                    break;
                }
                case 247: {
                    final_key = 129;
                    break;
                }
                case 248: {
                    final_key = 186;
                    break;
                }
                case 249: {
                    final_key = 79;
                    break;
                }
                case 250: {
                    final_key = 119;
                    break;
                }
                case 251: {
                    final_key = 2;
                    break;
                }
                case 252: {
                    final_key = 244;
                    break;
                }
                case 253: {
                    final_key = 155;
                    break;
                }
                case 254: {
                    final_key = 117;
                    break;
                }
                default: {
                    final_key = 193;
                    break;
                }
            }
            // Two 8-bit seeds come from the low byte and the second byte of streamKey ^ salt, each
            // reduced by final_key modulo 256; for example, a byte of 10 with final_key 200 gives
            // -190, plus 256 = 66.
            int mixed = streamKey ^ salt;
            int n3 = (mixed & 0xFF) - final_key;
            if (n3 < 0) {
                n3 += 256;
            }
            // & 0xFFFF then >>> 8 isolates bits 8 to 15 as the odd-position seed.
            int n4 = ((mixed & 0xFFFF) >>> 8) - final_key;
            if (n4 < 0) {
                n4 += 256;
            }
            // Even positions use n3 and odd positions use n4. After a char is XORed, its seed is
            // rotated right by 3 bits within a byte and mixed with the output char; for example,
            // n3 = 1 rotates to 32 before that XOR.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] ^= n3;
                    n3 = ((n3 >>> 3 | n3 << 5) ^ chars[i]);
                    // Masking keeps the seed in 0..255 even when the char value is above 255.
                    n3 &= 0xFF;
                } else {
                    chars[i] ^= n4;
                    n4 = ((n4 >>> 3 | n4 << 5) ^ chars[i]);
                    n4 &= 0xFF;
                }
            }
            // Interned and cached, so later calls for the same slot return this instance without
            // decoding again.
            decodedCache[index] = new String(chars).intern();
        }
        return decodedCache[index];
    }
}
