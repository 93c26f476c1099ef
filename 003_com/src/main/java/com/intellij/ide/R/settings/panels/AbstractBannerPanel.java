package com.intellij.ide.R.settings.panels;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.pages.settings.model.BannerAction;
import com.intellij.ide.pages.settings.model.BannerMessage;
import com.intellij.ide.pages.settings.model.BannerSlot;
import com.intellij.ide.pages.settings.model.PageController;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class AbstractBannerPanel<T extends PageController> extends BasePanel<T> {
  // Per-position masks applied while unpacking the packed string table
  private static final int[] LITERAL_MASKS = {81, 73, 71, 91, 30, 101, 87};

  // Seed chosen by the first character of an encoded string
  private static final int[] STRING_SEEDS = {
    246, 75, 156, 234, 149, 169, 137, 208, 32, 16,
    154, 12, 35, 113, 193, 90, 112, 151, 168, 66,
    96, 52, 59, 19, 46, 58, 167, 188, 41, 83,
    36, 235, 214, 138, 68, 175, 47, 65, 136, 159,
    254, 238, 202, 104, 143, 217, 102, 111, 91, 239,
    106, 124, 45, 248, 230, 251, 236, 189, 209, 27,
    5, 195, 28, 81, 115, 240, 205, 146, 23, 54,
    119, 162, 48, 34, 79, 98, 253, 228, 150, 134,
    93, 184, 201, 118, 56, 116, 148, 78, 215, 219,
    110, 31, 121, 0, 38, 62, 194, 6, 7, 191,
    227, 140, 57, 229, 170, 180, 131, 87, 247, 114,
    182, 204, 22, 21, 231, 176, 145, 85, 197, 243,
    244, 249, 117, 73, 37, 30, 192, 164, 155, 160,
    157, 88, 212, 161, 139, 109, 92, 135, 89, 190,
    4, 252, 187, 105, 11, 63, 196, 44, 25, 126,
    33, 108, 185, 206, 216, 95, 133, 43, 226, 174,
    77, 39, 107, 72, 97, 1, 122, 222, 200, 9,
    153, 53, 171, 237, 250, 220, 67, 49, 129, 163,
    152, 147, 210, 61, 132, 125, 26, 13, 100, 242,
    177, 51, 232, 70, 101, 40, 82, 166, 120, 86,
    18, 225, 128, 173, 181, 179, 127, 24, 224, 2,
    17, 71, 221, 80, 158, 199, 42, 245, 172, 76,
    20, 69, 223, 233, 3, 74, 198, 55, 99, 10,
    255, 123, 84, 207, 94, 218, 64, 165, 103, 211,
    142, 15, 29, 8, 141, 60, 213, 14, 203, 50,
    241, 183, 144, 178, 186, 130
  };

  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  @NlsContexts.DialogTitle
  @Nullable
  private final String title;

  private JLabel titleLabel;

  // Unpacks two length-prefixed blocks of encoded strings
  static {
    String[] encoded = new String[17];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u0005';
    int offset = -1;
    while (true) {
      if (data.isEmpty()) break;
      offset++;
      encoded[count++] = unpackLiteral(data.substring(offset, offset + chunkLength), 13);
      if ((offset += chunkLength) >= dataLength) {
        break;
      }
      chunkLength = data.charAt(offset);
    }
    data = "";
    dataLength = "".length();
    chunkLength = '\u0006';
    offset = -1;
    while (true) {
      if (data.isEmpty()) break;
      offset++;
      encoded[count++] = unpackLiteral(data.substring(offset, offset + chunkLength), 24);
      if ((offset += chunkLength) >= dataLength) {
        break;
      }
      chunkLength = data.charAt(offset);
    }
    ENCODED_STRINGS = encoded;
    DECODED_STRINGS = new String[17];
  }

  AbstractBannerPanel(@NotNull PageController controller, long key) {
    this(controller, key ^ 0x6bc94799723aL, null);
  }

  AbstractBannerPanel(@NotNull PageController controller, long key, @NlsContexts.DialogTitle @Nullable String title) {
    super(controller, key ^ 0xf88e1cadffcL);
    this.title = title;
    setLayout(new BorderLayout());
  }

  @NotNull
  static JBFont getBoldFont(long key, byte keyLow) {
    return JBFont.regular().biggerOn(7.0F).asBold();
  }

  void setTitleLabelVisible(boolean visible, long key, byte keyLow) {
    titleLabel.setVisible(visible && titleLabel.getText() != null);
  }

  @Override
  final void initComponents(long key) {
    titleLabel = createTitleLabel(key ^ 0x6870ba741fb3L);
    add(titleLabel, decrypt(-149419800 - -28585, -149419800 - -5102, (int) key));

    JPanel contentPanel = createContentPanel(key ^ 0x63f06e0209a9L);
    add(contentPanel, decrypt(-149419800 - -28584, -149419800 - -21059, (int) key));

    JPanel outerPanel = createPanel(key ^ 0x6d2d449d9c2bL, contentPanel);
    if (outerPanel != null) {
      add(outerPanel, decrypt(-149419800 - -28587, 149419800 - 13978, (int) key));
    }
  }

  @NotNull
  JLabel createTitleLabel(long key) {
    long fontKey = key ^ 0x7ada2a8bca6dL;
    JLabel titleLabel = new JLabel(title);
    titleLabel.setFont(getBoldFont(fontKey >>> 8, (byte) (fontKey << 56 >>> 56)));
    titleLabel.setBorder(JBUI.Borders.empty(24, getLeftContentGap(key ^ 0x6366af2a444L), 20, 0));
    titleLabel.setVisible(false);

    return titleLabel;
  }

  @NotNull
  abstract JPanel createContentPanel(long key);

  protected boolean shouldShowHeader() {
    return false;
  }

  @Nullable
  JPanel createPanel(long key, @Nullable JPanel contentPanel) {
    JBPanel request = createHeaderPanel(key ^ 0x9b211038352L);
    // Receives the current (error, info) messages and rebuilds the banner
    controller.subscribe(BannerSlot.ERROR, BannerSlot.INFO, key ^ 0x38e1c250be7L, new Consumer<Pair>() {
      @Override
      public void accept(Pair pair) {
        long bannerKey = 32603752245199L ^ 0x7891a7b60323L;
        BannerMessage first = (BannerMessage) pair.first;
        BannerMessage second = (BannerMessage) pair.second;
        if (first != null) {
          addBanner(bannerKey, first, request, contentPanel, BannerSlot.ERROR, EditorNotificationPanel.Status.Error);
        } else {
          if (second != null) {
            addBanner(bannerKey, second, request, contentPanel, BannerSlot.INFO, EditorNotificationPanel.Status.Info);
          } else {
            addBanner(bannerKey, null, request, contentPanel, null, null);
          }
        }
      }
    });
    request.setBorder(JBUI.Borders.empty(1));
    return request;
  }

  private void addBanner(long key, @Nullable BannerMessage message, @NotNull JPanel panel, @Nullable JComponent rightComponent, @Nullable BannerSlot slot, @Nullable EditorNotificationPanel.Status status) {
    panel.removeAll();

    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);

    GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
    GroupLayout.SequentialGroup verticalGroup   = layout.createSequentialGroup();

    layout.setHorizontalGroup(horizontalGroup);
    layout.setVerticalGroup(verticalGroup);

    int gap = shouldShowHeader() ? 0 : getLeftContentGap(key ^ 0x46e5a73aa91cL);
    if (rightComponent != null) {
      rightComponent.setBorder(JBUI.Borders.empty(0, gap));
    }

    if (message != null && slot != null && status != null) {
      int textWidth = switch (pageContext) {
        case MAIN -> 450;
        case SUB -> 320;
      };
      int width = JBUI.scale(switch (pageContext) {
        case MAIN -> 660;
        case SUB -> 480;
      });

      String text = message.getText();
      String format = HtmlChunk.raw(text)
        .wrapWith(HtmlChunk.div(decrypt(-2136703140 - 5347, -2136703140 - 7267, (int) key) + textWidth
                                + decrypt(-2136703140 - 5342, -2136703140 - 25591, (int) key)))
        .wrapWith(HtmlChunk.html())
        .toString();

      InlineBanner banner = new MessageBanner(this, format, status);
      for (BannerAction actionItem : message.getActions()) {
        banner.addAction(actionItem.getText(), () -> {
          long contextKey = 82392664820571L ^ 0x1cc44c463121L;
          actionItem.getHandler().accept(
            controller.createActionContext(contextKey >>> 8, (byte) (contextKey << 56 >>> 56), ACTION_PLACE));
        });
      }
      decorateBanner(key ^ 0x70ab872ed3aeL, banner);

      boolean showCloseButton = message.isClosable();
      if (showCloseButton) {
        banner.setCloseAction(() -> {
          cardPanel.hideCard(slot, null, 3104014611917L ^ 0x563833f45193L);
        });
      }
      banner.showCloseButton(showCloseButton);
      horizontalGroup.addComponent(banner, width, width, width);
      verticalGroup.addComponent(banner);

      if (rightComponent != null && isContentUnderBanner()) {
        // Keeps the content below the banner as the header panel grows
        rightComponent.setBorder(JBUI.Borders.empty(JBInsets.create(() -> {
          return new Insets(panel.getHeight(), gap, 0, gap);
        }, new Insets(0, 0, 0, 0))));
      }

      if (AccessibleAnnouncerUtil.isAnnouncingAvailable()) {
        AccessibleAnnouncerUtil.announce(
          banner, IdeBundle.message(decrypt(-2136703140 - 5341, -2136703140 - 24305, (int) key))
                  + decrypt(-2136703140 - 5344, 2136703140 + 18461, (int) key) + text, false);
      }
    }

    revalidate();
    repaint();
  }

  private static String unpackLiteral(String chunk, int key) {
    char[] chars = chunk.toCharArray();
    int index = 0;
    do {
      chars[index] = (char) (chars[index] ^ (key ^ LITERAL_MASKS[index % 7]));
      index++;
    } while (index < chars.length);
    return new String(chars).intern();
  }

  // Decodes a string constant on first use; the call-site key selects and unlocks it
  private static String decrypt(int id, int mask, int key) {
    int index = (id ^ key ^ 0x4e96) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      int seed = STRING_SEEDS[chars[0] & 0xff];
      int mixed = mask ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }
}
