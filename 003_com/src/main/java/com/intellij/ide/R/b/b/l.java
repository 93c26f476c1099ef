/*
 * Builds a Swing panel that stacks two child components and lets a model rebuild two inner
 * containers through callbacks. The constructor passes a derived key and a context read from a
 * static field to the superclass, creates the two children through static factory calls, and sets
 * borders. It then makes two instance calls that hand callbacks to the model, and only after that
 * places the children in a GroupLayout column. Most field reads and method calls go through
 * ArgPacker.resolveField or resolveMethod with a constant and a key, and each reflective call
 * unwraps InvocationTargetException and rethrows the cause through rethrow. The Disposable made in
 * the constructor belongs to the panel's lifetime, and c decodes strings from the table the static
 * initializer builds.
 */
package com.intellij.ide.R.b.b;

import com.intellij.icons.AllIcons;
import com.intellij.ide.R.b.bS;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

// Fields and methods are reached through keyed reflective lookups, so member names must stay as they are.
class l<T extends com.intellij.ide.R.b.R.W> extends J<T> implements bL {
  /**
   * Holds the owner passed to the constructor, assigned after both child components exist.
   */
  @NotNull
  private final bS i;
  /**
   * Component returned by the first static factory call in the constructor, which takes a long and
   * a byte.
   */
  @NotNull
  private final JComponent F;
  /**
   * Component returned by the second static factory call in the constructor, which takes a single
   * long.
   */
  @NotNull
  private final JComponent Y;
  /**
   * A fresh Disposable from Disposer.newDisposable(), created once per instance.
   */
  @NotNull
  private final Disposable Z;

  /**
   * Every derived key below is this key XORed with its own constant, so the one parameter feeds
   * all lookups and calls in the constructor.
   */
  l(@NotNull final long key, @NotNull final com.intellij.ide.R.b.R.W model, @NotNull final bS owner) throws IllegalAccessException {
    // This call cannot sit inside the try, because super must come first, so the checked
    // IllegalAccessException from Field.get escapes here; that is why the constructor declares it.
    // Field.get receives null, so the resolved field must be static, and its value is cast to
    // CardContext.
    super(key ^ 0x7f4bffddfe1L, (com.intellij.ide.R.pluginlist.CardContext) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8931138282747562152L, key).get(null), model);

    try {
      final long firstComponentKey = key ^ 0x616bd8142c05L;
      // The long is split into the bits above the low byte and the low byte alone, so it can
      // travel as a long plus a byte and be rejoined as high << 8 | low. For 0x12AB the high part
      // is 0x12 and the low part is 0xAB, which as a byte is -85.
      final long firstComponentKeyHigh = firstComponentKey >>> 8;
      final int firstComponentKeyLow = (int) (firstComponentKey << 56 >>> 56);
      final long secondComponentKey = key ^ 0x631beaf51824L;
      final long firstUpdateKey = key ^ 0x782dcbaca766L;
      final long secondUpdateKey = key ^ 0x42bf959cfa38L;
      final long secondUpdateKeyHigh = secondUpdateKey >>> 8;
      // Same split as for the first component key, for a call that also takes a long and a byte.
      final int secondUpdateKeyLow = (int) (secondUpdateKey << 56 >>> 56);

      final Object[] firstArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(firstComponentKeyHigh, (byte) firstComponentKeyLow);
      final Method firstMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8826888197290438438L, key);
      JComponent firstComponent;
      try {
        // Invoked with a null receiver, so the resolved method is static; a result that is not a
        // JComponent fails the cast here with ClassCastException.
        firstComponent = (JComponent) firstMethod.invoke(null, firstArgs);
      }
      catch (InvocationTargetException exception) {
        // Unwrapping passes on the exception thrown inside the invoked method, not the reflection
        // wrapper, and the outer catch then rethrows it unchanged.
        throw exception.getTargetException();
      }
      F = firstComponent;

      final Object[] secondArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(secondComponentKey);
      final Method secondMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8826780378376993265L, key);
      JComponent secondComponent;
      try {
        secondComponent = (JComponent) secondMethod.invoke(null, secondArgs);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      Y = secondComponent;

      // Created before the callbacks are handed to the model, so it exists for the whole time the
      // panel is shown.
      Z = Disposer.newDisposable();
      this.i = owner;

      ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8826972046851143620L, key).get(this))
        .setBorder(JBUI.Borders.empty(8, 40, 0, 40));
      ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8826180349818964534L, key).get(this))
        .setBorder(JBUI.Borders.empty(0, 4));

      // The borders set just above, through two field lookups, use JBUI.Borders.empty(8, 40, 0,
      // 40) for top, left, bottom and right insets of 8, 40, 0 and 40, and empty(0, 4) for 0
      // vertically and 4 horizontally. A GroupLayout belongs to the container it is built with, so
      // it is created for this panel and installed on it.
      final GroupLayout layout = new GroupLayout(this);
      setLayout(layout);
      final GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      final GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

      // The groups are installed while still empty. They are live objects, so components added to
      // them after the two instance calls below still take part in the layout.
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      final Object[] firstUpdateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(firstUpdateKey);
      final Method firstUpdateMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8826108554069621044L, key);
      try {
        // Runs an instance method on this with one derived long, after the layout is installed and
        // before the components are placed in it.
        firstUpdateMethod.invoke(this, firstUpdateArgs);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }

      final Object[] secondUpdateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(secondUpdateKeyHigh, (byte) secondUpdateKeyLow);
      final Method secondUpdateMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8826028706287692697L, key);
      try {
        // Second instance call on this, taking the long and byte from the split second update key.
        secondUpdateMethod.invoke(this, secondUpdateArgs);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }

      // Horizontally the layout has a 4-pixel gap scaled for the screen, then one LEADING parallel
      // group holding both components so they share a left-aligned column, then another scaled
      // 4-pixel gap.
      horizontalGroup.addGap(JBUI.scale(4))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8826972046851143620L, key).get(this))
                    .addComponent((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8826180349818964534L, key).get(this)))
        .addGap(JBUI.scale(4));

      // Vertically the two are placed one after the other. The first has maximum size
      // PREFERRED_SIZE, so it never grows past its preferred height, while the second keeps
      // default sizes, so spare height goes to it up to its own maximum.
      verticalGroup.addComponent((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8826972046851143620L, key).get(this),
                                 GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addComponent((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8826180349818964534L, key).get(this));
    }
    catch (Throwable throwable) {
      // Any failure, checked or not, leaves the constructor through rethrow without being wrapped.
      throw rethrow(throwable);
    }
  }

  /**
   * Empty override, so calls to R on this class have no effect.
   */
  @Override
  void R(final long key) {
  }

  @Override
  public void removeNotify() {
    try {
      // The field is found with a fixed key pair, not one passed in. It is disposed before
      // super.removeNotify, so whatever was registered with that Disposable is released when the
      // panel leaves its component hierarchy.
      Disposer.dispose((Disposable) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3100946041823958481L, 61287723051258L).get(this));

      super.removeNotify();
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Reads the model from a field of this instance and calls one of its methods with key ^
   * 0x358bf6d154e9L.
   */
  @Override
  public void b_5(final long key) {
    try {
      final long argKey = key ^ 0x358bf6d154e9L;
      final com.intellij.ide.R.b.R.W model =
        (com.intellij.ide.R.b.R.W) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(3736874752575210298L, key).get(this);
      final Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey);
      final Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3668887156901723869L, key);
      try {
        // Invoked on the model, so the resolved method is an instance method that the model's
        // class has or inherits.
        method.invoke(model, args);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Rejoins the split key, creates a JBPanel through a static factory with a derived key, and
   * hides it before returning it.
   */
  @NotNull
  private static JComponent b(final long keyHigh, final byte keyLow) {
    try {
      // keyLow is a signed byte, so << 56 >>> 56 keeps only its 8 bits. Without the mask, -85
      // (0xAB) would sign-extend and set every bit above the low byte, spoiling the rejoined key;
      // with it, 0x12 and 0xAB give 0x12AB.
      final long key = keyHigh << 8 | (long) keyLow << 56 >>> 56;
      final long argKey = key ^ 0x7312eb8c830aL;
      final Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey);
      final Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6273947066214032120L, key);
      JBPanel panel;
      try {
        // The factory result must be a JBPanel, or the cast throws ClassCastException.
        panel = (JBPanel) method.invoke(null, args);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }

      // The panel starts hidden, and nothing in this method shows it again.
      panel.setVisible(false);

      return panel;
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Hands the model a Consumer<Runnable> that rebuilds a navigation container each time the model
   * calls it. Given a Runnable, the callback shows a back button wired to it; given null, it hides
   * the container.
   */
  private void e(final long key) {
    try {
      final long argKey = key ^ 0x1c08cf8e349fL;
      final com.intellij.ide.R.b.R.W model =
        (com.intellij.ide.R.b.R.W) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(2562275055907050345L, key).get(this);
      // Arguments in order are a static field value, the derived key and the callback.
      final Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(2563370748468214128L, key).get(null),
                                                               argKey, (Consumer<Runnable>) back -> {
        try {
          // The callback uses a fixed key of its own rather than the key parameter, so every run
          // looks up the same members no matter when the model calls it.
          final long lambdaKey = 122920784171595L;
          final long textKey = lambdaKey ^ 0x28bb7be7b557L;
          final long buttonKey = lambdaKey ^ 0x753a59e9213cL;

          ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1277367567720193030L, lambdaKey).get(this)).removeAll();
          // removeAll on the line above drops the previous children, and a new GroupLayout is
          // built and installed on each run. Each call therefore replaces the whole content
          // instead of adding to it.
          final GroupLayout navLayout =
            new GroupLayout((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1277367567720193030L, lambdaKey).get(this));
          ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1277367567720193030L, lambdaKey).get(this)).setLayout(navLayout);

          final GroupLayout.SequentialGroup horizontalGroup = navLayout.createSequentialGroup();
          final GroupLayout.SequentialGroup verticalGroup = navLayout.createSequentialGroup();

          // The groups are attached while empty; the button, if there is one, is added to them
          // afterwards.
          navLayout.setHorizontalGroup(horizontalGroup);
          navLayout.setVerticalGroup(verticalGroup);

          // A null Runnable means there is no back target, so the container is hidden rather than
          // left visible and empty.
          if (back != null) {
            ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1277367567720193030L, lambdaKey).get(this)).setVisible(true);

            // The button text comes from a static method given a derived key, a string from c and
            // an empty Object array.
            final Object[] textArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(textKey,
                                                                         c(1179761070 + (char) -4185, -1179761070 + -(char) -8515,
                                                                           (int) lambdaKey), new Object[0]);
            final Method textMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1382441543615630046L, lambdaKey);
            Object text;
            try {
              text = textMethod.invoke(null, textArgs);
            }
            catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }

            final Object[] buttonArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(text, buttonKey);
            final Method buttonMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1258468226438405517L, lambdaKey);
            JButton button;
            try {
              // The button comes from an instance method on this, given the text and a derived
              // key; a result that is not a JButton fails the cast.
              button = (JButton) buttonMethod.invoke(this, buttonArgs);
            }
            catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }

            // Sets a client property, whose name comes from c, to a JBColor holding one value for
            // light themes and another for dark themes.
            button.putClientProperty(c(1179761070 + (char) -4186, 1179892140 - (char) -7610, (int) lambdaKey),
                                     new JBColor(0x28000000, 0x33FFFFFF));
            button.setIcon(AllIcons.Actions.Back);
            // Each click runs the Runnable this callback received. A later run with a new Runnable
            // builds a new button, and the old one goes out with the old children.
            button.addActionListener(event -> back.run());

            // The button is the container's only child, added with default sizes on both axes.
            horizontalGroup.addComponent(button);
            verticalGroup.addComponent(button);
          }
          else {
            ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1277367567720193030L, lambdaKey).get(this)).setVisible(false);
          }

          ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1277367567720193030L, lambdaKey).get(this)).revalidate();
          ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1277367567720193030L, lambdaKey).get(this)).repaint();
        }
        catch (Throwable lambdaThrowable) {
          // Consumer.accept cannot declare checked exceptions, so failures leave the callback
          // through rethrow without wrapping.
          throw rethrow(lambdaThrowable);
        }
      });
      // Resolved from the method's own key and invoked on the model; this call is where the
      // callback is handed over.
      final Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(2553667665315719208L, key);
      try {
        method.invoke(model, args);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Creates a JBPanel through a static factory given key ^ 0x7162d96db72bL and returns it with its
   * default visibility.
   */
  @NotNull
  private static JComponent R_3(final long key) {
    try {
      final long argKey = key ^ 0x7162d96db72bL;
      final Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(argKey);
      final Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7147366461339309783L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) method.invoke(null, args);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      return panel;
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Hands the model a Consumer of b4 items that fills a content container with one component built
   * for the item, or leaves it empty when the item is null.
   */
  private void s(final long keyHigh, final byte keyLow) {
    try {
      final long key = keyHigh << 8 | (long) keyLow << 56 >>> 56;
      final long argKey = key ^ 0x269a91be69c1L;
      final com.intellij.ide.R.b.R.W model =
        (com.intellij.ide.R.b.R.W) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(9138152206873087543L, key).get(this);
      final Object[] args = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(9136510260263646040L, key).get(null),
                                                               argKey, (Consumer<com.intellij.ide.R.b.R.b4>) item -> {
        try {
          // Fixed key, as in the callback in e; the create and configure keys derived from it are
          // each split into a long and a byte for the calls below.
          final long lambdaKey = 17165545657525L;
          final long createKey = lambdaKey ^ 0x8b712d4eaf8L;
          final long createKeyHigh = createKey >>> 8;
          final int createKeyLow = (int) (createKey << 56 >>> 56);
          final long configureKey = lambdaKey ^ 0x6ff0b9f9bbc1L;
          final long configureKeyHigh = configureKey >>> 8;
          final int configureKeyLow = (int) (configureKey << 56 >>> 56);

          ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6289047438692919054L, lambdaKey).get(this)).removeAll();

          // Each run clears the container and installs a new GroupLayout, so the previous item's
          // component is gone before the new one is added.
          final GroupLayout layout =
            new GroupLayout((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6289047438692919054L, lambdaKey).get(this));
          ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6289047438692919054L, lambdaKey).get(this)).setLayout(layout);

          final GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
          final GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);

          // For a null item no component is added, and unlike the callback in e, the container's
          // visibility is left as it was.
          if (item != null) {
            // Arguments in order are the high part of the create key, the item, a field of this,
            // the low byte, and another field of this.
            final Object[] createArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(createKeyHigh, item,
                                                                           com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6288780476430809290L, lambdaKey).get(this),
                                                                           (byte) createKeyLow,
                                                                           com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6289274542491986334L, lambdaKey).get(this));
            final Method createMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(6334167100099194529L, lambdaKey);
            t component;
            try {
              // Static factory, since the receiver is null, and its result must be a t or the cast
              // throws.
              component = (t) createMethod.invoke(null, createArgs);
            }
            catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }

            // Only a component that is also a Y gets the extra call, with true and the split
            // configure key; any other t is placed as it is.
            if (component instanceof Y) {
              final Y panel = (Y) component;
              final Object[] configureArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(true, configureKeyHigh, (byte) configureKeyLow);
              final Method configureMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(6288794963981662657L, lambdaKey);
              try {
                configureMethod.invoke(panel, configureArgs);
              }
              catch (InvocationTargetException exception) {
                throw exception.getTargetException();
              }
            }
            // A maximum of Short.MAX_VALUE on both axes lets the component stretch to fill the
            // container in width and height.
            horizontalGroup.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
            verticalGroup.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
          }

          ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6289047438692919054L, lambdaKey).get(this)).revalidate();
          ((JComponent) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6289047438692919054L, lambdaKey).get(this)).repaint();
        }
        catch (Throwable lambdaThrowable) {
          throw rethrow(lambdaThrowable);
        }
      });
      // The callback is handed to the model here, after it has been built.
      final Method method = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(9092285668305614198L, key);
      try {
        method.invoke(model, args);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Decodes the string with the given key pair from the table filled by the static initializer, caching the result.
  private static String c(final int indexKey, final int charKey, final int seed) {
    // indexKey is XORed with seed and a constant, then masked to 16 bits to pick the slot. The
    // slot must fall inside g and h, which hold 11 entries each, or the array access throws.
    final int index = (indexKey ^ seed ^ 0xffffbb1e) & 0xffff;
    // A slot is decoded only once; later calls return the cached string from h.
    if (h[index] == null) {
      final char[] chars = g[index].toCharArray();
      int key0;
      // The low 8 bits of the first stored char select a base value through this switch. Values 0
      // to 254 each have a case, and 255 falls to default.
      switch (chars[0] & 0xff) {
        case   0:  key0 =   62;  break;
        case   1:  key0 =   92;  break;
        case   2:  key0 =  225;  break;
        case   3:  key0 =   97;  break;
        case   4:  key0 =  254;  break;
        case   5:  key0 =   56;  break;
        case   6:  key0 =  126;  break;
        case   7:  key0 =  174;  break;
        case   8:  key0 =  187;  break;
        case   9:  key0 =  168;  break;
        case  10:  key0 =  188;  break;
        case  11:  key0 =  117;  break;
        case  12:  key0 =  196;  break;
        case  13:  key0 =   79;  break;
        case  14:  key0 =   91;  break;
        case  15:  key0 =  237;  break;
        case  16:  key0 =  165;  break;
        case  17:  key0 =  215;  break;
        case  18:  key0 =  229;  break;
        case  19:  key0 =   30;  break;
        case  20:  key0 =  121;  break;
        case  21:  key0 =  112;  break;
        case  22:  key0 =  127;  break;
        case  23:  key0 =  244;  break;
        case  24:  key0 =    9;  break;
        case  25:  key0 =  100;  break;
        case  26:  key0 =  216;  break;
        case  27:  key0 =   71;  break;
        case  28:  key0 =  129;  break;
        case  29:  key0 =  142;  break;
        case  30:  key0 =  200;  break;
        case  31:  key0 =   49;  break;
        case  32:  key0 =   25;  break;
        case  33:  key0 =   27;  break;
        case  34:  key0 =  234;  break;
        case  35:  key0 =   47;  break;
        case  36:  key0 =  151;  break;
        case  37:  key0 =   41;  break;
        case  38:  key0 =  251;  break;
        case  39:  key0 =  217;  break;
        case  40:  key0 =  161;  break;
        case  41:  key0 =  162;  break;
        case  42:  key0 =  249;  break;
        case  43:  key0 =   18;  break;
        case  44:  key0 =   29;  break;
        case  45:  key0 =  198;  break;
        case  46:  key0 =  103;  break;
        case  47:  key0 =  167;  break;
        case  48:  key0 =   60;  break;
        case  49:  key0 =  181;  break;
        case  50:  key0 =   50;  break;
        case  51:  key0 =  155;  break;
        case  52:  key0 =  250;  break;
        case  53:  key0 =   15;  break;
        case  54:  key0 =  140;  break;
        case  55:  key0 =  110;  break;
        case  56:  key0 =   69;  break;
        case  57:  key0 =  177;  break;
        case  58:  key0 =  208;  break;
        case  59:  key0 =  228;  break;
        case  60:  key0 =   13;  break;
        case  61:  key0 =  144;  break;
        case  62:  key0 =  160;  break;
        case  63:  key0 =  156;  break;
        case  64:  key0 =  199;  break;
        case  65:  key0 =  211;  break;
        case  66:  key0 =   89;  break;
        case  67:  key0 =  222;  break;
        case  68:  key0 =  206;  break;
        case  69:  key0 =  148;  break;
        case  70:  key0 =  201;  break;
        case  71:  key0 =  226;  break;
        case  72:  key0 =  246;  break;
        case  73:  key0 =  141;  break;
        case  74:  key0 =   37;  break;
        case  75:  key0 =  202;  break;
        case  76:  key0 =  242;  break;
        case  77:  key0 =  125;  break;
        case  78:  key0 =   74;  break;
        case  79:  key0 =   48;  break;
        case  80:  key0 =    4;  break;
        case  81:  key0 =  124;  break;
        case  82:  key0 =   43;  break;
        case  83:  key0 =   12;  break;
        case  84:  key0 =  233;  break;
        case  85:  key0 =  108;  break;
        case  86:  key0 =   72;  break;
        case  87:  key0 =    5;  break;
        case  88:  key0 =   55;  break;
        case  89:  key0 =  178;  break;
        case  90:  key0 =  120;  break;
        case  91:  key0 =  176;  break;
        case  92:  key0 =  209;  break;
        case  93:  key0 =   70;  break;
        case  94:  key0 =    6;  break;
        case  95:  key0 =   94;  break;
        case  96:  key0 =  210;  break;
        case  97:  key0 =    2;  break;
        case  98:  key0 =  113;  break;
        case  99:  key0 =  185;  break;
        case 100:  key0 =   93;  break;
        case 101:  key0 =  223;  break;
        case 102:  key0 =   63;  break;
        case 103:  key0 =   33;  break;
        case 104:  key0 =  150;  break;
        case 105:  key0 =   73;  break;
        case 106:  key0 =   34;  break;
        case 107:  key0 =   45;  break;
        case 108:  key0 =   85;  break;
        case 109:  key0 =  203;  break;
        case 110:  key0 =   26;  break;
        case 111:  key0 =   21;  break;
        case 112:  key0 =  212;  break;
        case 113:  key0 =   36;  break;
        case 114:  key0 =  220;  break;
        case 115:  key0 =  231;  break;
        case 116:  key0 =  197;  break;
        case 117:  key0 =    8;  break;
        case 118:  key0 =  235;  break;
        case 119:  key0 =  134;  break;
        case 120:  key0 =  130;  break;
        case 121:  key0 =  240;  break;
        case 122:  key0 =  173;  break;
        case 123:  key0 =  248;  break;
        case 124:  key0 =   81;  break;
        case 125:  key0 =   20;  break;
        case 126:  key0 =  139;  break;
        case 127:  key0 =  164;  break;
        case 128:  key0 =  180;  break;
        case 129:  key0 =   99;  break;
        case 130:  key0 =  115;  break;
        case 131:  key0 =   38;  break;
        case 132:  key0 =  111;  break;
        case 133:  key0 =  159;  break;
        case 134:  key0 =  109;  break;
        case 135:  key0 =   57;  break;
        case 136:  key0 =  116;  break;
        case 137:  key0 =   68;  break;
        case 138:  key0 =  205;  break;
        case 139:  key0 =   87;  break;
        case 140:  key0 =  255;  break;
        case 141:  key0 =   59;  break;
        case 142:  key0 =   42;  break;
        case 143:  key0 =  184;  break;
        case 144:  key0 =   61;  break;
        case 145:  key0 =  123;  break;
        case 146:  key0 =   80;  break;
        case 147:  key0 =   54;  break;
        case 148:  key0 =   96;  break;
        case 149:  key0 =  247;  break;
        case 150:  key0 =  227;  break;
        case 151:  key0 =  149;  break;
        case 152:  key0 =   64;  break;
        case 153:  key0 =  128;  break;
        case 154:  key0 =  214;  break;
        case 155:  key0 =  135;  break;
        case 156:  key0 =  239;  break;
        case 157:  key0 =   67;  break;
        case 158:  key0 =   82;  break;
        case 159:  key0 =  154;  break;
        case 160:  key0 =  166;  break;
        case 161:  key0 =   51;  break;
        case 162:  key0 =  195;  break;
        case 163:  key0 =   44;  break;
        case 164:  key0 =  252;  break;
        case 165:  key0 =  207;  break;
        case 166:  key0 =   35;  break;
        case 167:  key0 =    0;  break;
        case 168:  key0 =  253;  break;
        case 169:  key0 =  224;  break;
        case 170:  key0 =   98;  break;
        case 171:  key0 =   88;  break;
        case 172:  key0 =  221;  break;
        case 173:  key0 =   66;  break;
        case 174:  key0 =  232;  break;
        case 175:  key0 =  175;  break;
        case 176:  key0 =   19;  break;
        case 177:  key0 =  179;  break;
        case 178:  key0 =  132;  break;
        case 179:  key0 =   52;  break;
        case 180:  key0 =  152;  break;
        case 181:  key0 =  171;  break;
        case 182:  key0 =   10;  break;
        case 183:  key0 =    1;  break;
        case 184:  key0 =   75;  break;
        case 185:  key0 =  238;  break;
        case 186:  key0 =  236;  break;
        case 187:  key0 =  122;  break;
        case 188:  key0 =   23;  break;
        case 189:  key0 =  245;  break;
        case 190:  key0 =  219;  break;
        case 191:  key0 =    3;  break;
        case 192:  key0 =  147;  break;
        case 193:  key0 =  230;  break;
        case 194:  key0 =  131;  break;
        case 195:  key0 =  101;  break;
        case 196:  key0 =   40;  break;
        case 197:  key0 =  243;  break;
        case 198:  key0 =   90;  break;
        case 199:  key0 =  169;  break;
        case 200:  key0 =   78;  break;
        case 201:  key0 =   53;  break;
        case 202:  key0 =  119;  break;
        case 203:  key0 =  241;  break;
        case 204:  key0 =   76;  break;
        case 205:  key0 =  172;  break;
        case 206:  key0 =  204;  break;
        case 207:  key0 =   28;  break;
        case 208:  key0 =  213;  break;
        case 209:  key0 =  183;  break;
        case 210:  key0 =  158;  break;
        case 211:  key0 =  190;  break;
        case 212:  key0 =   11;  break;
        case 213:  key0 =   39;  break;
        case 214:  key0 =  114;  break;
        case 215:  key0 =  118;  break;
        case 216:  key0 =  170;  break;
        case 217:  key0 =  145;  break;
        case 218:  key0 =  138;  break;
        case 219:  key0 =   46;  break;
        case 220:  key0 =   83;  break;
        case 221:  key0 =  189;  break;
        case 222:  key0 =  192;  break;
        case 223:  key0 =  163;  break;
        case 224:  key0 =   24;  break;
        case 225:  key0 =  182;  break;
        case 226:  key0 =  105;  break;
        case 227:  key0 =  136;  break;
        case 228:  key0 =  104;  break;
        case 229:  key0 =  157;  break;
        case 230:  key0 =  186;  break;
        case 231:  key0 =   16;  break;
        case 232:  key0 =  106;  break;
        case 233:  key0 =   31;  break;
        case 234:  key0 =  107;  break;
        case 235:  key0 =   17;  break;
        case 236:  key0 =   58;  break;
        case 237:  key0 =  218;  break;
        case 238:  key0 =   86;  break;
        case 239:  key0 =   14;  break;
        case 240:  key0 =  143;  break;
        case 241:  key0 =  146;  break;
        case 242:  key0 =  193;  break;
        case 243:  key0 =   22;  break;
        case 244:  key0 =   84;  break;
        case 245:  key0 =  102;  break;
        case 246:  key0 =  194;  break;
        case 247:  key0 =   95;  break;
        case 248:  key0 =  191;  break;
        case 249:  key0 =  153;  break;
        case 250:  key0 =  133;  break;
        case 251:  key0 =   65;  break;
        case 252:  key0 =   77;  break;
        case 253:  key0 =    7;  break;
        case 254:  key0 =   32;  break;
        default:   key0 =  137;  break;
      }
      // mix gives two starting keys, its low byte for even positions and its next byte for odd
      // ones, each minus the base value and wrapped into 0 to 255. For a low byte of 10 and a base
      // of 62, 10 - 62 = -52, and adding 256 gives 204.
      final int mix = charKey ^ seed;
      int evenKey = (mix & 0xff) - key0;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mix & 0xffff) >>> 8) - key0;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Every char, the first included, is XORed with the key for its position's parity. That key
      // then rotates right by 3 within 8 bits and is XORed with the char just produced, so each
      // char depends on all earlier chars of the same parity; a key of 1 rotates to 32.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
        }
        else {
          chars[j] = (char) (chars[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
        }
      }
      // Interned and cached, so the same index returns the same String instance on every call.
      h[index] = new String(chars).intern();
    }
    return h[index];
  }

  /**
   * E is inferred at each call site, and the unchecked cast to E is erased, so the original
   * Throwable, checked or not, is thrown without wrapping. The RuntimeException return type is
   * never actually produced; it only lets callers write throw rethrow(t), so the compiler treats
   * that path as ended.
   */
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(final Throwable thrown) throws E {
    throw (E) thrown;
  }

  /**
   * Stored strings built by the static initializer, indexed the same way as h.
   */
  private static final String[] g;
  /**
   * Cache of decoded strings filled on demand by c; an entry stays null until it is first
   * requested.
   */
  private static final String[] h;

  static {
    // Holds 11 entries, with count pointing at the next free slot; more chunks than that would run
    // past the array.
    final String[] strings = new String[11];
    int count = 0;
    String table = "";
    int tableLength = table.length();
    int chunkLength = 11;
    int position = -1;
    boolean secondTable = false;
    while (true) {
      // Chunks of the first table are masked with 114 and those of the second with 16. Each is
      // combined with a value that cycles through seven entries by the char's place in its chunk.
      final int key = secondTable ? 16 : 114;
      position++;
      // position starts at -1 and is incremented first, so each chunk begins just after the char
      // holding its length; Math.min stops a chunk at the end of the table.
      final char[] chars = table.substring(position, Math.min(position + chunkLength, table.length())).toCharArray();
      int l = 0;
      if (chars.length > 0) do {
        final int x;
        switch (l % 7) {
          case 0: x = 76; break;
          case 1: x = 90; break;
          case 2: x = 105; break;
          case 3: x = 57; break;
          case 4: x = 117; break;
          case 5: x = 20; break;
          default: x = 49; break;
        }
        chars[l] = (char) (chars[l] ^ (key ^ x));
        l++;
      }
      while (l < chars.length);

      strings[count++] = new String(chars).intern();

      // After a chunk, position points at the char that gives the next chunk's length. Once it is
      // past the end, the first table hands over to the second, and the second ends the loop.
      position += chunkLength;
      if (position < tableLength) {
        chunkLength = table.charAt(position);
        continue;
      }
      if (secondTable) {
        break;
      }
      // The second table starts with chunk length 18 and position -1 and runs through the same
      // loop.
      table = "";
      tableLength = table.length();
      chunkLength = 18;
      position = -1;
      secondTable = true;
    }
    // g keeps the stored strings, and h gets the same length so each index has a cache slot.
    g = strings;
    h = new String[11];
  }
}
