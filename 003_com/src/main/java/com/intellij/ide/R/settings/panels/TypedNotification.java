package com.intellij.ide.R.settings.panels;

import com.intellij.ide.core.settings.model.BindingModel;
import com.intellij.ide.R.license.R.CardState;
import com.intellij.ide.R.license.R.ComponentBinding;
import com.intellij.ide.core.status.CardStatus;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

class TypedNotification extends AbstractBannerPanel<ComponentBinding> {
  private JButton actionButton;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the string table that decode() reads from.
  static {
    String[] decoded = new String[16];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char chunkLength = '\u000f';
    int position = -1;
    int key = 117;
    boolean lastPart = false;
    while (true) {
      if (packed.isEmpty()) break;
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 81; break;
          case 1: mask = 60; break;
          case 2: mask = 25; break;
          case 3: mask = 42; break;
          case 4: mask = 92; break;
          case 5: mask = 99; break;
          default: mask = 18; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      lastPart = true;
      packed = "";
      packedLength = packed.length();
      chunkLength = '\u0006';
      position = -1;
      key = 17;
    }
    encodedStrings = decoded;
    decodedStrings = new String[16];
  }

  TypedNotification(@NotNull long key, @NotNull ComponentBinding binding) {
    super(binding, key ^ 0x4387670eed39L);
  }

  // Members are resolved by key through ArgPacker.
  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    long panelKey = key ^ 0x23f0a04b6855L;
    long descriptionKey = key ^ 0x7d03f890c24fL;
    long messageKey = key ^ 0x69155b5098b2L;
    long buttonKey = key ^ 0x9dd6721e205L;
    long detailsKey = key ^ 0x242fe264e80fL;
    long bindKey = key ^ 0x6a257ce05799L;
    long listenerKey = key ^ 0xd5336ba9e65L;
    long extraButtonKey = key ^ 0x4e0822f98049L;
    long buttonRowKey = key ^ 0xb39ab8135dbL;
    long conditionKey = key ^ 0x2daa7d795536L;
    long noticeKey = key ^ 0x43217363d769L;
    long comboSeed = key ^ 0x73558542f7d8L;
    long comboKey = comboSeed >>> 8;
    int comboKeyByte = (int) (comboSeed << 56 >>> 56);
    long contentKey = key ^ 0x6e0775604e89L;

    Object[] args = ArgPacker.packArgs(panelKey, new GridBagLayout());
    JBPanel panel = (JBPanel) invoke(ArgPacker.resolveMethod(4410854036945681033L, key), null, args);
    GridBag gb = new GridBag()
      .setDefaultFill(GridBagConstraints.BOTH)
      .setDefaultAnchor(GridBagConstraints.NORTHWEST)
      .setDefaultWeightX(1.0);

    args = ArgPacker.packArgs(descriptionKey);
    JPanel descriptionPanel = (JPanel) invoke(ArgPacker.resolveMethod(4389937026944693942L, key), this, args);
    args = ArgPacker.packArgs(messageKey, decode(-1726322970 - 298, 1726322970 + 13112, (int) key), new Object[0]);
    Object buttonText = invoke(ArgPacker.resolveMethod(4524475969976985403L, key), null, args);
    args = ArgPacker.packArgs(messageKey, decode(-1726322970 - 297, -1726322970 - 4540, (int) key), new Object[0]);
    Object buttonDescription = invoke(ArgPacker.resolveMethod(4524475969976985403L, key), null, args);

    ComponentBinding binding = (ComponentBinding) read(ArgPacker.resolveField(4410830179531165136L, key), this);
    args = ArgPacker.packArgs(binding);
    invoke(ArgPacker.resolveMethod(4408631431608507945L, key), null, args);
    args = ArgPacker.packArgs(buttonKey, buttonText, buttonDescription,
      (Supplier<CompletionStage>) () -> binding.performAction());
    Object button = invoke(ArgPacker.resolveMethod(4349902646005940927L, key), this, args);
    write(ArgPacker.resolveField(4390007787371661093L, key), this, button);

    // A non-null guard takes the alternative branches below.
    String[] guard = FlowGuard.current();
    DetailsPanel detailsPanel = new DetailsPanel(this, detailsKey,
      (ComponentBinding) read(ArgPacker.resolveField(4410830179531165136L, key), this));
    args = ArgPacker.packArgs(bindKey,
      (ComponentBinding) read(ArgPacker.resolveField(4410830179531165136L, key), this),
      read(ArgPacker.resolveField(4390007787371661093L, key), this));
    invoke(ArgPacker.resolveMethod(4298206635528109089L, key), null, args);

    args = ArgPacker.packArgs(panelKey, new BorderLayout());
    JBPanel cardPanel = (JBPanel) invoke(ArgPacker.resolveMethod(4410854036945681033L, key), null, args);
    panel.add(cardPanel, gb.nextLine());

    ComponentBinding listenedBinding = (ComponentBinding) read(ArgPacker.resolveField(4410830179531165136L, key), this);
    args = ArgPacker.packArgs(read(ArgPacker.resolveField(4455123333606832304L, key), null),
      read(ArgPacker.resolveField(4374685045796500056L, key), null), listenerKey,
      (Consumer<Pair>) pair -> {
        long lambdaKey = 58731812912160L;
        long statusKey = lambdaKey ^ 0x3c240aff8917L;
        cardPanel.removeAll();
        CardState state = (CardState) pair.first;
        String[] lambdaGuard = FlowGuard.current();
        Boolean visible = (Boolean) pair.second;
        Object[] statusArgs = ArgPacker.packArgs(statusKey);
        CardStatus status = (CardStatus) invoke(ArgPacker.resolveMethod(9101706554984791704L, lambdaKey), state, statusArgs);
        if (lambdaGuard != null) {
          return;
        }
        if (status != null) {
          JPanel content;
          if (status == (CardStatus) read(ArgPacker.resolveField(9107625826633268658L, lambdaKey), null)) {
            content = detailsPanel;
          } else {
            content = visible.booleanValue() ? descriptionPanel : null;
          }
          if (content != null) {
            cardPanel.add(content, decode(-1864863960 - 18673, 1864863960 + 6179, (int) lambdaKey));
          }
        }
        revalidate();
        repaint();
      });
    invoke(ArgPacker.resolveMethod(4411230731433301871L, key), listenedBinding, args);

    JComponent[] components = new JComponent[2];
    components[0] = (JButton) read(ArgPacker.resolveField(4390007787371661093L, key), this);
    args = ArgPacker.packArgs(extraButtonKey);
    JButton extraButton = (JButton) invoke(ArgPacker.resolveMethod(4419525984838915753L, key), this, args);
    components[1] = extraButton;
    args = ArgPacker.packArgs(buttonRowKey, components);
    JComponent buttonRow = (JComponent) invoke(ArgPacker.resolveMethod(4398240321937692346L, key), null, args);

    panel.add(buttonRow, gb.nextLine().insetTop(22));
    panel.add(Box.createVerticalGlue(), gb.nextLine().weighty(1.0).fillCell());

    Object owner = this;
    Object model = guard;
    if (key >= 0L) {
      if (guard == null) {
        ComponentBinding current = (ComponentBinding) read(ArgPacker.resolveField(4410830179531165136L, key), this);
        args = ArgPacker.packArgs(conditionKey);
        boolean enabled = (Boolean) invoke(ArgPacker.resolveMethod(4298154691518485413L, key), current, args);
        if (enabled) {
          BindingModel bindingModel = (BindingModel) read(ArgPacker.resolveField(4410830179531165136L, key), this);
          args = ArgPacker.packArgs(messageKey, decode(-1726322970 - 296, 1726322970 - 6246, (int) key), new Object[0]);
          Object title = invoke(ArgPacker.resolveMethod(4524475969976985403L, key), null, args);
          args = ArgPacker.packArgs(messageKey, decode(-1726322970 - 295, 1726322970 + 16769, (int) key), new Object[0]);
          Object message = invoke(ArgPacker.resolveMethod(4524475969976985403L, key), null, args);
          args = ArgPacker.packArgs(bindingModel, panel, noticeKey, title, false, message, false, null, true);
          return (ContentPanel) invoke(ArgPacker.resolveMethod(4410563719748270889L, key), this, args);
        }
      }
      owner = read(ArgPacker.resolveField(4410325216381716495L, key), this);
      model = read(ArgPacker.resolveField(4410830179531165136L, key), this);
    }

    BindingModel contentModel = (BindingModel) model;
    args = ArgPacker.packArgs(comboKey,
      (ComponentBinding) read(ArgPacker.resolveField(4410830179531165136L, key), this), (byte) comboKeyByte);
    Object comboRow = invoke(ArgPacker.resolveMethod(4298400401821713303L, key), null, args);
    args = ArgPacker.packArgs(owner, contentModel, contentKey, panel, panel, comboRow, null, false);
    return (ContentPanel) invoke(ArgPacker.resolveMethod(4348070016016248513L, key), null, args);
  }

  @NotNull
  private static JComponent createComboRow(@NotNull long key, @NotNull ComponentBinding binding, byte keyByte) {
    long seed = key << 8 | (long) keyByte << 56 >>> 56;
    long panelKey = seed ^ 0x743abedee108L;
    long rowSeed = seed ^ 0x4798629ac328L;
    long rowKey = rowSeed >>> 8;
    int rowKeyByte = (int) (rowSeed << 56 >>> 56);

    Object[] args = ArgPacker.packArgs(panelKey);
    JBPanel panel = (JBPanel) invoke(ArgPacker.resolveMethod(-3824557420770279670L, seed), null, args);
    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);
    GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
    GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
    layout.setHorizontalGroup(horizontalGroup);
    layout.setVerticalGroup(verticalGroup);

    args = ArgPacker.packArgs(binding, rowKey, (byte) rowKeyByte);
    JComponent component = (JComponent) invoke(ArgPacker.resolveMethod(-3711185346353871078L, seed), null, args);
    horizontalGroup.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0,
      Short.MAX_VALUE);
    verticalGroup.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0,
      0, Short.MAX_VALUE);
    return panel;
  }

  @NotNull
  private JPanel createDescriptionPanel(long key) {
    long panelKey = key ^ 0x5ef358dbaa1aL;
    long listenerKey = key ^ 0xc30f4b6e869L;
    Object[] args = ArgPacker.packArgs(panelKey, new BorderLayout());
    JPanel panel = (JBPanel) invoke(ArgPacker.resolveMethod(-37720517986322234L, key), null, args);
    JEditorPane editorPane = new SwingHelper.HtmlViewerBuilder().create();

    ComponentBinding binding = (ComponentBinding) read(ArgPacker.resolveField(-37973084571447393L, key), this);
    args = ArgPacker.packArgs(read(ArgPacker.resolveField(-38017164193691283L, key), null), listenerKey,
      (Consumer<String>) text -> {
        long lambdaKey = 101084929420729L;
        long providerKey = lambdaKey ^ 0x4df2cc910814L;
        long formatterKey = lambdaKey ^ 0x75c1da3868acL;
        long formatKey = lambdaKey ^ 0x6139d9b8050bL;
        Object[] providerArgs = ArgPacker.packArgs(providerKey);
        Object provider = invoke(ArgPacker.resolveMethod(7840067280176293114L, lambdaKey), null, providerArgs);
        Object[] formatterArgs = ArgPacker.packArgs(formatterKey);
        Object formatter = invoke(ArgPacker.resolveMethod(7799461847200000661L, lambdaKey), provider, formatterArgs);
        Object[] formatArgs = ArgPacker.packArgs(text, formatKey);
        String html = (String) invoke(ArgPacker.resolveMethod(7615670807720527118L, lambdaKey), formatter, formatArgs);
        editorPane.setText(html);
      });
    invoke(ArgPacker.resolveMethod(-34231035198458658L, key), binding, args);
    panel.add(editorPane, decode(1636540020 - (char) -2435, -1636540020 - -(char) -10495, (int) key));
    return panel;
  }

  // Decodes an entry of the string table once and caches it.
  private static String decode(int slotBits, int seedBits, int key) {
    int slot = (slotBits ^ key ^ 0x5a12) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int base;
      switch (chars[0] & 0xff) {
        case 0: base = 230; break;
        case 1: base = 149; break;
        case 2: base = 228; break;
        case 3: base = 159; break;
        case 4: base = 43; break;
        case 5: base = 98; break;
        case 6: base = 171; break;
        case 7: base = 92; break;
        case 8: base = 226; break;
        case 9: base = 205; break;
        case 10: base = 84; break;
        case 11: base = 189; break;
        case 12: base = 62; break;
        case 13: base = 254; break;
        case 14: base = 211; break;
        case 15: base = 23; break;
        case 16: base = 120; break;
        case 17: base = 137; break;
        case 18: base = 57; break;
        case 19: base = 20; break;
        case 20: base = 186; break;
        case 21: base = 227; break;
        case 22: base = 39; break;
        case 23: base = 9; break;
        case 24: base = 172; break;
        case 25: base = 164; break;
        case 26: base = 1; break;
        case 27: base = 56; break;
        case 28: base = 204; break;
        case 29: base = 151; break;
        case 30: base = 50; break;
        case 31: base = 215; break;
        case 32: base = 244; break;
        case 33: base = 229; break;
        case 34: base = 69; break;
        case 35: base = 22; break;
        case 36: base = 174; break;
        case 37: base = 15; break;
        case 38: base = 113; break;
        case 39: base = 26; break;
        case 40: base = 219; break;
        case 41: base = 190; break;
        case 42: base = 192; break;
        case 43: base = 239; break;
        case 44: base = 232; break;
        case 45: base = 180; break;
        case 46: base = 35; break;
        case 47: base = 220; break;
        case 48: base = 116; break;
        case 49: base = 144; break;
        case 50: base = 58; break;
        case 51: base = 83; break;
        case 52: base = 170; break;
        case 53: base = 48; break;
        case 54: base = 209; break;
        case 55: base = 242; break;
        case 56: base = 122; break;
        case 57: base = 145; break;
        case 58: base = 246; break;
        case 59: base = 109; break;
        case 60: base = 130; break;
        case 61: base = 181; break;
        case 62: base = 200; break;
        case 63: base = 175; break;
        case 64: base = 30; break;
        case 65: base = 0; break;
        case 66: base = 178; break;
        case 67: base = 233; break;
        case 68: base = 41; break;
        case 69: base = 222; break;
        case 70: base = 68; break;
        case 71: base = 8; break;
        case 72: base = 160; break;
        case 73: base = 238; break;
        case 74: base = 47; break;
        case 75: base = 118; break;
        case 76: base = 135; break;
        case 77: base = 103; break;
        case 78: base = 183; break;
        case 79: base = 11; break;
        case 80: base = 28; break;
        case 81: base = 207; break;
        case 82: base = 225; break;
        case 83: base = 202; break;
        case 84: base = 6; break;
        case 85: base = 80; break;
        case 86: base = 107; break;
        case 87: base = 75; break;
        case 88: base = 76; break;
        case 89: base = 88; break;
        case 90: base = 82; break;
        case 91: base = 78; break;
        case 92: base = 235; break;
        case 93: base = 240; break;
        case 94: base = 49; break;
        case 95: base = 54; break;
        case 96: base = 25; break;
        case 97: base = 61; break;
        case 98: base = 5; break;
        case 99: base = 45; break;
        case 100: base = 152; break;
        case 101: base = 19; break;
        case 102: base = 217; break;
        case 103: base = 91; break;
        case 104: base = 17; break;
        case 105: base = 117; break;
        case 106: base = 72; break;
        case 107: base = 203; break;
        case 108: base = 36; break;
        case 109: base = 21; break;
        case 110: base = 16; break;
        case 111: base = 29; break;
        case 112: base = 155; break;
        case 113: base = 193; break;
        case 114: base = 34; break;
        case 115: base = 3; break;
        case 116: base = 182; break;
        case 117: base = 97; break;
        case 118: base = 2; break;
        case 119: base = 142; break;
        case 120: base = 166; break;
        case 121: base = 197; break;
        case 122: base = 102; break;
        case 123: base = 176; break;
        case 124: base = 112; break;
        case 125: base = 213; break;
        case 126: base = 86; break;
        case 127: base = 162; break;
        case 128: base = 154; break;
        case 129: base = 95; break;
        case 130: base = 51; break;
        case 131: base = 32; break;
        case 132: base = 4; break;
        case 133: base = 38; break;
        case 134: base = 243; break;
        case 135: base = 55; break;
        case 136: base = 96; break;
        case 137: base = 33; break;
        case 138: base = 105; break;
        case 139: base = 140; break;
        case 140: base = 59; break;
        case 141: base = 27; break;
        case 142: base = 201; break;
        case 143: base = 111; break;
        case 144: base = 93; break;
        case 145: base = 146; break;
        case 146: base = 136; break;
        case 147: base = 87; break;
        case 148: base = 81; break;
        case 149: base = 253; break;
        case 150: base = 10; break;
        case 151: base = 196; break;
        case 152: base = 169; break;
        case 153: base = 241; break;
        case 154: base = 138; break;
        case 155: base = 191; break;
        case 156: base = 216; break;
        case 157: base = 60; break;
        case 158: base = 245; break;
        case 159: base = 73; break;
        case 160: base = 167; break;
        case 161: base = 131; break;
        case 162: base = 198; break;
        case 163: base = 12; break;
        case 164: base = 177; break;
        case 165: base = 123; break;
        case 166: base = 255; break;
        case 167: base = 153; break;
        case 168: base = 106; break;
        case 169: base = 139; break;
        case 170: base = 114; break;
        case 171: base = 195; break;
        case 172: base = 13; break;
        case 173: base = 52; break;
        case 174: base = 206; break;
        case 175: base = 237; break;
        case 176: base = 89; break;
        case 177: base = 119; break;
        case 178: base = 156; break;
        case 179: base = 66; break;
        case 180: base = 168; break;
        case 181: base = 64; break;
        case 182: base = 53; break;
        case 183: base = 65; break;
        case 184: base = 110; break;
        case 185: base = 161; break;
        case 186: base = 143; break;
        case 187: base = 40; break;
        case 188: base = 121; break;
        case 189: base = 115; break;
        case 190: base = 179; break;
        case 191: base = 221; break;
        case 192: base = 247; break;
        case 193: base = 125; break;
        case 194: base = 108; break;
        case 195: base = 249; break;
        case 196: base = 18; break;
        case 197: base = 133; break;
        case 198: base = 31; break;
        case 199: base = 67; break;
        case 200: base = 70; break;
        case 201: base = 127; break;
        case 202: base = 101; break;
        case 203: base = 188; break;
        case 204: base = 77; break;
        case 205: base = 63; break;
        case 206: base = 134; break;
        case 207: base = 224; break;
        case 208: base = 74; break;
        case 209: base = 46; break;
        case 210: base = 223; break;
        case 211: base = 129; break;
        case 212: base = 187; break;
        case 213: base = 157; break;
        case 214: base = 251; break;
        case 215: base = 71; break;
        case 216: base = 94; break;
        case 217: base = 212; break;
        case 218: base = 218; break;
        case 219: base = 132; break;
        case 220: base = 14; break;
        case 221: base = 99; break;
        case 222: base = 163; break;
        case 223: base = 37; break;
        case 224: base = 147; break;
        case 225: base = 24; break;
        case 226: base = 199; break;
        case 227: base = 173; break;
        case 228: base = 44; break;
        case 229: base = 128; break;
        case 230: base = 236; break;
        case 231: base = 248; break;
        case 232: base = 42; break;
        case 233: base = 231; break;
        case 234: base = 100; break;
        case 235: base = 79; break;
        case 236: base = 250; break;
        case 237: base = 141; break;
        case 238: base = 208; break;
        case 239: base = 126; break;
        case 240: base = 185; break;
        case 241: base = 7; break;
        case 242: base = 214; break;
        case 243: base = 148; break;
        case 244: base = 165; break;
        case 245: base = 150; break;
        case 246: base = 210; break;
        case 247: base = 104; break;
        case 248: base = 124; break;
        case 249: base = 85; break;
        case 250: base = 194; break;
        case 251: base = 158; break;
        case 252: base = 184; break;
        case 253: base = 252; break;
        case 254: base = 234; break;
        default: base = 90; break;
      }
      int seed = seedBits ^ key;
      int evenMask = (seed & 0xff) - base;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((seed & 0xffff) >>> 8) - base;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (chars[index] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[index]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Exceptions thrown by the target propagate unwrapped.
  private static Object invoke(Method method, Object target, Object[] args) {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  private static Object read(Field field, Object target) {
    try {
      return field.get(target);
    } catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  private static void write(Field field, Object target, Object value) {
    try {
      field.set(target, value);
    } catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
