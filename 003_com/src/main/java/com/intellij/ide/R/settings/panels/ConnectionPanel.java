/*
 * Builds a centered banner for a session model: a header with the application icon, a bold title
 * and a subtitle, above a column of equal-width buttons, one per participant, followed by a cancel
 * button. createContentPanel stacks the header and button panels, and each of those registers a
 * listener on the model through ADVISE_CONTEXT that clears and rebuilds its own GroupLayout
 * whenever the model's purpose or participant list changes. The subtitle text comes from a string
 * table that the static initializer unpacks once at class load; decode then turns an entry into
 * text on first request and caches it per slot.
 */
package com.intellij.ide.R.settings.panels;

import com.intellij.ide.R.license.R.ParticipantInfo;
import com.intellij.ide.R.license.R.SessionModel;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;

/**
 * Banner panel bound to a SessionModel; the model is reached through the inherited model field and
 * is observed, never modified, except through each participant's connect action.
 */
class ConnectionPanel extends AbstractBannerPanel<SessionModel> {
  /**
   * Raw table entries produced by the static initializer; decode reads them by slot and still has
   * to transform them before use.
   */
  private static final String[] ENCODED_STRINGS;
  /**
   * Lazily filled cache parallel to ENCODED_STRINGS; a null slot means that entry has not been
   * decoded yet.
   */
  private static final String[] DECODED_STRINGS;

  // Unpacks the encoded string table: two data blocks of length-prefixed chunks,
  // each chunk XOR-ed with the block key and a 7-step mask.
  static {
    // Fixed capacity of ten entries; count advances once per chunk, so the data blocks must hold
    // at most ten chunks in total or the store throws ArrayIndexOutOfBoundsException.
    final String[] strings=new String[10];
    int count=0;
    String data="";
    // Only the first chunk's length comes from this constant; every later length is read from the
    // character that precedes its chunk in data.
    char chunkLength='\u0015';
    int key=89;
    int position=0;
    boolean lastBlock=false;
    while (true) {
      // Math.min clips the last chunk to the end of data, so a length prefix that overshoots
      // yields a shorter chunk rather than an exception.
      final char[] chars=data.substring(position, Math.min(position + chunkLength, data.length())).toCharArray();
      int index=0;
      if (chars.length > 0) do {
        final int mask;
        // The mask cycles with period seven over the chunk index and is combined with the block
        // key, so with key 89 and index 7 the character is XORed with 89 ^ 87, as at index 0.
        switch (index % 7) {
          case 0:
            mask=87;
            break;
          case 1:
            mask=89;
            break;
          case 2:
            mask=18;
            break;
          case 3:
            mask=27;
            break;
          case 4:
            mask=89;
            break;
          case 5:
            mask=53;
            break;
          default:
            mask=56;
            break;
        }
        // XOR is its own inverse, so applying the same key and mask sequence to an output
        // character would restore the input one.
        chars[index]=(char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interning lets equal strings from different entries share one instance.
      strings[count++]=new String(chars).intern();
      position+=chunkLength;
      // When data remains, the character right after this chunk is its successor's length prefix,
      // and position skips past it before the next slice.
      if (position < data.length()) {
        chunkLength=data.charAt(position);
        position++;
        continue;
      }
      // The second pass sets lastBlock, so reaching the end of the data again stops the loop
      // instead of switching blocks a third time.
      if (lastBlock) {
        break;
      }
      // Switches to the second block with its own starting chunk length and key; count keeps
      // running, so its entries follow the first block's in the same array.
      data="";
      chunkLength='\u0012';
      key=64;
      position=0;
      lastBlock=true;
    }
    ENCODED_STRINGS=strings;
    // Sized like the encoded table so any slot decode computes indexes both arrays alike.
    DECODED_STRINGS=new String[10];
  }

  /**
   * Hands the model and a zero long to the base banner panel.
   */
  ConnectionPanel(@NotNull SessionModel sessionModel) {
    super(sessionModel, 0L);
  }

  @Override
  protected boolean shouldShowHeader() {
    return true;
  }

  @NotNull
  @Override
  JPanel createContentPanel(long key) {
    final JBPanel panel=new JBPanel();
    final GroupLayout layout=new GroupLayout(panel);
    panel.setLayout(layout);
    final GroupLayout.SequentialGroup hGroup=layout.createSequentialGroup();
    final GroupLayout.SequentialGroup vGroup=layout.createSequentialGroup();
    layout.setHorizontalGroup(hGroup);
    layout.setVerticalGroup(vGroup);
    final JComponent header=createHeaderPanel();
    final JComponent buttons=createButtonsPanel();
    // The two flexible gaps (minimum and preferred 0, maximum Short.MAX_VALUE) absorb all spare
    // width equally, keeping the centered column in the middle of the panel.
    hGroup.addGap(0, 0, Short.MAX_VALUE)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                          .addComponent(header)
                          .addComponent(buttons))
          .addGap(0, 0, Short.MAX_VALUE);
    // The flexible gaps at the top and bottom split spare height evenly, so the header, a scaled
    // 40-pixel gap, the buttons and a scaled 14-pixel gap stay vertically centered as a block.
    vGroup.addGap(0, 0, Short.MAX_VALUE)
          .addComponent(header)
          .addGap(JBUI.scale(40))
          .addComponent(buttons)
          .addGap(JBUI.scale(14))
          .addGap(0, 0, Short.MAX_VALUE);
    return panel;
  }

  @Override
  int getLeadingGap() {
    return 0;
  }

  @NotNull
  private JComponent createHeaderPanel() {
    final JPanel panel;
    panel=new JBPanel();
    // The listener may run many times; each call discards the previous children and layout so
    // stale labels never accumulate.
    model.advisePurpose(ADVISE_CONTEXT, property -> {
      panel.removeAll();
      final GroupLayout layout=new GroupLayout(panel);
      panel.setLayout(layout);
      final GroupLayout.ParallelGroup hGroup=layout.createParallelGroup(GroupLayout.Alignment.CENTER);
      final GroupLayout.SequentialGroup vGroup=layout.createSequentialGroup();
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);
      // A null purpose leaves the panel empty but still revalidated, so a previously shown header
      // disappears.
      if (property != null) {
        final JLabel icon=new JLabel(
          AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
        final JLabel title=new JLabel(property);
        final long stringKey=60083164669276L;
        // The subtitle key is looked up through decode, then passed through message to obtain the
        // displayed text.
        final JLabel subtitle=new JLabel(message(decode(-867159120 - 4431, 867159120 + 2470, (int) stringKey)));
        title.setFont(JBFont.regular().biggerOn(17).asBold());
        hGroup.addComponent(icon)
              .addComponent(title)
              .addComponent(subtitle);
        vGroup.addGap(JBUI.scale(8))
              .addComponent(icon)
              .addGap(JBUI.scale(14))
              .addComponent(title)
              .addGap(JBUI.scale(6))
              .addComponent(subtitle);
      }

      // After removeAll and re-adding children, Swing must be told to lay out and repaint,
      // otherwise the old contents stay on screen.
      panel.revalidate();
      panel.repaint();
    });
    return panel;
  }

  @NotNull
  private JComponent createButtonsPanel() {
    final JPanel panel;
    panel=new JBPanel();
    // Rebuilds the button column on every change of the participant list, in list order.
    model.adviseParticipants(ADVISE_CONTEXT, list -> {
      panel.removeAll();
      final GroupLayout layout=new GroupLayout(panel);
      panel.setLayout(layout);
      final GroupLayout.ParallelGroup hGroup=layout.createParallelGroup(GroupLayout.Alignment.CENTER);
      final GroupLayout.SequentialGroup vGroup=layout.createSequentialGroup();
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);
      final List<JButton> buttons;
      { buttons = new ArrayList<>(); }
      // A null list produces no buttons and no cancel button, whereas an empty non-null list still
      // gets the 24-pixel gap, the cancel button and the trailing 8-pixel gap.
      if (list != null) {
        for (int i=0; i < list.size(); i++) {
          final ParticipantInfo participant=list.get(i);
          final String title=participant.title();
          final String description=participant.description();
          final JButton button;
          button = createImageButton(
            title, description, participant::connect);
          // the first button gets extra treatment
          if (i == 0) {
            // Only the first participant's button becomes the default button and receives initial
            // focus, so pressing Enter triggers that participant's connect action.
            makeDefaultButton(button);
            requestInitialFocus(button);
          }
          buttons.add(button);
          final int width;
          width = JBUI.scale(286);
          final int height;
          height = JBUI.scale(46);
          // Minimum -1 is GroupLayout.DEFAULT_SIZE, and preferred equals maximum, so each button
          // is held at the scaled 286-pixel width and cannot stretch beyond it.
          hGroup.addComponent(button, -1, width, width);
          vGroup.addComponent(button, -1, height, height);
          // Gaps go only between buttons: for three participants the column is button, 6, button,
          // 6, button, then 24, cancel and 8.
          if (i < list.size() - 1) {
            vGroup.addGap(JBUI.scale(6));
          }
        }
        // Separates the participant buttons from the cancel button, which keeps its own preferred
        // size because it is not added to the buttons list.
        vGroup.addGap(JBUI.scale(24));
        final JButton cancel=createCancelButton();
        hGroup.addComponent(cancel);
        vGroup.addComponent(cancel);
        vGroup.addGap(JBUI.scale(8));
      }

      // Links only the participant buttons so they share one width; the guard skips the call when
      // no participant buttons were created.
      if (!buttons.isEmpty()) layout.linkSize(SwingConstants.HORIZONTAL, buttons.toArray(new JButton[0]));
      panel.revalidate();
      panel.repaint();
    });
    return panel;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decode(int index, int seed, int key) {
    // The low 16 bits of the XOR pick the slot, with no range check, so arguments must combine to
    // a value below the table size of ten.
    final int slot=(index ^ key ^ 0xffffc73d) & 0xffff;
    // Decoding happens at most once per slot; later calls return the cached interned string.
    if (DECODED_STRINGS[slot] == null) {
      final char[] chars=ENCODED_STRINGS[slot].toCharArray();
      final int offset;
      // The low byte of the entry's first character selects an offset from a 256-case table in
      // which each offset from 0 to 255 appears once; byte 255 falls to the default case.
      switch (chars[0] & 0xff) {
        case 0: offset=200; break;
        case 1: offset=90; break;
        case 2: offset=84; break;
        case 3: offset=55; break;
        case 4: offset=255; break;
        case 5: offset=76; break;
        case 6: offset=123; break;
        case 7: offset=196; break;
        case 8: offset=254; break;
        case 9: offset=127; break;
        case 10: offset=21; break;
        case 11: offset=240; break;
        case 12: offset=165; break;
        case 13: offset=110; break;
        case 14: offset=141; break;
        case 15: offset=43; break;
        case 16: offset=223; break;
        case 17: offset=253; break;
        case 18: offset=52; break;
        case 19: offset=10; break;
        case 20: offset=172; break;
        case 21: offset=136; break;
        case 22: offset=182; break;
        case 23: offset=85; break;
        case 24: offset=135; break;
        case 25: offset=242; break;
        case 26: offset=241; break;
        case 27: offset=106; break;
        case 28: offset=163; break;
        case 29: offset=62; break;
        case 30: offset=116; break;
        case 31: offset=24; break;
        case 32: offset=83; break;
        case 33: offset=134; break;
        case 34: offset=211; break;
        case 35: offset=213; break;
        case 36: offset=92; break;
        case 37: offset=128; break;
        case 38: offset=232; break;
        case 39: offset=16; break;
        case 40: offset=109; break;
        case 41: offset=18; break;
        case 42: offset=237; break;
        case 43: offset=156; break;
        case 44: offset=150; break;
        case 45: offset=216; break;
        case 46: offset=245; break;
        case 47: offset=214; break;
        case 48: offset=38; break;
        case 49: offset=58; break;
        case 50: offset=60; break;
        case 51: offset=6; break;
        case 52: offset=23; break;
        case 53: offset=3; break;
        case 54: offset=251; break;
        case 55: offset=152; break;
        case 56: offset=39; break;
        case 57: offset=105; break;
        case 58: offset=202; break;
        case 59: offset=40; break;
        case 60: offset=201; break;
        case 61: offset=69; break;
        case 62: offset=9; break;
        case 63: offset=248; break;
        case 64: offset=51; break;
        case 65: offset=46; break;
        case 66: offset=178; break;
        case 67: offset=207; break;
        case 68: offset=221; break;
        case 69: offset=29; break;
        case 70: offset=222; break;
        case 71: offset=250; break;
        case 72: offset=71; break;
        case 73: offset=88; break;
        case 74: offset=217; break;
        case 75: offset=148; break;
        case 76: offset=139; break;
        case 77: offset=247; break;
        case 78: offset=153; break;
        case 79: offset=238; break;
        case 80: offset=147; break;
        case 81: offset=192; break;
        case 82: offset=180; break;
        case 83: offset=108; break;
        case 84: offset=188; break;
        case 85: offset=229; break;
        case 86: offset=99; break;
        case 87: offset=187; break;
        case 88: offset=75; break;
        case 89: offset=193; break;
        case 90: offset=236; break;
        case 91: offset=169; break;
        case 92: offset=25; break;
        case 93: offset=146; break;
        case 94: offset=209; break;
        case 95: offset=137; break;
        case 96: offset=28; break;
        case 97: offset=129; break;
        case 98: offset=117; break;
        case 99: offset=230; break;
        case 100: offset=82; break;
        case 101: offset=77; break;
        case 102: offset=48; break;
        case 103: offset=13; break;
        case 104: offset=204; break;
        case 105: offset=67; break;
        case 106: offset=98; break;
        case 107: offset=231; break;
        case 108: offset=234; break;
        case 109: offset=155; break;
        case 110: offset=96; break;
        case 111: offset=195; break;
        case 112: offset=184; break;
        case 113: offset=89; break;
        case 114: offset=177; break;
        case 115: offset=37; break;
        case 116: offset=36; break;
        case 117: offset=125; break;
        case 118: offset=185; break;
        case 119: offset=119; break;
        case 120: offset=189; break;
        case 121: offset=7; break;
        case 122: offset=17; break;
        case 123: offset=138; break;
        case 124: offset=97; break;
        case 125: offset=167; break;
        case 126: offset=198; break;
        case 127: offset=1; break;
        case 128: offset=118; break;
        case 129: offset=20; break;
        case 130: offset=4; break;
        case 131: offset=144; break;
        case 132: offset=133; break;
        case 133: offset=164; break;
        case 134: offset=246; break;
        case 135: offset=91; break;
        case 136: offset=140; break;
        case 137: offset=102; break;
        case 138: offset=168; break;
        case 139: offset=74; break;
        case 140: offset=191; break;
        case 141: offset=95; break;
        case 142: offset=132; break;
        case 143: offset=12; break;
        case 144: offset=243; break;
        case 145: offset=142; break;
        case 146: offset=226; break;
        case 147: offset=56; break;
        case 148: offset=239; break;
        case 149: offset=15; break;
        case 150: offset=73; break;
        case 151: offset=32; break;
        case 152: offset=93; break;
        case 153: offset=87; break;
        case 154: offset=194; break;
        case 155: offset=176; break;
        case 156: offset=126; break;
        case 157: offset=81; break;
        case 158: offset=115; break;
        case 159: offset=101; break;
        case 160: offset=186; break;
        case 161: offset=42; break;
        case 162: offset=45; break;
        case 163: offset=114; break;
        case 164: offset=197; break;
        case 165: offset=220; break;
        case 166: offset=143; break;
        case 167: offset=157; break;
        case 168: offset=22; break;
        case 169: offset=30; break;
        case 170: offset=124; break;
        case 171: offset=61; break;
        case 172: offset=59; break;
        case 173: offset=49; break;
        case 174: offset=175; break;
        case 175: offset=107; break;
        case 176: offset=41; break;
        case 177: offset=249; break;
        case 178: offset=160; break;
        case 179: offset=113; break;
        case 180: offset=181; break;
        case 181: offset=210; break;
        case 182: offset=206; break;
        case 183: offset=179; break;
        case 184: offset=63; break;
        case 185: offset=145; break;
        case 186: offset=122; break;
        case 187: offset=235; break;
        case 188: offset=57; break;
        case 189: offset=219; break;
        case 190: offset=70; break;
        case 191: offset=173; break;
        case 192: offset=104; break;
        case 193: offset=171; break;
        case 194: offset=166; break;
        case 195: offset=170; break;
        case 196: offset=159; break;
        case 197: offset=68; break;
        case 198: offset=33; break;
        case 199: offset=64; break;
        case 200: offset=149; break;
        case 201: offset=72; break;
        case 202: offset=35; break;
        case 203: offset=131; break;
        case 204: offset=8; break;
        case 205: offset=183; break;
        case 206: offset=233; break;
        case 207: offset=228; break;
        case 208: offset=161; break;
        case 209: offset=79; break;
        case 210: offset=154; break;
        case 211: offset=174; break;
        case 212: offset=11; break;
        case 213: offset=203; break;
        case 214: offset=5; break;
        case 215: offset=53; break;
        case 216: offset=205; break;
        case 217: offset=252; break;
        case 218: offset=103; break;
        case 219: offset=121; break;
        case 220: offset=86; break;
        case 221: offset=224; break;
        case 222: offset=112; break;
        case 223: offset=2; break;
        case 224: offset=215; break;
        case 225: offset=31; break;
        case 226: offset=65; break;
        case 227: offset=19; break;
        case 228: offset=26; break;
        case 229: offset=199; break;
        case 230: offset=190; break;
        case 231: offset=80; break;
        case 232: offset=50; break;
        case 233: offset=227; break;
        case 234: offset=100; break;
        case 235: offset=158; break;
        case 236: offset=225; break;
        case 237: offset=111; break;
        case 238: offset=162; break;
        case 239: offset=212; break;
        case 240: offset=14; break;
        case 241: offset=78; break;
        case 242: offset=151; break;
        case 243: offset=27; break;
        case 244: offset=208; break;
        case 245: offset=94; break;
        case 246: offset=244; break;
        case 247: offset=218; break;
        case 248: offset=44; break;
        case 249: offset=47; break;
        case 250: offset=0; break;
        case 251: offset=66; break;
        case 252: offset=130; break;
        case 253: offset=54; break;
        case 254: offset=120; break;
        default: offset=34; break;
      }
      // seed ^ key supplies two bytes: the low one seeds the key for even positions and the next
      // one the key for odd positions.
      final int mixed=seed ^ key;
      // Subtracting the offset can go negative, so 256 is added back to keep the key in 0..255;
      // for example, low byte 10 with offset 30 gives -20, then 236.
      int evenKey=(mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey+=256;
      }
      // Same wraparound as the even key, but starting from bits 8 to 15 of the mixed value.
      int oddKey=((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey+=256;
      }
      // Even and odd positions form two independent streams; the first character is transformed
      // too, after it has already served to pick the offset.
      for (int i=0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i]=(char) (chars[i] ^ evenKey);
          // After each use the key is rotated right by three within eight bits and XORed with the
          // character just produced; for example, key 1 rotates to 32 before that XOR, so each
          // output depends on all earlier outputs at the same parity.
          evenKey=((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i]=(char) (chars[i] ^ oddKey);
          oddKey=((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The cached string is interned so repeated lookups of the same slot return one shared
      // instance.
      DECODED_STRINGS[slot]=new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }
}
