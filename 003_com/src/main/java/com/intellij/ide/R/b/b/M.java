/*
 * Builds a Swing panel that holds a labeled text field, a row of buttons, a separator and a status
 * area, all inside a LoadingDecorator, and keeps the controls' enabled state in step with boolean
 * flags on the panel. The constructor lays the components out with GroupLayout, attaches a
 * document listener and two button actions, and subscribes two consumers on the holder: one passes
 * a card's text (or an empty string) through a check and a text update, the other copies two
 * boolean states from a Pair of cards. Nearly every call and field access goes through reflective
 * ArgPacker lookups chosen by numeric selectors, which are derived by XOR from one long passed in
 * by the caller. Exceptions from reflective targets are unwrapped and tunneled out unchecked by
 * rethrow$. The static initializer fills a string table, and b(int,int,int) decodes each entry on
 * first use and caches it.
 */
package com.intellij.ide.R.b.b;

import com.intellij.ide.R.b.R.bN;
import com.intellij.ide.R.b.R.bZ;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel bound to a bZ holder through its superclass t. The holder receives the panel's button
 * actions and supplies the card and pair events that drive the panel's flags.
 */
class M extends t<bZ> {

  /**
   * Each panel creates its own V instance when its fields are initialized, before the constructor
   * body runs.
   */
  @NotNull
  private final com.intellij.ide.R.b.V s = new com.intellij.ide.R.b.V();
  /**
   * All the final component fields are assigned exactly once in the constructor, from factory
   * results or direct construction.
   */
  private final @NotNull JButton T_2;
  /**
   * Declared nullable because the constructor stores whatever the optional-button factory returns
   * without checking it.
   */
  private final @Nullable JButton G;
  private final @NotNull JButton o;
  private final @NotNull JButton i;
  private final @NotNull JBTextField a;
  private final @NotNull JButton h;
  /**
   * Wraps the GridBag panel so that a loading indicator can be shown over it. It is created with a
   * 300 ms start delay.
   */
  private final @NotNull LoadingDecorator Y;

  /**
   * These flags have no initializer, so each starts false.
   */
  private boolean f;
  private boolean z;
  private boolean g;
  private boolean Z;
  private boolean c;
  private boolean A;
  private boolean F;

  /**
   * The long parameter is a seed rather than a real serial version. Every selector and argument
   * below is derived from it, so callers must pass the one value the lookups expect.
   */
  M(
    @NotNull final com.intellij.ide.R.pluginlist.CardContext context,
    @NotNull final bZ holder,
    @NotNull final long serialVersionUID,
    @NotNull final Disposable uiDisposable
  ) {
    // The superclass receives its own value derived from the seed, along with the holder.
    super(serialVersionUID ^ 0x14feff71da2dl, holder);

    // Each lookup gets its own value by XORing the seed with a fixed mask. XOR with the same mask
    // gives the seed back, since x ^ m ^ m == x.
    final long serialVersionUID1 = serialVersionUID ^ 0x101e9b1c148bl;
    final long serialVersionUID2 = serialVersionUID ^ 0x5afb6007e46cl;
    final long serialVersionUID3 = serialVersionUID ^ 0x816a5c7b432l;
    final long serialVersionUID4 = serialVersionUID ^ 0x54908bce5b55l;
    final long serialVersionUID5 = serialVersionUID ^ 0x7de619aefc97l;
    final long serialVersionUID6 = serialVersionUID ^ 0x77a42097007l;
    final long serialVersionUID7 = serialVersionUID ^ 0x6714e7258e08l;
    // Splits the value into its upper 56 bits and its lowest byte. For 0x1234, high is 0x12 and
    // low is 0x34. The receiving method rebuilds 0x1234 with (high << 8) | low.
    final long serialVersionUID7High = serialVersionUID7 >>> 8;
    // Shifting left by 56 and then unsigned right by 56 keeps only the lowest 8 bits, so the
    // result is always in 0..255 before it is narrowed to a byte.
    final int serialVersionUID7Low = (int) (serialVersionUID7 << 56 >>> 56);
    final long serialVersionUID8 = serialVersionUID ^ 0x38d790d64905l;
    final long serialVersionUID9 = serialVersionUID ^ 0x2ba27dcfded1l;
    final long serialVersionUID10 = serialVersionUID ^ 0x42dd377156f8l;
    final long serialVersionUID11 = serialVersionUID ^ 0x3ebd0dede2bbl;
    // Read once here; the final block tests it again together with the seed.
    final String[] guard = t.b();

    // Catches every Throwable, including the ones unwrapped from InvocationTargetException, and
    // rethrows it through rethrow$, so the constructor declares no checked exceptions.
    try {
      // The content panel is built by a static factory called reflectively with a GridBagLayout.
      // The layout is replaced with a GroupLayout a few steps later.
      final Object[] panelArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID1, new GridBagLayout());
      final Method createPanel = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4749243230727030359l, serialVersionUID);
      final JBPanel panel;
      try {
        // A null receiver means the resolved method is invoked as a static method.
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (final InvocationTargetException ex) {
        // Rethrows the exception the target itself threw, not the reflection wrapper, so callers
        // see the real cause.
        throw ex.getTargetException();
      }

      // A 1x1 grid gives the decorator's component the whole area of this panel.
      setLayout(new GridLayout(1, 1));

      // Passing uiDisposable ties the decorator's lifetime to that disposable. The 300 ms delay
      // keeps short operations from flashing the indicator.
      Y = new LoadingDecorator(panel, uiDisposable, 300);
      // The decorator is read back through a keyed field lookup, and its loading text is set from
      // a looked-up string.
      final LoadingDecorator decorator =
        (LoadingDecorator) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651830475867921327l, serialVersionUID).get(this);
      // Pairs a decoded table entry with an empty argument array for a static text lookup. The
      // casts wrap: (char) -14106 is 65536 - 14106 = 51430, so the first argument to b is
      // 1572053580 - 51430 = 1572002150.
      final Object[] loadingTextArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID2,
        b(1572053580 - (char) -14106, -1571922510 + -(char) -93, (int) serialVersionUID),
        new Object[0]
      );
      final Method loadingTextLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4761458204331973605l, serialVersionUID);
      final String loadingText;
      try {
        loadingText = (String) loadingTextLookup.invoke(null, loadingTextArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      decorator.setLoadingText(loadingText);
      // The decorator's component is added to this panel, not the raw content panel, so the
      // loading overlay can cover the content.
      add(
        ((LoadingDecorator) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651830475867921327l, serialVersionUID).get(this))
          .getComponent()
      );

      // The content panel switches to GroupLayout here. Both axes get sequential groups, which are
      // registered before the groups are filled; GroupLayout resolves them only at layout time.
      final GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      final GroupLayout.SequentialGroup horizontalGroup =
        layout.createSequentialGroup();
      final GroupLayout.SequentialGroup verticalGroup =
        layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      // Same text-lookup pattern as the loading text, with a different table entry; the result
      // becomes the label's caption.
      final Object[] labelTextArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID2,
        b(1572053580 - (char) -14107, -1572053580 - -(char) -18166, (int) serialVersionUID),
        new Object[0]
      );
      final Method labelTextLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4761458204331973605l, serialVersionUID);
      final String labelText;
      try {
        labelText = (String) labelTextLookup.invoke(null, labelTextArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      final JLabel urlLabel = new JLabel(labelText);
      // The argument is a column count. It sets the field's preferred width to about 30
      // characters, not a limit on the text length.
      a = new JBTextField(30);

      // A static setup method receives the value of a keyed field of this panel. It runs before
      // the placeholder text and listeners are attached.
      final Object[] fieldSetupArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID3,
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651904029278431498l, serialVersionUID).get(this)
      );
      final Method fieldSetup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4750153093144013292l, serialVersionUID);
      try {
        fieldSetup.invoke(null, fieldSetupArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // getEmptyText() is the placeholder StatusText that JBTextField paints while the field is
      // empty and unfocused.
      final StatusText emptyText =
        ((JBTextField) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651904029278431498l, serialVersionUID).get(this))
          .getEmptyText();
      final Object[] emptyTextArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID2,
        b(1572053580 - (char) -14104, 1572053580 - (char) -5634, (int) serialVersionUID),
        new Object[0]
      );
      final Method emptyTextLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4761458204331973605l, serialVersionUID);
      final String emptyTextValue;
      try {
        emptyTextValue = (String) emptyTextLookup.invoke(null, emptyTextArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      emptyText.setText(emptyTextValue);

      // Linking the label to the field lets the label's mnemonic move focus to the field and gives
      // assistive tools a name for it.
      urlLabel.setLabelFor(
        (JBTextField) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651904029278431498l, serialVersionUID).get(this)
      );

      // The text is kept as Object because it is only forwarded into the button factory's argument
      // array.
      final Object[] buttonTextArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID2,
        b(1572053580 - (char) -14105, -1571922510 + -(char) -2839, (int) serialVersionUID),
        new Object[0]
      );
      final Method buttonTextLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4761458204331973605l, serialVersionUID);
      final Object buttonText;
      try {
        buttonText = buttonTextLookup.invoke(null, buttonTextArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // The holder goes to a static method before any button is created, so that method runs
      // before the holder's action is wired.
      final Object[] holderArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(holder);
      final Method holderSetup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4751483441016660727l, serialVersionUID);
      try {
        holderSetup.invoke(null, holderArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // The Runnable only forwards to holder.b(), so this button's action belongs to the holder
      // rather than to the panel.
      final Object[] firstButtonArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID4,
        buttonText,
        (Runnable) () -> {
          holder.b();
        }
      );
      final Method createFirstButton = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4724245889085608607l, serialVersionUID);
      final JButton firstButton;
      try {
        // Invoked with this as the receiver, so the factory is an instance method of this class or
        // its superclass.
        firstButton = (JButton) createFirstButton.invoke(this, firstButtonArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The button field read next is disabled right away, so that button starts disabled until D
      // sets its state again.
      T_2 = firstButton;

      ((JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651976387226460653l, serialVersionUID).get(this))
        .setEnabled(false);

      // The only argument is a derived value. The result may be null, which is why the field is
      // nullable and D checks for null first.
      final Object[] optionalButtonArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID5);
      final Method createOptionalButton = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4723005633127377527l, serialVersionUID);
      final JButton optionalButton;
      try {
        optionalButton = (JButton) createOptionalButton.invoke(this, optionalButtonArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      G = optionalButton;

      // The second and third buttons come from the same factory with the same derived value and
      // differ only in their looked-up text.
      final Object[] secondTextArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID2,
        b(1572053580 - (char) -14102, -1572053580 - -(char) -21382, (int) serialVersionUID),
        new Object[0]
      );
      final Method secondTextLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4761458204331973605l, serialVersionUID);
      final Object secondText;
      try {
        secondText = secondTextLookup.invoke(null, secondTextArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      final Object[] secondButtonArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(secondText, serialVersionUID6);
      final Method createSecondButton = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4633509602864549046l, serialVersionUID);
      final JButton secondButton;
      try {
        secondButton = (JButton) createSecondButton.invoke(this, secondButtonArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      this.o = secondButton;

      final Object[] thirdTextArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID2,
        b(1572053580 - (char) -14103, -1572053580 - -(char) -18316, (int) serialVersionUID),
        new Object[0]
      );
      final Method thirdTextLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4761458204331973605l, serialVersionUID);
      final Object thirdText;
      try {
        thirdText = thirdTextLookup.invoke(null, thirdTextArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      final Object[] thirdButtonArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(thirdText, serialVersionUID6);
      final Method createThirdButton = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4633509602864549046l, serialVersionUID);
      final JButton thirdButton;
      try {
        thirdButton = (JButton) createThirdButton.invoke(this, thirdButtonArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      this.i = thirdButton;

      ((JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4652039481555045673l, serialVersionUID).get(this))
        .setEnabled(false);

      // The last button is made by a static factory that takes the split value: the upper bits as
      // a long and the low byte as a byte.
      final Object[] lastButtonArgs =
        com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID7High, (byte) serialVersionUID7Low);
      final Method createLastButton = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4652140181242442641l, serialVersionUID);
      final JButton lastButton;
      try {
        lastButton = (JButton) createLastButton.invoke(null, lastButtonArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      h = lastButton;

      // Both containers come from the same static factory with an empty component array and the
      // same derived value. This one sits under the field.
      final Object[] buttonRowArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID8,
        new JComponent[]{}
      );
      final Method createButtonRow = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4744405503502854756l, serialVersionUID);
      final JComponent buttonRow;
      try {
        buttonRow = (JComponent) createButtonRow.invoke(null, buttonRowArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The horizontal separator takes its color from the theme via JBUI.CurrentTheme rather than
      // a fixed color, so it follows the current look and feel.
      final JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
      separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
      // Second container from the same factory. It is placed last, below the separator.
      final Object[] statusAreaArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        serialVersionUID8,
        new JComponent[]{}
      );
      final Method createStatusArea = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4744405503502854756l, serialVersionUID);
      final JComponent statusArea;
      try {
        statusArea = (JComponent) createStatusArea.invoke(null, statusAreaArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // Horizontally the label sits left of a 4 px gap, scaled by JBUI.scale for HiDPI. Field,
      // button row, separator and status area share one column aligned to its leading edge.
      horizontalGroup.addComponent(urlLabel)
        .addGap(JBUI.scale(4))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(
            (JBTextField) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651904029278431498l, serialVersionUID).get(this)
          )
          .addComponent(
            buttonRow
          )
          .addComponent(
            separator
          )
          .addComponent(
            statusArea
          )
        );
      // Vertically the label and field share a baseline row, followed by scaled 8 px gaps between
      // stacked rows. PREFERRED_SIZE as the maximum keeps each row from stretching taller than it
      // needs.
      verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(
            urlLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
          )
          .addComponent(
            (JBTextField) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651904029278431498l, serialVersionUID).get(this),
            GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
          )
        )
        .addGap(JBUI.scale(8))
        .addComponent(
          buttonRow, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
        )
        .addGap(JBUI.scale(8))
        .addComponent(
          separator, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
        )
        .addGap(JBUI.scale(8))
        .addComponent(
          statusArea, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE
        );

      // Linking the three components horizontally gives them the same width, that of the widest,
      // so the column edges line up.
      layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{buttonRow, separator, statusArea});

      // Passes the text field and a derived value to an instance method of this panel, which
      // receives them as its arguments.
      final Object[] fieldListenerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651904029278431498l, serialVersionUID).get(this),
        serialVersionUID9
      );
      final Method attachFieldListener = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4724164207606956147l, serialVersionUID);
      try {
        attachFieldListener.invoke(this, fieldListenerArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      ((JBTextField) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4651904029278431498l, serialVersionUID).get(this))
        .getDocument()
        .addDocumentListener(
          new P(
            this
          )
        );

      ((JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5147681872647209716l, serialVersionUID).get(this))
        .addActionListener(event -> {
          // ActionListener cannot throw checked exceptions, so the body catches Throwable and
          // rethrows it through rethrow$.
          try {
            // The listener uses a fixed constant of its own, not the constructor's seed, so it
            // does not capture that seed.
            final long serialVersionUID1113 = 94572053057803l;
            final long actionKey = serialVersionUID1113 ^ 0x2bfb1e3803a8l;
            // Splits the derived value into its high bits and low byte, the same way the
            // constructor does, before invoking a method on the holder.
            final Object[] actionArgs =
              com.jetbrains.codeWithMe.model.ArgPacker.pack(actionKey >>> 8, (byte) (int) (actionKey << 56 >>> 56));
            final Method action = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3096163484572343296l, serialVersionUID1113);
            try {
              action.invoke(holder, actionArgs);
            } catch (final InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (final Throwable throwable) {
            throw rethrow$(throwable);
          }
        });

      ((JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4652039481555045673l, serialVersionUID).get(this))
        .addActionListener(event -> {
          // Same wrapping as the first action. Here the resolved method is invoked on this panel
          // with one derived argument.
          try {
            final long serialVersionUID1113 = 18486036924613l;
            final Object[] actionArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID1113 ^ 0x169108819e1fl);
            final Method action = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(919194405242903400l, serialVersionUID1113);
            try {
              action.invoke(this, actionArgs);
            } catch (final InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (final Throwable throwable) {
            throw rethrow$(throwable);
          }
        });

      // The first packed value is a static field (read with a null receiver). It is passed with a
      // derived value and a Consumer of bN cards to a subscription method on the holder.
      final Object[] cardListenerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4685304098432927969l, serialVersionUID).get(null),
        serialVersionUID10,
        (Consumer<bN>) card -> {
          try {
            // Each listener body derives its own values from a fixed constant, because it runs
            // later and outside the constructor.
            @NotNull final long serialVersionUID1113 = 15889624843540l;
            final long textKey = serialVersionUID1113 ^ 0x73d0d563023l;
            final long checkKey = serialVersionUID1113 ^ 0x62aeb40076b9l;
            // The check and refresh values are split into high bits and a low byte, which match
            // two-part parameters like those of D and b.
            final long checkKeyHigh = checkKey >>> 8;
            final int checkKeyLow = (int) (checkKey << 56 >>> 56);
            final long refreshKey = serialVersionUID1113 ^ 0x4f73b4f88b5cl;
            final long refreshKeyHigh = refreshKey >>> 8;
            final int refreshKeyLow = (int) (refreshKey << 56 >>> 56);
            final long textUpdateKey = serialVersionUID1113 ^ 0x184590802ef7l;
            final String[] cardGuard = t.b();

            // Starts as the empty string so that later calls never receive null, even when there
            // is no card or no text.
            String url = "";
            // A non-null guard stops the listener before it touches any state.
            if (cardGuard != null) {
              return;
            }
            // A null card leaves the url empty. Otherwise the card's text is fetched reflectively
            // with one derived argument.
            if (card != null) {
              final Object[] textArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(textKey);
              final Method textGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4072385484026820692l, serialVersionUID1113);
              final String cardText;
              try {
                cardText = (String) textGetter.invoke(card, textArgs);
              } catch (final InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              // A null result from the card is also mapped to the empty string.
              if (cardText != null) {
                url = cardText;
              }
            }

            // The checker object comes from a field of this panel. Its check method takes the
            // split value and the url and returns a Boolean that is unboxed straight away.
            final Object checker =
              com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4533441112839968750l, serialVersionUID1113).get(this);
            final Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(checkKeyHigh, (byte) checkKeyLow, url);
            final Method check = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4533370358525177242l, serialVersionUID1113);
            final boolean checked;
            try {
              checked = (Boolean) check.invoke(checker, checkArgs);
            } catch (final InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // The check result is stored in a boolean field of this panel before the refresh runs,
            // so the refresh sees the new value.
            com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4533566371317089555l, serialVersionUID1113).setBoolean(this, checked);

            // The refresh is invoked on this panel after the stored flag changes.
            final Object[] refreshArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(refreshKeyHigh, (byte) refreshKeyLow);
            final Method refresh = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4533598262512037253l, serialVersionUID1113);
            try {
              refresh.invoke(this, refreshArgs);
            } catch (final InvocationTargetException ex) {
              throw ex.getTargetException();
            }

            // The url, possibly empty, is passed with a derived value to a text-update method of
            // this panel. This runs last, after the check and the refresh.
            final Object[] textUpdateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(textUpdateKey, url);
            final Method textUpdate = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4533363925501174499l, serialVersionUID1113);
            try {
              textUpdate.invoke(this, textUpdateArgs);
            } catch (final InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (final Throwable throwable) {
            throw rethrow$(throwable);
          }
        }
      );
      final Method subscribeCard = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4690267993290312271l, serialVersionUID);
      try {
        // Registers the consumer on the holder. Later card events reach the lambda above.
        subscribeCard.invoke(holder, cardListenerArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // Two static fields, a derived value and a Consumer of Pair are passed to a second
      // subscription method on the holder.
      final Object[] pairListenerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4692674342738092826l, serialVersionUID).get(null),
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4685304098432927969l, serialVersionUID).get(null),
        serialVersionUID11,
        (Consumer<Pair>) events -> {
          try {
            final long serialVersionUID1113 = 33750544422968l;
            final long stateKey = serialVersionUID1113 ^ 0x4237d408e448l;
            final long stateKeyHigh = stateKey >>> 8;
            final int stateKeyLow = (int) (stateKey << 56 >>> 56);
            final long updateKey = serialVersionUID1113 ^ 0x593e26652b7el;
            final String[] pairGuard = t.b();
            // The Pair is raw, so both elements are cast to bN. A value of another type would
            // throw ClassCastException here, which rethrow$ passes on.
            final bN first = (bN) events.first;
            final bN second = (bN) events.second;

            // Defaults to false and stays false when the first card is null and the guard is null.
            boolean firstState = false;
            if (pairGuard != null || first != null) {
              final Object[] firstArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(stateKeyHigh, (byte) stateKeyLow);
              // Both elements are queried with the same method and the same split value, so the
              // two flags differ only by the card they come from.
              final Method firstMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1894233099908872726l, serialVersionUID1113);
              try {
                firstState = (Boolean) firstMethod.invoke(first, firstArgs);
              } catch (final InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            // The first card's state goes to one boolean field and the second card's to another,
            // both written before the update call reads them.
            com.jetbrains.codeWithMe.model.ArgPacker.resolveField(2034180265821796639l, serialVersionUID1113).setBoolean(this, firstState);

            boolean secondState = false;
            if (pairGuard != null || second != null) {
              final Object[] secondArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(stateKeyHigh, (byte) stateKeyLow);
              final Method secondMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1894233099908872726l, serialVersionUID1113);
              try {
                secondState = (Boolean) secondMethod.invoke(second, secondArgs);
              } catch (final InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            com.jetbrains.codeWithMe.model.ArgPacker.resolveField(2034267657902150783l, serialVersionUID1113).setBoolean(this, secondState);

            // A single derived value goes to an update method of this panel, which runs after both
            // flags are stored.
            final Object[] updateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(updateKey);
            final Method update = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(2034133491722943311l, serialVersionUID1113);
            try {
              update.invoke(this, updateArgs);
            } catch (final InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (final Throwable throwable) {
            throw rethrow$(throwable);
          }
        }
      );
      final Method subscribePair = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4749579159222168497l, serialVersionUID);
      try {
        // Registers the pair consumer on the holder. Its effects happen only when the holder
        // delivers a Pair.
        subscribePair.invoke(holder, pairListenerArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      if (serialVersionUID > 0L && guard != null) {
        com.intellij.ide.R.T.b(
          new int[5]
        );
      }
    } catch (final Throwable throwable) {
      throw rethrow$(
        throwable
      );
    }
  }

  /**
   * Starts an asynchronous request on the holder. It sets a flag and refreshes first, then clears
   * the flag and calls a completion method once the pending result finishes.
   */
  private void s(
    final long serialVersionUID
  ) {
    try {
      final long serialVersionUID1 = serialVersionUID ^ 0x41cd1a78a59cl;
      final long serialVersionUID2 = serialVersionUID ^ 0x49dcf331ce40l;

      // The flag is set before the refresh so that the refresh already sees the busy state.
      com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7865023131263951399l, serialVersionUID).setBoolean(this, true);

      final Object[] refreshArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID1);
      final Method refresh = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7865350583379331667l, serialVersionUID);
      try {
        refresh.invoke(this, refreshArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // The holder is read back from a keyed field, not from a captured parameter, since this
      // method is called long after construction.
      final bZ holder = (bZ) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7763569650587753308l, serialVersionUID).get(this);
      final Object[] requestArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID2);
      final Method request = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7865061673272521926l, serialVersionUID);
      final Object pending;
      try {
        // The request returns a pending object. Its type is known only to the resolved method, so
        // it is kept as Object.
        pending = request.invoke(holder, requestArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      // The callback ignores both the value and the error, so success and failure take the same
      // path: the flag is cleared and the completion method runs.
      final Object[] callbackArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(
        (BiConsumer<Void, Throwable>) (v, error) -> {
          try {
            final long serialVersionUID3 = 35710024710993l;
            final long serialVersionUID4 = serialVersionUID3 ^ 0x67f66c054817l;

            // Clears a boolean field, the opposite of the set at the start of s.
            com.jetbrains.codeWithMe.model.ArgPacker.resolveField(9174664885218701394l, serialVersionUID3).setBoolean(this, false);

            final Object[] doneArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID4);
            // The completion method runs after the flag is cleared, so it sees the idle state.
            final Method done = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(9174834553154344998l, serialVersionUID3);
            try {
              done.invoke(this, doneArgs);
            } catch (final InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (final Throwable throwable) {
            throw rethrow$(throwable);
          }
        }
      );
      final Method attachCallback = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7650668951924266515l, serialVersionUID);
      try {
        // Attaches the callback to the pending object. If the attach throws, the flag set above
        // stays true.
        attachCallback.invoke(pending, callbackArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (final Throwable throwable) {
      throw rethrow$(
        throwable
      );
    }
  }

  /**
   * Keeps the loading indicator in step with a combined busy state. It ORs three boolean fields,
   * stores the result in a fourth field only when it changes, and then starts or stops the
   * decorator.
   */
  private void e(final long serialVersionUID) {
    try {
      final long serialVersionUID1 = serialVersionUID ^ 0x68c2cda7d0el;
      final long serialVersionUID1High = serialVersionUID1 >>> 8;
      // The low byte is split off so it can be passed as a byte to the update method.
      final int serialVersionUID1Low = (int) (serialVersionUID1 << 56 >>> 56);
      final String[] guard = t.b();

      // When the guard is null, any one of the three flags being true makes the panel active. For
      // example, false, true and false give active = true.
      boolean inputActive =
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3982454286063751777l, serialVersionUID).getBoolean(this);
      if (guard == null) {
        inputActive = inputActive
          || com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3982715434070179585l, serialVersionUID).getBoolean(this)
          || com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3982750991625795653l, serialVersionUID).getBoolean(this);
      }

      final boolean active = inputActive;

      // The stored loading flag is compared with the new state. Equal values return at once, so
      // repeated calls with no change do nothing, not even a call to the decorator.
      boolean loading = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3981810798530180133l, serialVersionUID).getBoolean(this);
      if (serialVersionUID > 0L && guard == null) {
        if (loading == active) {
          return;
        }
        // Stores the new state and runs the update before the decorator is touched, so the update
        // sees the new value.
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3981810798530180133l, serialVersionUID).setBoolean(this, active);

        final Object[] updateArgs =
          com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID1High, (byte) serialVersionUID1Low);
        final Method update = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3983193738259637289l, serialVersionUID);
        try {
          update.invoke(this, updateArgs);
        } catch (final InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The local copy is refreshed so the decorator branch below uses the state just stored.
        loading = active;
      }

      // startLoading(false) starts the indicator without taking a snapshot of the content. With a
      // null guard it then returns; otherwise stopLoading below runs.
      if (loading) {
        ((LoadingDecorator) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3510772704190917529l, serialVersionUID).get(this))
          .startLoading(
            false
          );

        if (guard == null) {
          return;
        }
      }

      ((LoadingDecorator) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3510772704190917529l, serialVersionUID).get(this))
        .stopLoading();
    } catch (final Throwable throwable) {
      throw rethrow$(
        throwable
      );
    }
  }

  /**
   * Sets the enabled state of the field and buttons from two boolean flags: one permission flag A
   * and one busy flag B, read through the same keys each time. The long and the byte are the two
   * halves of one value.
   */
  private void D(
    final long serialVersionUID,
    final byte KEY
  ) {
    try {
      // Rebuilds the split value. The byte is widened, shifted left by 56 and unsigned right by 56
      // to undo sign extension. For example, byte -76 becomes 0xB4 = 180, so high 0x12 gives (0x12
      // << 8) | 0xB4 = 0x12B4.
      final long serialVersionUID1 = serialVersionUID << 8 | (long) KEY << 56 >>> 56;
      final String[] guard = t.b();

      // Each control is read through its own keyed field. The flag keys repeat, so the controls
      // share the same A and B values.
      final JButton firstButton =
        (JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5600084759228673237l, serialVersionUID1).get(this);
      boolean firstEnabled =
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5353027421358813617l, serialVersionUID1).getBoolean(this);
      // With a null guard the first button needs A true and B false. For example, A = true and B =
      // true disables it.
      if (guard == null) {
        firstEnabled = firstEnabled
          && !com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5353721535501617451l, serialVersionUID1).getBoolean(this);
      }
      firstButton.setEnabled(firstEnabled);

      final JButton secondButton =
        (JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5352635807165239244l, serialVersionUID1).get(this);
      boolean secondEnabled =
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5353721535501617451l, serialVersionUID1).getBoolean(this);
      // With a null guard the second button, the field and the last button are enabled exactly
      // when B is false.
      if (guard == null) {
        secondEnabled = !secondEnabled;
      }
      secondButton.setEnabled(secondEnabled);

      // The optional button is updated only if it exists and the high part of the value is
      // positive. A null optional button is skipped instead of raising an exception.
      if (serialVersionUID > 0L && guard == null
        && (JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5600123513446929589l, serialVersionUID1).get(this) != null) {
        final JButton optionalButton =
          (JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5600123513446929589l, serialVersionUID1).get(this);
        optionalButton.setEnabled(
          !com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5353721535501617451l, serialVersionUID1).getBoolean(this)
        );
      }

      final JBTextField field =
        (JBTextField) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5599872759000556594l, serialVersionUID1).get(this);
      boolean fieldEnabled =
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5353721535501617451l, serialVersionUID1).getBoolean(this);
      if (guard == null) {
        fieldEnabled = !fieldEnabled;
      }
      field.setEnabled(fieldEnabled);

      final JButton thirdButton =
        (JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5599946625715421201l, serialVersionUID1).get(this);
      boolean thirdEnabled =
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5353027421358813617l, serialVersionUID1).getBoolean(this);
      // With a non-negative high part the third button follows the same rule as the first (A and
      // not B); with a negative one it is enabled when A is false.
      if (guard == null) {
        if (serialVersionUID >= 0L) {
          thirdEnabled = thirdEnabled
            && !com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5353721535501617451l, serialVersionUID1).getBoolean(this);
        } else {
          thirdEnabled = !thirdEnabled;
        }
      }
      thirdButton.setEnabled(thirdEnabled);

      final JButton lastButton =
        (JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5352570196240502693l, serialVersionUID1).get(this);
      boolean lastEnabled =
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5353721535501617451l, serialVersionUID1).getBoolean(this);
      if (guard == null) {
        lastEnabled = !lastEnabled;
      }
      // The last button is also made visible. The key is the same one used just above, so both
      // calls reach the same button.
      lastButton.setEnabled(lastEnabled);

      ((JButton) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(5352570196240502693l, serialVersionUID1).get(this))
        .setVisible(
          true
        );
    } catch (final Throwable throwable) {
      throw rethrow$(
        throwable
      );
    }
  }

  /**
   * Sends the given url to the holder, dropping calls that arrive while a send is in progress or
   * while a second flag is set. The long and the byte are the two halves of one value, rebuilt as
   * in D.
   */
  private void b(
    @NotNull final long serialVersionUID,
    final byte KEY,
    @NotNull final String url
  ) {
    try {
      final long serialVersionUID1 = serialVersionUID << 8 | (long) KEY << 56 >>> 56;

      // The value for the send call is derived from the rebuilt value, not from the high part
      // alone.
      final long serialVersionUID2 = serialVersionUID1 ^ 0xf005e53741fl;
      final String[] guard = t.b();

      // With a null guard the method returns when the re-entry flag is set or the high part is
      // zero or negative, and it also checks a second blocking flag.
      boolean blocked =
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1459651844684912682l, serialVersionUID1).getBoolean(this);
      if (guard == null) {
        if (blocked || serialVersionUID <= 0L) {
          return;
        }
        blocked = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1459305518633966680l, serialVersionUID1).getBoolean(this);
      }
      if (blocked) {
        return;
      }

      // The flag is set before the send so that a call triggered by the send returns at once
      // instead of recursing.
      com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1459651844684912682l, serialVersionUID1).setBoolean(this, true);

      try {
        final bZ holder = (bZ) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1358150997788729919l, serialVersionUID1).get(this);
        // The target is a static field (read with a null receiver), and the url is converted by a
        // static method before it reaches the holder.
        final Object target = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1311898935398013904l, serialVersionUID1).get(null);
        final Object[] convertArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(url);
        final Method convert = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1311037959260912571l, serialVersionUID1);
        final Object converted;
        try {
          converted = convert.invoke(null, convertArgs);
        } catch (final InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        final Object[] sendArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(target, converted, serialVersionUID2);
        final Method send = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1308795491050578163l, serialVersionUID1);
        try {
          // The holder's method gets the static target, the converted url and the derived value.
          send.invoke(holder, sendArgs);
        } catch (final InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } finally {
        // Cleared in finally, so a failing conversion or send does not leave later calls blocked.
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1459651844684912682l, serialVersionUID1).setBoolean(this, false);
      }
    } catch (final Throwable throwable) {
      throw rethrow$(
        throwable
      );
    }
  }

  /**
   * Writes text into the field while holding a re-entry flag. setText fires document events on the
   * field, and while the flag is set a nested call into this method returns without acting.
   */
  private void R(
    @NotNull final long serialVersionUID,
    @NotNull final String text
  ) {
    try {
      final String[] guard = t.b();

      boolean blocked =
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1161309129343031302l, serialVersionUID).getBoolean(this);
      // With a null guard the method returns when the flag is set or the value is negative (zero
      // is allowed here, unlike in b), and it also checks a second blocking flag.
      if (guard == null) {
        if (blocked || serialVersionUID < 0L) {
          return;
        }
        blocked = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1160815713052073080l, serialVersionUID).getBoolean(this);
      }
      if (blocked) {
        return;
      }

      // The flag is set before setText, so listeners that run during the text change see it set.
      com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1161309129343031302l, serialVersionUID).setBoolean(this, true);

      try {
        ((JBTextField) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1720962553348767335l, serialVersionUID).get(this))
          .setText(
            text
          );
      } finally {
        // Reset in finally, so an exception from setText or its listeners does not leave the flag
        // stuck on.
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1161309129343031302l, serialVersionUID).setBoolean(this, false);
      }
    } catch (final Throwable throwable) {
      throw rethrow$(
        throwable
      );
    }
  }

  /**
   * Overrides the superclass method with an empty body, so calls to it on this panel do nothing.
   */
  @Override
  void R(final long serialVersionUID) {
  }

  /**
   * Forwards a single derived value to a method on the holder, with no checks or state changes of
   * its own.
   */
  void b_5(
    final long serialVersionUID
  ) {
    try {
      final long serialVersionUID1 = serialVersionUID ^ 0x3d8f03199c76l;

      final bZ holder = (bZ) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4811047351063507490l, serialVersionUID).get(this);
      final Object[] actionArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serialVersionUID1);
      final Method action = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4924726760209477764l, serialVersionUID);
      try {
        action.invoke(holder, actionArgs);
      } catch (final InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (final Throwable throwable) {
      throw rethrow$(
        throwable
      );
    }
  }

  // Decodes the table entry selected by the arguments once and caches it.
  private static String b(final int indexKey, final int charKey, final int key) {

    // Masking to 16 bits gives a value of at most 65535, but l and m hold 16 entries. The
    // arguments must be chosen so the result is 0..15, or the array access throws
    // ArrayIndexOutOfBoundsException.
    final int index = ((indexKey ^ key ^ 0xFFFF9A16) & 0xFFFF);

    // A cache hit skips decoding, so each entry is decoded at most once and later calls return the
    // cached String.
    if (m[index] == null) {
      final char[] chars = l[index].toCharArray();
      final int base;
      // The low byte of the entry's first char picks a base from a fixed 256-way mapping, which is
      // later subtracted from both running keys.
      switch (chars[0] & 0xFF) {
        case 0: {
          base = 60;
          break;
        }
        case 1: {
          base = 83;
          break;
        }
        case 2: {
          base = 69;
          break;
        }
        case 3: {
          base = 159;
          break;
        }
        case 4: {
          base = 61;
          break;
        }
        case 5: {
          base = 94;
          break;
        }
        case 6: {
          base = 243;
          break;
        }
        case 7: {
          base = 111;
          break;
        }
        case 8: {
          base = 87;
          break;
        }
        case 9: {
          base = 64;
          break;
        }
        case 10: {
          base = 1;
          break;
        }
        case 11: {
          base = 103;
          break;
        }
        case 12: {
          base = 247;
          break;
        }
        case 13: {
          base = 162;
          break;
        }
        case 14: {
          base = 100;
          break;
        }
        case 15: {
          base = 77;
          break;
        }
        case 16: {
          base = 15;
          break;
        }
        case 17: {
          base = 152;
          break;
        }
        case 18: {
          base = 31;
          break;
        }
        case 19: {
          base = 244;
          break;
        }
        case 20: {
          base = 183;
          break;
        }
        case 21: {
          base = 160;
          break;
        }
        case 22: {
          base = 55;
          break;
        }
        case 23: {
          base = 245;
          break;
        }
        case 24: {
          base = 129;
          break;
        }
        case 25: {
          base = 67;
          break;
        }
        case 26: {
          base = 147;
          break;
        }
        case 27: {
          base = 22;
          break;
        }
        case 28: {
          base = 254;
          break;
        }
        case 29: {
          base = 41;
          break;
        }
        case 30: {
          base = 234;
          break;
        }
        case 31: {
          base = 194;
          break;
        }
        case 32: {
          base = 225;
          break;
        }
        case 33: {
          base = 213;
          break;
        }
        case 34: {
          base = 182;
          break;
        }
        case 35: {
          base = 157;
          break;
        }
        case 36: {
          base = 52;
          break;
        }
        case 37: {
          base = 133;
          break;
        }
        case 38: {
          base = 123;
          break;
        }
        case 39: {
          base = 23;
          break;
        }
        case 40: {
          base = 224;
          break;
        }
        case 41: {
          base = 117;
          break;
        }
        case 42: {
          base = 219;
          break;
        }
        case 43: {
          base = 221;
          break;
        }
        case 44: {
          base = 250;
          break;
        }
        case 45: {
          base = 139;
          break;
        }
        case 46: {
          base = 191;
          break;
        }
        case 47: {
          base = 242;
          break;
        }
        case 48: {
          base = 240;
          break;
        }
        case 49: {
          base = 113;
          break;
        }
        case 50: {
          base = 138;
          break;
        }
        case 51: {
          base = 173;
          break;
        }
        case 52: {
          base = 141;
          break;
        }
        case 53: {
          base = 192;
          break;
        }
        case 54: {
          base = 10;
          break;
        }
        case 55: {
          base = 145;
          break;
        }
        case 56: {
          base = 120;
          break;
        }
        case 57: {
          base = 70;
          break;
        }
        case 58: {
          base = 137;
          break;
        }
        case 59: {
          base = 206;
          break;
        }
        case 60: {
          base = 148;
          break;
        }
        case 61: {
          base = 112;
          break;
        }
        case 62: {
          base = 169;
          break;
        }
        case 63: {
          base = 151;
          break;
        }
        case 64: {
          base = 30;
          break;
        }
        case 65: {
          base = 9;
          break;
        }
        case 66: {
          base = 128;
          break;
        }
        case 67: {
          base = 239;
          break;
        }
        case 68: {
          base = 97;
          break;
        }
        case 69: {
          base = 208;
          break;
        }
        case 70: {
          base = 197;
          break;
        }
        case 71: {
          base = 104;
          break;
        }
        case 72: {
          base = 66;
          break;
        }
        case 73: {
          base = 174;
          break;
        }
        case 74: {
          base = 178;
          break;
        }
        case 75: {
          base = 153;
          break;
        }
        case 76: {
          base = 3;
          break;
        }
        case 77: {
          base = 58;
          break;
        }
        case 78: {
          base = 33;
          break;
        }
        case 79: {
          base = 255;
          break;
        }
        case 80: {
          base = 39;
          break;
        }
        case 81: {
          base = 214;
          break;
        }
        case 82: {
          base = 7;
          break;
        }
        case 83: {
          base = 43;
          break;
        }
        case 84: {
          base = 109;
          break;
        }
        case 85: {
          base = 252;
          break;
        }
        case 86: {
          base = 134;
          break;
        }
        case 87: {
          base = 143;
          break;
        }
        case 88: {
          base = 227;
          break;
        }
        case 89: {
          base = 156;
          break;
        }
        case 90: {
          base = 114;
          break;
        }
        case 91: {
          base = 26;
          break;
        }
        case 92: {
          base = 53;
          break;
        }
        case 93: {
          base = 124;
          break;
        }
        case 94: {
          base = 63;
          break;
        }
        case 95: {
          base = 108;
          break;
        }
        case 96: {
          base = 21;
          break;
        }
        case 97: {
          base = 209;
          break;
        }
        case 98: {
          base = 188;
          break;
        }
        case 99: {
          base = 132;
          break;
        }
        case 100: {
          base = 85;
          break;
        }
        case 101: {
          base = 102;
          break;
        }
        case 102: {
          base = 76;
          break;
        }
        case 103: {
          base = 45;
          break;
        }
        case 104: {
          base = 142;
          break;
        }
        case 105: {
          base = 79;
          break;
        }
        case 106: {
          base = 205;
          break;
        }
        case 107: {
          base = 110;
          break;
        }
        case 108: {
          base = 246;
          break;
        }
        case 109: {
          base = 98;
          break;
        }
        case 110: {
          base = 73;
          break;
        }
        case 111: {
          base = 200;
          break;
        }
        case 112: {
          base = 150;
          break;
        }
        case 113: {
          base = 56;
          break;
        }
        case 114: {
          base = 125;
          break;
        }
        case 115: {
          base = 251;
          break;
        }
        case 116: {
          base = 175;
          break;
        }
        case 117: {
          base = 170;
          break;
        }
        case 118: {
          base = 36;
          break;
        }
        case 119: {
          base = 195;
          break;
        }
        case 120: {
          base = 105;
          break;
        }
        case 121: {
          base = 88;
          break;
        }
        case 122: {
          base = 99;
          break;
        }
        case 123: {
          base = 217;
          break;
        }
        case 124: {
          base = 161;
          break;
        }
        case 125: {
          base = 82;
          break;
        }
        case 126: {
          base = 92;
          break;
        }
        case 127: {
          base = 44;
          break;
        }
        case 128: {
          base = 42;
          break;
        }
        case 129: {
          base = 34;
          break;
        }
        case 130: {
          base = 144;
          break;
        }
        case 131: {
          base = 89;
          break;
        }
        case 132: {
          base = 210;
          break;
        }
        case 133: {
          base = 189;
          break;
        }
        case 134: {
          base = 171;
          break;
        }
        case 135: {
          base = 54;
          break;
        }
        case 136: {
          base = 203;
          break;
        }
        case 137: {
          base = 198;
          break;
        }
        case 138: {
          base = 158;
          break;
        }
        case 139: {
          base = 228;
          break;
        }
        case 140: {
          base = 229;
          break;
        }
        case 141: {
          base = 68;
          break;
        }
        case 142: {
          base = 25;
          break;
        }
        case 143: {
          base = 46;
          break;
        }
        case 144: {
          base = 17;
          break;
        }
        case 145: {
          base = 50;
          break;
        }
        case 146: {
          base = 237;
          break;
        }
        case 147: {
          base = 164;
          break;
        }
        case 148: {
          base = 19;
          break;
        }
        case 149: {
          base = 84;
          break;
        }
        case 150: {
          base = 47;
          break;
        }
        case 151: {
          base = 136;
          break;
        }
        case 152: {
          base = 11;
          break;
        }
        case 153: {
          base = 180;
          break;
        }
        case 154: {
          base = 230;
          break;
        }
        case 155: {
          base = 95;
          break;
        }
        case 156: {
          base = 238;
          break;
        }
        case 157: {
          base = 232;
          break;
        }
        case 158: {
          base = 163;
          break;
        }
        case 159: {
          base = 93;
          break;
        }
        case 160: {
          base = 122;
          break;
        }
        case 161: {
          base = 71;
          break;
        }
        case 162: {
          base = 177;
          break;
        }
        case 163: {
          base = 6;
          break;
        }
        case 164: {
          base = 20;
          break;
        }
        case 165: {
          base = 212;
          break;
        }
        case 166: {
          base = 0;
          break;
        }
        case 167: {
          base = 216;
          break;
        }
        case 168: {
          base = 202;
          break;
        }
        case 169: {
          base = 8;
          break;
        }
        case 170: {
          base = 115;
          break;
        }
        case 171: {
          base = 119;
          break;
        }
        case 172: {
          base = 29;
          break;
        }
        case 173: {
          base = 199;
          break;
        }
        case 174: {
          base = 28;
          break;
        }
        case 175: {
          base = 207;
          break;
        }
        case 176: {
          base = 168;
          break;
        }
        case 177: {
          base = 24;
          break;
        }
        case 178: {
          base = 59;
          break;
        }
        case 179: {
          base = 116;
          break;
        }
        case 180: {
          base = 166;
          break;
        }
        case 181: {
          base = 241;
          break;
        }
        case 182: {
          base = 190;
          break;
        }
        case 183: {
          base = 38;
          break;
        }
        case 184: {
          base = 57;
          break;
        }
        case 185: {
          base = 18;
          break;
        }
        case 186: {
          base = 201;
          break;
        }
        case 187: {
          base = 81;
          break;
        }
        case 188: {
          base = 167;
          break;
        }
        case 189: {
          base = 223;
          break;
        }
        case 190: {
          base = 32;
          break;
        }
        case 191: {
          base = 72;
          break;
        }
        case 192: {
          base = 172;
          break;
        }
        case 193: {
          base = 127;
          break;
        }
        case 194: {
          base = 149;
          break;
        }
        case 195: {
          base = 181;
          break;
        }
        case 196: {
          base = 253;
          break;
        }
        case 197: {
          base = 35;
          break;
        }
        case 198: {
          base = 186;
          break;
        }
        case 199: {
          base = 90;
          break;
        }
        case 200: {
          base = 107;
          break;
        }
        case 201: {
          base = 222;
          break;
        }
        case 202: {
          base = 86;
          break;
        }
        case 203: {
          base = 233;
          break;
        }
        case 204: {
          base = 204;
          break;
        }
        case 205: {
          base = 215;
          break;
        }
        case 206: {
          base = 13;
          break;
        }
        case 207: {
          base = 106;
          break;
        }
        case 208: {
          base = 126;
          break;
        }
        case 209: {
          base = 154;
          break;
        }
        case 210: {
          base = 248;
          break;
        }
        case 211: {
          base = 4;
          break;
        }
        case 212: {
          base = 80;
          break;
        }
        case 213: {
          base = 193;
          break;
        }
        case 214: {
          base = 2;
          break;
        }
        case 215: {
          base = 176;
          break;
        }
        case 216: {
          base = 49;
          break;
        }
        case 217: {
          base = 27;
          break;
        }
        case 218: {
          base = 40;
          break;
        }
        case 219: {
          base = 75;
          break;
        }
        case 220: {
          base = 220;
          break;
        }
        case 221: {
          base = 179;
          break;
        }
        case 222: {
          base = 78;
          break;
        }
        case 223: {
          base = 37;
          break;
        }
        case 224: {
          base = 91;
          break;
        }
        case 225: {
          base = 155;
          break;
        }
        case 226: {
          base = 226;
          break;
        }
        case 227: {
          base = 74;
          break;
        }
        case 228: {
          base = 211;
          break;
        }
        case 229: {
          base = 231;
          break;
        }
        case 230: {
          base = 130;
          break;
        }
        case 231: {
          base = 196;
          break;
        }
        case 232: {
          base = 165;
          break;
        }
        case 233: {
          base = 96;
          break;
        }
        case 234: {
          base = 146;
          break;
        }
        case 235: {
          base = 62;
          break;
        }
        case 236: {
          base = 236;
          break;
        }
        case 237: {
          base = 121;
          break;
        }
        case 238: {
          base = 235;
          break;
        }
        case 239: {
          base = 187;
          break;
        }
        case 240: {
          base = 249;
          break;
        }
        case 241: {
          base = 184;
          break;
        }
        case 242: {
          base = 14;
          break;
        }
        case 243: {
          base = 185;
          break;
        }
        case 244: {
          base = 101;
          break;
        }
        case 245: {
          base = 135;
          break;
        }
        case 246: {
          base = 48;
          break;
        }
        case 247: {
          base = 65;
          break;
        }
        case 248: {
          base = 51;
          break;
        }
        case 249: {
          base = 5;
          break;
        }
        case 250: {
          base = 12;
          break;
        }
        case 251: {
          base = 16;
          break;
        }
        case 252: {
          base = 131;
          break;
        }
        case 253: {
          base = 140;
          break;
        }
        case 254: {
          base = 218;
          break;
        }
        // Only value 255 reaches the default, because the switch value is masked to 0..255 and
        // cases 0 to 254 are listed.
        default: {
          base = 118;
        }
      }

      // The low byte of charKey ^ key minus the base, wrapped into 0..255. For example, low byte
      // 10 with base 60 gives -50, and adding 256 gives 206.
      int k1 = ((charKey ^ key) & 0xFF) - base;
      if (k1 < 0) {
        k1 = k1 + 256;
      }
      // Same method for the second byte of the 16-bit value, giving the key for the odd positions.
      int k2 = (((charKey ^ key) & 0xFFFF) >>> 8) - base;
      if (k2 < 0) {
        k2 = k2 + 256;
      }

      // Even positions use k1 and odd positions use k2. Each key is rotated right by 3 within 8
      // bits and XORed with the char just decoded, so every char depends on the chars before it at
      // the same parity.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] ^= k1;
          // (k >>> 3 | k << 5) & 0xFF is an 8-bit rotate right by 3. For example, 206 (11001110)
          // becomes 217 (11011001) before the XOR with the decoded char.
          k1 = (k1 >>> 3 | k1 << 5) ^ chars[j];
          k1 = k1 & 0xFF;
        } else {
          chars[j] ^= k2;
          k2 = (k2 >>> 3 | k2 << 5) ^ chars[j];
          k2 = k2 & 0xFF;
        }
      }

      // Interning makes repeated lookups of the same entry return one shared String instance,
      // which is then cached in m.
      m[index] = new String(chars).intern();
    }
    return m[index];
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(
    final Throwable thrown
  ) throws T {
    // The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is. The
    // RuntimeException return type lets callers write throw rethrow$(t) so the compiler treats the
    // call as ending the path.
    throw (T) thrown;
  }

  /**
   * Holds the encoded entries in the order they were read. It is filled once in the static
   * initializer.
   */
  private static final String[] l;

  /**
   * Lazily filled cache of decoded entries, indexed the same way as l. It is created with the same
   * length of 16.
   */
  private static final String[] m;

  // Decodes the string table chunk by chunk; a second data block follows the first with another key.
  static {
    // The table holds at most 16 chunks. Data with more chunks would throw
    // ArrayIndexOutOfBoundsException while the class initializes.
    final String[] chunks = new String[16];
    int count = 0;
    // Each data block is a sequence of length-prefixed chunks: a char gives the length of the
    // chunk that follows it.
    String data = "";
    int dataLength = ""
      .length();
    // The first chunk's length comes from this initial value rather than from the data.
    char chunkLength = '\u0018';
    // Starts at -1 because each pass increments it first, stepping over the length char, or onto
    // index 0 at the start.
    int offset = -1;
    // A continue on this label restarts with keyBase 27, so every chunk of the first block uses
    // that base.
    again:
    while (true) {
      int keyBase = 27;
      offset++;
      // The end index is clamped to the data length, so a length that runs past the end yields a
      // shorter chunk instead of an exception.
      String encodedString = data.substring(offset, Math.min(offset + chunkLength, data.length()));
      // -1 marks the first block; it becomes 0 once reading moves to the second block.
      int part = -1;
      while (true) {
        final char[] chars = encodedString.toCharArray();
        final int charCount = chars.length;
        int i = 0;
        // The do-while is guarded by the length check, so an empty chunk passes through unchanged.
        if (chars.length > 0) do {
          final int tableKey;
          // The XOR mask cycles through seven values by position, so position 7 uses the same mask
          // as position 0.
          switch (i % 7) {
            case 0:
              tableKey = 59;
              break;
            case 1:
              tableKey = 124;
              break;
            case 2:
              tableKey = 52;
              break;
            case 3:
              tableKey = 33;
              break;
            case 4:
              tableKey = 20;
              break;
            case 5:
              tableKey = 72;
              break;
            default:
              tableKey = 91;
              break;
          }
          // Each char is XORed with keyBase ^ tableKey. For example, with keyBase 27 at position 0
          // the mask is 27 ^ 59 = 32.
          chars[i] = (char) (chars[i] ^ (keyBase ^ tableKey));
          i++;
        } while (i < charCount);

        final String chunkString = new String(chars).intern();

        // In the second block every chunk is stored, and the table is published once that block's
        // data runs out.
        if (part == 0) {
          chunks[count++] = chunkString;

          offset += chunkLength;

          if (offset < dataLength) {
            chunkLength = data.charAt(offset);
          } else {
            // l and m are assigned only here, after both blocks are read. Both are final, so the
            // labeled break is the only way out of the loop.
            l = chunks;
            m = new String[16];
            break again;
          }
        } else {
          // A first-block chunk is stored. The next length char is then read, and the outer loop
          // continues with keyBase 27.
          chunks[count++] = chunkString;

          offset += chunkLength;

          if (offset < dataLength) {
            chunkLength = data.charAt(offset);
            continue again;
          }

          // The first block is used up, so reading switches to the second block with a fresh
          // initial chunk length and offset.
          data = "";
          dataLength = ""
            .length();
          chunkLength = '\u0018';
          offset = -1;
        }

        // Every chunk decoded in the inner loop after this point uses keyBase 19, so the two
        // blocks are decoded with different masks.
        keyBase = 19;

        // Steps past the length char, or from -1 to 0 at the start of the second block, before the
        // next chunk is cut.
        offset++;
        encodedString = data.substring(offset, Math.min(offset + chunkLength, data.length()));
        part = 0;
      }
    }
  }
}
