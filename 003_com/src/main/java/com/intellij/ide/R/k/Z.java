package com.intellij.ide.R.k;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.R.b.bG;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Z extends JPanel implements Disposable {
  private static final Logger LOG;

  private final ConsentHost session;
  private B controller;
  private y stateModel;
  private final String title;
  private final Runnable onFinish;
  private final @Nullable u consentModel;
  private static final String[] strings;
  private static final String[] stringCache;

  // Fills the encoded string table that decodeString reads from.
  static {
    String[] decoded = new String[39];
    int count = 0;
    String data = "";
    int length = "".length();
    char chunkLength = '\r';
    int pos = -1;
    int xorKey = 78;
    boolean secondTable = false;
    while (true) {
      pos++;
      String chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
      char[] chars = chunk.toCharArray();
      int index = 0;
      if (chars.length > 0) do {
        int mask;
        switch (index % 7) {
          case 0: mask = 23; break;
          case 1: mask = 24; break;
          case 2: mask = 119; break;
          case 3: mask = 37; break;
          case 4: mask = 38; break;
          case 5: mask = 118; break;
          default: mask = 22; break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      }
      while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      pos += chunkLength;
      if (pos < length) {
        chunkLength = data.charAt(pos);
        continue;
      }
      if (secondTable) {
        break;
      }
      data = "";
      length = "".length();
      chunkLength = '\u0006';
      pos = -1;
      xorKey = 25;
      secondTable = true;
    }
    strings = decoded;
    stringCache = new String[39];
    LOG = Logger.getInstance(Z.class);
  }

  public Z(@NotNull ConsentHost session,
           @NotNull long key,
           byte keyLow,
           @NotNull @NlsSafe Runnable onFinish,
           M source,
           @NotNull @NlsSafe String title) {
    try {
      long fullKey = key << 8 | (long) keyLow << 56 >>> 56;
      long consentKey = fullKey ^ 0x2e89c038e9a9L;
      long infoKeys = fullKey ^ 0x735b874fe199L;
      long infoKey = infoKeys >>> 8;
      int infoKeyLow = (int) (infoKeys << 56 >>> 56);
      long listenerKey = fullKey ^ 0x44382d7d2263L;
      long layoutKey = fullKey ^ 0x6286dad8e84L;
      int flag = R.R();
      this.title = title;
      this.session = session;
      this.onFinish = onFinish;

      Object consentSource = source;
      Consent consent;
      if (keyLow > 0 && consentSource == (M) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2092182056048820732L, fullKey).get(null)) {
        consent = null;
      }
      else {
        if (keyLow > 0) {
          Object[] consentArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(consentKey);
          Method consentMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2056247757576240873L, fullKey);
          try {
            consentSource = consentMethod.invoke(null, consentArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        consent = (Consent) consentSource;
      }
      consentModel = consent != null ? new u(consent, infoKey, (byte) infoKeyLow) : null;

      Object listeners = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2093528961023045705L, fullKey).get(this);
      Object[] listenerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new g(this), listenerKey);
      Method listenerMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2056166902994015127L, fullKey);
      try {
        listenerMethod.invoke(listeners, listenerArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] layoutArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(source, layoutKey);
      Method layoutMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2091960648345272705L, fullKey);
      try {
        layoutMethod.invoke(this, layoutArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      setBackground(JBColor.background());
      Object[] sessionArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new F(this), listenerKey);
      Method sessionMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2056166902994015127L, fullKey);
      try {
        sessionMethod.invoke(session, sessionArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (keyLow >= 0 && com.intellij.ide.R.T.b() == null) {
        flag++;
        R.b(flag);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void dispose() {
    try {
      long key = 71566240245129L;
      long checkKey = key ^ 0x22b3eb1d2b0eL;
      long stopKeys = key ^ 0x6070901911a0L;
      long stopKey = stopKeys >>> 8;
      int stopKeyLow = (int) (stopKeys << 56 >>> 56);
      long disposeKeys = key ^ 0x6070901911a0L;
      long disposeKey = disposeKeys >>> 8;
      int disposeKeyLow = (int) (disposeKeys << 56 >>> 56);
      int flag = R.R();
      Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1865751297954538278L, key).get(this), checkKey);
      Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1866291312667484292L, key);
      boolean active;
      try {
        active = (Boolean) checkMethod.invoke(null, checkArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (flag != 0) {
        if (active) {
          Object model = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1865751297954538278L, key).get(this);
          Object[] stopArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(stopKey, (byte) stopKeyLow);
          Method stopMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1866084977476241116L, key);
          try {
            stopMethod.invoke(model, stopArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        B current = (B) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1866644055109618664L, key).get(this);
        Object[] currentArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(current, checkKey);
        Method currentMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1866291312667484292L, key);
        try {
          active = (Boolean) currentMethod.invoke(null, currentArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      if (!active) {
        return;
      }
      B current = (B) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1866644055109618664L, key).get(this);
      Object[] disposeArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(disposeKey, (byte) disposeKeyLow);
      Method disposeMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1868514858117696655L, key);
      try {
        disposeMethod.invoke(current, disposeArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void buildLayout(M source, long key) {
    try {
      long linkBoxKeys = key ^ 0x48c860d878f0L;
      long linkBoxKey = linkBoxKeys >>> 8;
      int linkBoxKeyLow = (int) (linkBoxKeys << 56 >>> 56);
      long titleKeys = key ^ 0x1274bf086906L;
      long titleKey = titleKeys >>> 8;
      int titleKeyLow = (int) (titleKeys << 56 >>> 56);
      long listenerKey = key ^ 0x5a8ac412cb29L;
      long firstCardKey = key ^ 0x578f55bf810dL;
      long secondCardKey = key ^ 0x1683f5afe4caL;
      long thirdCardKey = key ^ 0x1ec83db61ab0L;
      long targetKey = key ^ 0x6fe79671e936L;
      long cardListenerKey = key ^ 0x421040d0ace7L;
      setLayout(new GridBagLayout());
      int flag = R.R();
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      constraints.insets = JBInsets.emptyInsets();

      constraints.fill = GridBagConstraints.HORIZONTAL;
      Object[] linkBoxArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(linkBoxKey, (byte) linkBoxKeyLow);
      Method linkBoxMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7813822470860597463L, key);
      JComponent linkBox;
      try {
        linkBox = (JComponent) linkBoxMethod.invoke(this, linkBoxArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      add(linkBox, constraints);
      constraints.fill = GridBagConstraints.NONE;

      Icon applicationIcon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
      Icon successIcon = AllIcons.General.SuccessLogin;
      JLabel label = new JLabel();
      if (flag != 0) {
        if (applicationIcon != null) {
          constraints.gridy++;
          constraints.insets = JBUI.insetsBottom(24);
          label.setIcon(applicationIcon);
          add(label, constraints);
        }
        constraints.gridy++;
        constraints.insets = JBInsets.emptyInsets();
      }

      Object[] titleArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7813792076686897592L, key).get(this), titleKey, (byte) titleKeyLow);
      Method titleMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7815874460926000155L, key);
      String titleText;
      try {
        titleText = (String) titleMethod.invoke(source, titleArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      JLabel title = new JLabel(titleText);
      title.setFont(JBFont.h1());
      add(title, constraints);

      Object model = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7815518488098177331L, key).get(this);
      Object[] stateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(listenerKey, (a) state -> {
        try {
          long lambdaKey = 69819027719085L;
          Icon icon = state == (R) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9085515793803328961L, lambdaKey).get(null)
                      ? successIcon : applicationIcon;
          label.setIcon(icon);
          String text = state == (R) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9085515793803328961L, lambdaKey).get(null)
                        ? IdeBundle.message(decodeString(39321000 + (char) -29110, -39321000 + -(char) -5361, (int) lambdaKey),
                                            new Object[]{(String) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-9207233651256074767L, lambdaKey).get(this)})
                        : titleText;
          title.setText(text);
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method stateMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7917030329004687828L, key);
      try {
        stateMethod.invoke(model, stateArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      Object[] firstCardArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(firstCardKey);
      Method firstCardMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7813978966990494125L, key);
      JComponent firstCard;
      try {
        firstCard = (JComponent) firstCardMethod.invoke(this, firstCardArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] secondCardArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(secondCardKey);
      Method secondCardMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7813906589020492481L, key);
      JComponent secondCard;
      try {
        secondCard = (JComponent) secondCardMethod.invoke(this, secondCardArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] thirdCardArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(thirdCardKey);
      Method thirdCardMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7814134816933731026L, key);
      JComponent thirdCard;
      try {
        thirdCard = (JComponent) thirdCardMethod.invoke(this, thirdCardArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      CardLayout cardLayout = new CardLayout();
      JPanel panel = new JPanel(cardLayout);
      panel.setOpaque(false);
      panel.add(((R) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7899570655725239088L, key).get(null)).name(), firstCard);
      panel.add(((R) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7899520720585240182L, key).get(null)).name(), secondCard);
      panel.add(decodeString(556523220 + (char) -30513, 556523220 + (char) -25128, (int) key), thirdCard);
      Object[] targetArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7815518488098177331L, key).get(this), targetKey);
      Method targetMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7814071903157511404L, key);
      String target;
      try {
        target = (String) targetMethod.invoke(source, targetArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      cardLayout.show(panel, target);

      if (key > 0L && flag != 0 && source == (M) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7922437421885778666L, key).get(null)) {
        Object commonModel = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7815518488098177331L, key).get(this);
        Object[] commonArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new c(this), cardListenerKey);
        Method commonMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7922677479063282413L, key);
        try {
          commonMethod.invoke(commonModel, commonArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      else if (key > 0L || flag == 0) {
        h switcher = new h(this, cardLayout, panel);
        Object switcherModel = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7815518488098177331L, key).get(this);
        Object[] switcherArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(switcher, cardListenerKey);
        Method switcherMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7922677479063282413L, key);
        try {
          switcherMethod.invoke(switcherModel, switcherArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object switcherStateModel = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(7815518488098177331L, key).get(this);
        Object[] switcherStateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(listenerKey, switcher);
        Method switcherStateMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7917030329004687828L, key);
        try {
          switcherStateMethod.invoke(switcherStateModel, switcherStateArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }

      constraints.gridy++;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.weighty = 1;
      add(panel, constraints);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createLinkBox(long key, byte keyLow) {
    try {
      long fullKey = key << 8 | (long) keyLow << 56 >>> 56;
      long listenerKey = fullKey ^ 0xad82008d417L;
      JBBox result = JBBox.createHorizontalBox();
      result.setMinimumSize(new Dimension(0, 75));
      result.setPreferredSize(new Dimension(0, 75));
      result.setOpaque(false);
      ActionLink newLink = new ActionLink(IdeBundle.message(decodeString(1106492940 + 24902, -1106492940 - 20497, (int) fullKey), new Object[0]), event -> {
        try {
          long lambdaKey = 125646497225659L;
          long checkKey = lambdaKey ^ 0x11e3619b553cL;
          long showKeys = lambdaKey ^ 0x53201a9f6f92L;
          long showKey = showKeys >>> 8;
          int showKeyLow = (int) (showKeys << 56 >>> 56);
          int flag = R.R();
          B current = (B) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7482050940575495638L, lambdaKey).get(this);
          if (flag != 0) {
            Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(current, checkKey);
            Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7481698747889950386L, lambdaKey);
            boolean allowed;
            try {
              allowed = (Boolean) checkMethod.invoke(null, checkArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!allowed) {
              return;
            }
            current = (B) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7482050940575495638L, lambdaKey).get(this);
          }
          Object[] showArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(showKey, (byte) showKeyLow);
          Method showMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7483996377230570173L, lambdaKey);
          try {
            showMethod.invoke(current, showArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      newLink.setVisible(false);
      newLink.setBorder(JBUI.Borders.empty(12));
      newLink.setAlignmentX(Component.LEFT_ALIGNMENT);
      newLink.setAlignmentY(Component.TOP_ALIGNMENT);
      Object model = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1478874339918969283L, fullKey).get(this);
      Object[] listenerArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new v(this, newLink), listenerKey);
      Method listenerMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1514135231531424285L, fullKey);
      try {
        listenerMethod.invoke(model, listenerArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      result.add(newLink);
      return result;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createButtonPanel(long key) {
    try {
      long buttonKey = key ^ 0x40845088908L;
      long footerKeys = key ^ 0x6bccecad6439L;
      long footerKey = footerKeys >>> 8;
      int footerKeyLow = (int) (footerKeys << 56 >>> 56);
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      int flag = R.R();
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      int messageId = flag;
      constraints.insets = JBUI.insetsTop(22);
      JPanel strutTarget = this;
      boolean addStrut = true;
      boolean advance = true;
      if (flag != 0) {
        if ((u) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8594068451348504033L, key).get(this) != null) {
          panel.add((u) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8594068451348504033L, key).get(this), constraints);
          addStrut = false;
          advance = key > 0L;
        }
        else {
          strutTarget = panel;
        }
      }
      if (addStrut) {
        strutTarget.add(Box.createVerticalStrut(40), constraints);
      }
      if (advance) {
        constraints.gridy++;
        messageId = -729535620 + -(char) -22511;
        constraints.insets = JBUI.insetsTop(26);
      }
      Object[] buttonArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(IdeBundle.message(decodeString(messageId, 729535620 + (char) -22773, (int) key), new Object[0]), buttonKey, (ActionListener) event -> {
        try {
          long lambdaKey = 128426735192430L;
          Object[] finishArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(lambdaKey ^ 0x39860ff7a9c1L);
          Method finishMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(5401251337150436613L, lambdaKey);
          try {
            finishMethod.invoke(this, finishArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method buttonMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8594015152081502934L, key);
      JButton button;
      try {
        button = (JButton) buttonMethod.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      button.setPreferredSize(new JBDimension(121, 38));
      button.setMinimumSize(new JBDimension(121, 38));
      panel.add(button, constraints);
      constraints.gridy++;
      constraints.weighty = 1;
      constraints.insets = JBInsets.emptyInsets();
      panel.add(Box.createGlue(), constraints);
      constraints.gridy++;
      constraints.weighty = 0;
      constraints.anchor = GridBagConstraints.WEST;
      constraints.insets = JBUI.insets(0, 20, 20, 0);
      bG footer = new bG(footerKey, (ConsentHost) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8593894844320389639L, key).get(this), (byte) footerKeyLow);
      footer.setOpaque(false);
      panel.add(footer, constraints);
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  void finish(long key) {
    try {
      long releaseKeys = key ^ 0x16bca68525c4L;
      long releaseKey = releaseKeys >>> 8;
      int releaseKeyLow = (int) (releaseKeys << 56 >>> 56);
      int flag = R.k();
      if (flag == 0 && (u) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2073160275449525858L, key).get(this) != null) {
        Object info = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2073160275449525858L, key).get(this);
        Object[] releaseArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(releaseKey, (byte) releaseKeyLow);
        Method releaseMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-2073469726640440819L, key);
        try {
          releaseMethod.invoke(info, releaseArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      ((Runnable) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-2073785631970768376L, key).get(this)).run();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createInputPanel(long key) {
    try {
      long buttonKey = key ^ 0xc438d117772L;
      long listenerKey = key ^ 0x5cd87d66b657L;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      GridBag bag = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultWeightX(1).setDefaultInsets(JBInsets.emptyInsets());
      JEditorPane editor = new JEditorPane();
      editor.setEditable(false);
      editor.setContentType(decodeString(479847270 + (char) -26198, 479847270 + (char) -32451, (int) key));
      editor.setOpaque(false);
      editor.addHyperlinkListener(new V(this, editor));
      editor.setAlignmentX(Component.CENTER_ALIGNMENT);
      JBTextField field = new JBTextField();
      Object[] fieldArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(field);
      Method fieldMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8557519614433900183L, key);
      try {
        fieldMethod.invoke(null, fieldArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      field.setAlignmentX(Component.CENTER_ALIGNMENT);
      field.getEmptyText().setText(IdeBundle.message(decodeString(479847270 + (char) -26191, -479847270 - 18321, (int) key), new Object[0]));
      field.setOpaque(false);
      field.addKeyListener(new q(this, field));
      field.getDocument().addDocumentListener(new e(this, field));
      Object[] submitArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(IdeBundle.message(decodeString(479847270 + (char) -26192, -479847270 + -(char) -28405, (int) key), new Object[0]), buttonKey, (ActionListener) event -> {
        try {
          long lambdaKey = 137277979993991L;
          Object[] textArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(lambdaKey ^ 0x1cdcd2303e44L, field);
          Method textMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6621319435201938734L, lambdaKey);
          try {
            textMethod.invoke(this, textArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method submitMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8557372054138159952L, key);
      JButton submit;
      try {
        submit = (JButton) submitMethod.invoke(null, submitArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      submit.setPreferredSize(new JBDimension(121, 38));
      submit.setMinimumSize(new JBDimension(121, 38));
      Object inputModel = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(8558618714925243267L, key).get(this);
      Object[] inputArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new T(this, editor, field, submit), listenerKey);
      Method inputMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8593747667526088797L, key);
      try {
        inputMethod.invoke(inputModel, inputArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object fieldModel = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(8558618714925243267L, key).get(this);
      Object[] watcherArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new D(this, field), listenerKey);
      Method watcherMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8593747667526088797L, key);
      try {
        watcherMethod.invoke(fieldModel, watcherArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      panel.add(editor, bag.nextLine().next().insets(20, 120, 0, 120));
      panel.add(field, bag.nextLine().next().insets(22, 150, 0, 150));
      panel.add(submit, bag.nextLine().next().insetTop(25).fillCellNone().weightx(0f));
      panel.add(Box.createVerticalGlue(), bag.nextLine().next().weighty(1));
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void submitText(long key, JTextComponent field) {
    try {
      long checkKey = key ^ 0x3a36c455744L;
      long confirmKey = key ^ 0x6fc7f1e97ebfL;
      long submitKey = key ^ 0x559e0b033c7aL;
      long serviceKeys = key ^ 0x47e2a62985ffL;
      long serviceKey = serviceKeys >>> 8;
      int serviceKeyLow = (int) (serviceKeys << 56 >>> 56);
      long finishKeys = key ^ 0x1c171c17bc4fL;
      long finishKey = finishKeys >>> 8;
      int finishKeyLow = (int) (finishKeys << 56 >>> 56);
      int flag = R.R();
      B current = (B) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7326661635102160814L, key).get(this);
      if (flag != 0) {
        Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(current, checkKey);
        Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7326308892657917130L, key);
        boolean allowed;
        try {
          allowed = (Boolean) checkMethod.invoke(null, checkArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (!allowed) {
          Object[] confirmArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(confirmKey, field,
            IdeBundle.message(decodeString(1460381940 - 6002, -1460381940 - -9370, (int) key), new Object[0]));
          Method confirmMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7326752428494426590L, key);
          try {
            confirmMethod.invoke(null, confirmArgs);
            return;
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        current = (B) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7326661635102160814L, key).get(this);
      }
      Object[] submitArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(submitKey, field.getText().trim());
      Method submitMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7326523538366547257L, key);
      try {
        submitMethod.invoke(current, submitArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] serviceArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serviceKey, (byte) serviceKeyLow);
      Method serviceMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7465343578629968678L, key);
      Object service;
      try {
        service = serviceMethod.invoke(null, serviceArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] finishArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(finishKey, (byte) finishKeyLow);
      Method finishMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7326586217977286112L, key);
      try {
        finishMethod.invoke(service, finishArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void setComponentTitle(long key, @Nls @Nullable JComponent component, @Nls @Nullable String title) {
    try {
      int flag = R.k();
      String property = decodeString(-1495115490 - -(char) -27106, 1495115490 - 31976, (int) key);
      String value = title;
      if (flag == 0) {
        value = value != null ? decodeString(-1495115490 - -(char) -27115, -1495115490 - -(char) -30589, (int) key) : null;
      }
      component.putClientProperty(property, value);
      component.putClientProperty(decodeString(-1495115490 - -(char) -27116, 1495115490 - 24126, (int) key), title);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private JComponent createLinksPanel(long key) {
    try {
      long separatorKey = key ^ 0x1c2d61fd7fbcL;
      long listenerKey = key ^ 0x159f156f2deaL;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      GridBag bag = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.NONE)
                .setDefaultWeightX(0, 1).setDefaultWeightX(1, 0)
                .setDefaultWeightX(2, 1).setDefaultWeightY(0.0);
      Object[] leadingArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(separatorKey);
      Method leadingMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1334573052832354687L, key);
      JComponent leadingSpace;
      try {
        leadingSpace = (JComponent) leadingMethod.invoke(this, leadingArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      JLabel separator = new JLabel(IdeBundle.message(decodeString(1955826540 + 23352, 1955826540 - 1853, (int) key), new Object[0]));
      separator.setForeground((Color) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1334634819230526044L, key).get(null));
      ActionLink browseLink = new ActionLink(IdeBundle.message(decodeString(1955826540 + 23353, -1955826540 - 28043, (int) key), new Object[0]), event -> {
        try {
          long lambdaKey = 16638324326580L;
          ExecutorService executor = AppExecutorUtil.getAppExecutorService();
          Object[] browseArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Runnable) () -> {
            try {
              long innerKey = 40710220074779L;
              long urlKeys = innerKey ^ 0x6f910b54f9e6L;
              long urlKey = urlKeys >>> 8;
              int urlKeyLow = (int) (urlKeys << 56 >>> 56);
              try {
                Object[] urlArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(urlKey, (byte) urlKeyLow);
                Method urlMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3653052594938745954L, innerKey);
                String url;
                try {
                  url = (String) urlMethod.invoke(null, urlArgs);
                }
                catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                BrowserUtil.browse(url);
              }
              catch (IOException ex) {
                ((Logger) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-3710682839457943787L, innerKey).get(null))
                  .error(decodeString(-1774949940 - -23935, 1774949940 - 28034, (int) innerKey), ex);
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
          Method browseMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4715607263190641308L, lambdaKey);
          try {
            browseMethod.invoke(executor, browseArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      ActionLink skipLink = new ActionLink(IdeBundle.message(decodeString(1955826540 + 23350, -1955826540 - 22882, (int) key), new Object[0]),
                                           event -> BrowserUtil.browse(decodeString(425453220 - 12054, -425453220 - -2550, (int) 103693820870623L)));
      JLabel loadLabel = new JLabel(IdeBundle.message(decodeString(1955826540 + 23351, -1955826540 - 15454, (int) key), new Object[0]),
                                    AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      ActionLink loadLink = new ActionLink(IdeBundle.message(decodeString(1955826540 + 23348, 1955826540 + 21446, (int) key), new Object[0]), event -> {
        try {
          long lambdaKey = 101210901659362L;
          long checkKey = lambdaKey ^ 0x3fa9c499f065L;
          long stopKeys = lambdaKey ^ 0x7d6abf9dcacbL;
          long stopKey = stopKeys >>> 8;
          int stopKeyLow = (int) (stopKeys << 56 >>> 56);
          long serviceKeys = lambdaKey ^ 0x7be80ef522deL;
          long serviceKey = serviceKeys >>> 8;
          int serviceKeyLow = (int) (serviceKeys << 56 >>> 56);
          long acceptKey = lambdaKey ^ 0x5bfd03f9921fL;
          long loadKeys = lambdaKey ^ 0x294fe9006732L;
          long loadKey = loadKeys >>> 8;
          int loadKeyLow = (int) (loadKeys << 56 >>> 56);
          int flag = R.R();
          if (flag != 0) {
            Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4427205620838877105L, lambdaKey).get(this), checkKey);
            Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4427747525332190231L, lambdaKey);
            boolean active;
            try {
              active = (Boolean) checkMethod.invoke(null, checkArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (active) {
              Object stopTarget = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4427205620838877105L, lambdaKey).get(this);
              Object[] stopArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(stopKey, (byte) stopKeyLow);
              Method stopMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4427399639302480463L, lambdaKey);
              try {
                stopMethod.invoke(stopTarget, stopArgs);
              }
              catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            Object[] serviceArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(serviceKey, (byte) serviceKeyLow);
            Method serviceMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4559043170500398075L, lambdaKey);
            Object service;
            try {
              service = serviceMethod.invoke(null, serviceArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] acceptArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(acceptKey);
            Method acceptMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4374830664491694675L, lambdaKey);
            try {
              acceptMethod.invoke(service, acceptArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          Object loader = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(4427127068079968309L, lambdaKey).get(this);
          Object[] loadArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(true, null, loadKey, (byte) loadKeyLow);
          Method loadMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(4392346927293245976L, lambdaKey);
          try {
            loadMethod.invoke(loader, loadArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      JBBox loadBox = JBBox.createHorizontalBox();
      loadBox.add(loadLabel);
      loadBox.add(Box.createHorizontalStrut(5));
      loadBox.add(loadLink);
      loadBox.setVisible(false);
      Object model = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-1334443009073708994L, key).get(this);
      Object[] loadBoxArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(new t(this, loadBox), listenerKey);
      Method loadBoxMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-1369561855177890848L, key);
      try {
        loadBoxMethod.invoke(model, loadBoxArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      JBBox reviewBox = JBBox.createHorizontalBox();
      reviewBox.add(separator);
      reviewBox.add(Box.createHorizontalStrut(5));
      reviewBox.add(browseLink);
      reviewBox.setBorder(JBUI.Borders.empty());
      panel.add(Box.createHorizontalGlue(), bag.nextLine().next());
      panel.add(leadingSpace, bag.next().insets(JBUI.insetsTop(32)));
      panel.add(Box.createHorizontalGlue(), bag.next());
      panel.add(reviewBox, bag.nextLine().next().coverLine(3).insetTop(22));
      panel.add(loadBox, bag.nextLine().next().coverLine(3).insetTop(25));
      panel.add(Box.createVerticalGlue(), bag.nextLine().next().coverLine(3).weighty(1));
      panel.add(skipLink, bag.nextLine().next().coverLine(3).insetBottom(16));
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static boolean checkCondition(P target, long key) {
    try {
      long checkKey = key ^ 0x4d08b5778557L;
      int flag = R.R();
      if (flag != 0 && target == null) {
        return false;
      }
      Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(checkKey);
      Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3636543472425386562L, key);
      boolean value;
      try {
        value = (Boolean) checkMethod.invoke(target, checkArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (flag == 0) {
        return value;
      }
      return !value;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private JComponent createProductsPanel(long key) {
    try {
      long buttonKey = key ^ 0x592984e59373L;
      long loadKey = key ^ 0x459001d4e8cfL;
      JPanel panel = new JPanel(new GridBagLayout());
      panel.setOpaque(false);
      panel.setBorder(JBUI.Borders.empty());
      GridBag bag = new GridBag()
        .setDefaultWeightX(1)
        .setDefaultFill(GridBagConstraints.HORIZONTAL)
        .setDefaultPaddingX(0).setDefaultInsets(JBUI.emptyInsets());
      Object[] closeArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(IdeBundle.message(decodeString(359525010 + (char) -20853, -359525010 + -(char) -15800, (int) key), new Object[0]), buttonKey, (ActionListener) event -> {
        try {
          long lambdaKey = 138517514599975L;
          long actionKeys = lambdaKey ^ 0x5303703cddacL;
          Object[] actionArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(null, actionKeys >>> 8, (byte) (int) (actionKeys << 56 >>> 56), event);
          Method actionMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4774382677985171000L, lambdaKey);
          try {
            actionMethod.invoke(this, actionArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method closeMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7872096567372126383L, key);
      JButton closeButton;
      try {
        closeButton = (JButton) closeMethod.invoke(null, closeArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      closeButton.setPreferredSize(new JBDimension(230, 38));
      closeButton.setMinimumSize(new JBDimension(230, 38));
      panel.add(closeButton, bag.nextLine().next());
      Object[] productsArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(loadKey, (Consumer<List>) list -> {
        try {
          long lambdaKey = 3223048069925L;
          long separatorKey = lambdaKey ^ 0x15cc1f7e6b1aL;
          long boxKeys = lambdaKey ^ 0x814181b464aL;
          long boxKey = boxKeys >>> 8;
          int boxKeyLow = (int) (boxKeys << 56 >>> 56);
          Object[] emptyArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
          Method emptyMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6721151121065978856L, lambdaKey);
          boolean empty;
          try {
            empty = (Boolean) emptyMethod.invoke(list, emptyArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (!empty) {
            Object[] titleArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(separatorKey);
            Method titleMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6866505974049634346L, lambdaKey);
            JComponent title;
            try {
              title = (JComponent) titleMethod.invoke(null, titleArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            panel.add(title, bag.nextLine().next().insets(5, 0, 5, 0));
            Object[] boxArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(boxKey, (byte) boxKeyLow);
            Method boxMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-6866419777753043177L, lambdaKey);
            JBBox result;
            try {
              result = (JBBox) boxMethod.invoke(null, boxArgs);
            }
            catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            list.forEach((Consumer<Pair>) pair -> {
              try {
                long innerKey = 11454935791744L;
                long actionButtonKey = innerKey ^ 0x3c78d20bf1c8L;
                int flag = R.k();
                if (flag != 0) {
                  return;
                }
                if (result.getComponentCount() > 0) {
                  result.add(Box.createHorizontalGlue());
                }
                Object[] actionButtonArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(actionButtonKey, (com.jetbrains.b.b.g) pair.first, (Image) pair.second);
                Method actionButtonMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-352704055832347026L, innerKey);
                JComponent actionButton;
                try {
                  actionButton = (JComponent) actionButtonMethod.invoke(this, actionButtonArgs);
                }
                catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                result.add(actionButton);
              }
              catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
            panel.add(result, bag.nextLine().next());
            revalidate();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method productsMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7871315992229622024L, key);
      try {
        productsMethod.invoke(this, productsArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return panel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static @NotNull JBBox createBox(long key, byte keyLow) {
    return new m(0);
  }

  private JComponent createActionButton(long key, com.jetbrains.b.b.g action, Image data) {
    try {
      long nameKey = key ^ 0xca6b112401cL;
      JButton result = new k(this);
      AccessibleContext context = result.getAccessibleContext();
      Object[] nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(nameKey);
      Method nameMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(779508882246089472L, key);
      String name;
      try {
        name = (String) nameMethod.invoke(action, nameArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      context.setAccessibleName(name);
      Icon icon = data != null ? new ImageIcon(data) : AllIcons.General.NotificationWarning;
      result.setIcon(icon);
      result.setOpaque(false);
      result.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      result.setContentAreaFilled(false);
      result.addActionListener(event -> {
        try {
          long lambdaKey = 21456390009661L;
          long actionKeys = lambdaKey ^ 0x3d7bdbfd50b6L;
          Object[] actionArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(action, actionKeys >>> 8, (byte) (int) (actionKeys << 56 >>> 56), event);
          Method actionMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3505931606884607186L, lambdaKey);
          try {
            actionMethod.invoke(this, actionArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Dimension preferredSize = result.getPreferredSize();
      preferredSize.width = 30;
      result.setPreferredSize(preferredSize);
      return result;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void loadAsync(long key, Consumer consumer) {
    try {
      long productsKey = key ^ 0x1d2392cb4305L;
      Object model = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(8793351502287673165L, key).get(this);
      Object[] productsArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(productsKey);
      Method productsMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8794892444666773671L, key);
      Object future;
      try {
        future = productsMethod.invoke(model, productsArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] timeoutArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(5000L, TimeUnit.MILLISECONDS);
      Method timeoutMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8791674398565934277L, key);
      Object timed;
      try {
        timed = timeoutMethod.invoke(future, timeoutArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] fallbackArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Function<Throwable, List>) error -> {
        try {
          long lambdaKey = 32608165255830L;
          Object[] emptyArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
          Method emptyMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(6572284931654835764L, lambdaKey);
          try {
            return (List) emptyMethod.invoke(null, emptyArgs);
          }
          catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method fallbackMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8791599487863015787L, key);
      Object handled;
      try {
        handled = fallbackMethod.invoke(timed, fallbackArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Function<List, List>) list -> ContainerUtil.map(list,
        item -> pairWithIcon((com.jetbrains.b.b.g) item)), AppExecutorUtil.getAppExecutorService());
      Method mapMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8791847722923385091L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(handled, mapArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] acceptArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(consumer, EdtExecutorService.getInstance());
      Method acceptMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(8932439586966310632L, key);
      try {
        acceptMethod.invoke(mapped, acceptArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Image loadIcon(com.jetbrains.b.b.g item, long key) {
    try {
      long darkKey = key ^ 0xef1e02cb629L;
      long lightKey = key ^ 0x4e893d7fec69L;
      int flag = R.R();
      boolean underDarcula = UIUtil.isUnderDarcula();
      String location;
      if (underDarcula) {
        Object[] darkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(darkKey);
        Method darkMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7782029560123852929L, key);
        try {
          location = (String) darkMethod.invoke(item, darkArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      else {
        Object[] lightArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(lightKey);
        Method lightMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7781979327892369524L, key);
        try {
          location = (String) lightMethod.invoke(item, lightArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      try {
        String data = location;
        int id = flag;
        boolean fromUrl = false;
        if (key <= 0L || id != 0) {
          if (key > 0L) {
            id = -1373089320 + -(char) -19958;
          }
          if (data.equals(decodeString(id, -1373089320 + -(char) -25895, (int) key))) {
            data = decodeString(-1373089320 + -(char) -19959, 1373089320 + 32424, (int) key);
          }
          else {
            fromUrl = true;
          }
        }
        if (fromUrl) {
          return SVGLoader.load(new URL(location), 1.0F);
        }
        return SVGLoader.load(new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      catch (IOException ex) {
        ((Logger) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7781326961008445545L, key).get(null))
          .warn(decodeString(-1373089320 + -(char) -19956, 1373089320 + (char) -22933, (int) key) + location, ex);
      }
      catch (Exception ex) {
        ((Logger) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-7781326961008445545L, key).get(null))
          .error(decodeString(-1373089320 + -(char) -19957, -1373089320 - 26789, (int) key), ex);
      }
      return null;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void onAction(com.jetbrains.b.b.g action, long key, byte keyLow, ActionEvent event) {
    try {
      long fullKey = key << 8 | (long) keyLow << 56 >>> 56;
      long notifyKey = fullKey ^ 0x4129baab83b6L;
      long nameKeys = fullKey ^ 0x2ccd00e340fL;
      long nameKey = nameKeys >>> 8;
      int nameKeyLow = (int) (nameKeys << 56 >>> 56);
      long collectorKeys = fullKey ^ 0x91c9e5e7fb7L;
      long collectorKey = collectorKeys >>> 8;
      int collectorKeyLow = (int) (collectorKeys << 56 >>> 56);
      long eventKey = fullKey ^ 0x60c84a445d07L;
      int flag = R.k();
      Object model = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6924603733687340380L, fullKey).get(this);
      Object[] notifyArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(action, notifyKey);
      Method notifyMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7050478431107966102L, fullKey);
      try {
        notifyMethod.invoke(model, notifyArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      String name;
      Object source = action;
      if (keyLow >= 0) {
        name = (String) source;
      }
      else if (flag == 0 && source == null) {
        name = decodeString(1870368900 + (char) -9388, 1870368900 + (char) -13614, (int) fullKey);
      }
      else {
        Object[] nameArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(nameKey, (byte) nameKeyLow);
        Method nameMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(6955469624554746720L, fullKey);
        try {
          name = (String) nameMethod.invoke(source, nameArgs);
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      Object[] collectorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(collectorKey, (byte) collectorKeyLow);
      Method collectorMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7074463899700139666L, fullKey);
      Object collector;
      try {
        collector = collectorMethod.invoke(null, collectorArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] logArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6924636386563788607L, fullKey).get(null),
        com.jetbrains.codeWithMe.model.ArgPacker.resolveField(6924712136937062872L, fullKey).get(null), eventKey, name, FusInputEvent.from(event));
      Method logMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(7050567022049643202L, fullKey);
      try {
        logMethod.invoke(collector, logArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JComponent createSeparator(long key) {
    try {
      int flag = R.k();
      SeparatorWithText result = new SeparatorWithText();
      result.setCaption(IdeBundle.message(decodeString(1943899170 - (char) -13387, 1943899170 - (char) -18474, (int) key), new Object[0]));
      if (key < 0L) {
        return result;
      }
      if (flag != 0) {
        Object[] flagArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(1);
        Method flagMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-3771275704641355275L, key);
        try {
          flagMethod.invoke(null, flagArgs);
          return result;
        }
        catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      result.setCaptionCentered(true);
      result.setFont(JBFont.regular());
      return result;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void showPopup(@NotNull @Nls String message, @NotNull JComponent owner, long key, byte keyLow) {
    try {
      long fullKey = key << 8 | (long) keyLow << 56 >>> 56;
      JPanel jPanel = new JPanel();
      jPanel.add(new JLabel(message));
      jPanel.setBackground(JBColor.background());
      jPanel.setBorder(JBUI.Borders.customLine(JBColor.gray));
      Object[] popupArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(owner, jPanel);
      Method popupMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(3050383855154454764L, fullKey);
      Popup popup;
      try {
        popup = (Popup) popupMethod.invoke(null, popupArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      popup.show();
      (new Alarm(this)).addRequest(() -> popup.hide(), 3000);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Popup createPopup(JComponent owner, JComponent content) {
    Dimension dimension = content.getPreferredSize();
    int i = owner.getSize().width / 2 - (dimension.width / 2);
    int j = -dimension.height - 5;
    Point point = new Point(i, j);
    SwingUtilities.convertPointToScreen(point, owner);
    return PopupFactory.getSharedInstance().getPopup(owner, content, point.x, point.y);
  }

  private static Pair pairWithIcon(com.jetbrains.b.b.g item) {
    try {
      long key = 121633812616301L;
      Object[] iconArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(item, key ^ 0x6663ba1603f4L);
      Method iconMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-7496485897785751355L, key);
      Image image;
      try {
        image = (Image) iconMethod.invoke(null, iconArgs);
      }
      catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return new Pair(item, image);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes and caches an entry of the string table.
  private static String decodeString(int id, int length, int index) {
    int cacheIndex = (id ^ index ^ 2119) & '\uffff';
    if (stringCache[cacheIndex] == null) {
      char[] data = strings[cacheIndex].toCharArray();
      int key;
      switch (data[0] & 0xFF) {
        default: key = 54; break;
        case 0: key = 120; break;
        case 1: key = 78; break;
        case 2: key = 141; break;
        case 3: key = 83; break;
        case 4: key = 13; break;
        case 5: key = 10; break;
        case 6: key = 3; break;
        case 7: key = 163; break;
        case 8: key = 209; break;
        case 9: key = 122; break;
        case 10: key = 110; break;
        case 11: key = 96; break;
        case 12: key = 175; break;
        case 13: key = 156; break;
        case 14: key = 244; break;
        case 15: key = 236; break;
        case 16: key = 137; break;
        case 17: key = 198; break;
        case 18: key = 68; break;
        case 19: key = 23; break;
        case 20: key = 35; break;
        case 21: key = 128; break;
        case 22: key = 100; break;
        case 23: key = 57; break;
        case 24: key = 22; break;
        case 25: key = 197; break;
        case 26: key = 103; break;
        case 27: key = 80; break;
        case 28: key = 87; break;
        case 29: key = 192; break;
        case 30: key = 2; break;
        case 31: key = 92; break;
        case 32: key = 49; break;
        case 33: key = 241; break;
        case 34: key = 64; break;
        case 35: key = 76; break;
        case 36: key = 82; break;
        case 37: key = 36; break;
        case 38: key = 41; break;
        case 39: key = 208; break;
        case 40: key = 42; break;
        case 41: key = 134; break;
        case 42: key = 195; break;
        case 43: key = 202; break;
        case 44: key = 196; break;
        case 45: key = 40; break;
        case 46: key = 7; break;
        case 47: key = 4; break;
        case 48: key = 30; break;
        case 49: key = 79; break;
        case 50: key = 172; break;
        case 51: key = 237; break;
        case 52: key = 46; break;
        case 53: key = 114; break;
        case 54: key = 155; break;
        case 55: key = 62; break;
        case 56: key = 107; break;
        case 57: key = 151; break;
        case 58: key = 29; break;
        case 59: key = 187; break;
        case 60: key = 93; break;
        case 61: key = 70; break;
        case 62: key = 146; break;
        case 63: key = 67; break;
        case 64: key = 154; break;
        case 65: key = 58; break;
        case 66: key = 177; break;
        case 67: key = 249; break;
        case 68: key = 138; break;
        case 69: key = 17; break;
        case 70: key = 65; break;
        case 71: key = 253; break;
        case 72: key = 12; break;
        case 73: key = 56; break;
        case 74: key = 250; break;
        case 75: key = 28; break;
        case 76: key = 180; break;
        case 77: key = 112; break;
        case 78: key = 27; break;
        case 79: key = 150; break;
        case 80: key = 39; break;
        case 81: key = 193; break;
        case 82: key = 255; break;
        case 83: key = 52; break;
        case 84: key = 24; break;
        case 85: key = 191; break;
        case 86: key = 20; break;
        case 87: key = 190; break;
        case 88: key = 235; break;
        case 89: key = 189; break;
        case 90: key = 232; break;
        case 91: key = 123; break;
        case 92: key = 169; break;
        case 93: key = 227; break;
        case 94: key = 240; break;
        case 95: key = 216; break;
        case 96: key = 89; break;
        case 97: key = 215; break;
        case 98: key = 140; break;
        case 99: key = 222; break;
        case 100: key = 99; break;
        case 101: key = 115; break;
        case 102: key = 165; break;
        case 103: key = 179; break;
        case 104: key = 153; break;
        case 105: key = 234; break;
        case 106: key = 1; break;
        case 107: key = 245; break;
        case 108: key = 213; break;
        case 109: key = 147; break;
        case 110: key = 130; break;
        case 111: key = 14; break;
        case 112: key = 218; break;
        case 113: key = 210; break;
        case 114: key = 211; break;
        case 115: key = 214; break;
        case 116: key = 170; break;
        case 117: key = 199; break;
        case 118: key = 104; break;
        case 119: key = 106; break;
        case 120: key = 81; break;
        case 121: key = 201; break;
        case 122: key = 0; break;
        case 123: key = 117; break;
        case 124: key = 91; break;
        case 125: key = 97; break;
        case 126: key = 183; break;
        case 127: key = 200; break;
        case 128: key = 152; break;
        case 129: key = 69; break;
        case 130: key = 223; break;
        case 131: key = 247; break;
        case 132: key = 98; break;
        case 133: key = 32; break;
        case 134: key = 144; break;
        case 135: key = 166; break;
        case 136: key = 161; break;
        case 137: key = 131; break;
        case 138: key = 168; break;
        case 139: key = 55; break;
        case 140: key = 60; break;
        case 141: key = 108; break;
        case 142: key = 75; break;
        case 143: key = 50; break;
        case 144: key = 116; break;
        case 145: key = 148; break;
        case 146: key = 88; break;
        case 147: key = 51; break;
        case 148: key = 125; break;
        case 149: key = 86; break;
        case 150: key = 173; break;
        case 151: key = 252; break;
        case 152: key = 157; break;
        case 153: key = 184; break;
        case 154: key = 37; break;
        case 155: key = 194; break;
        case 156: key = 246; break;
        case 157: key = 226; break;
        case 158: key = 118; break;
        case 159: key = 188; break;
        case 160: key = 66; break;
        case 161: key = 34; break;
        case 162: key = 176; break;
        case 163: key = 45; break;
        case 164: key = 44; break;
        case 165: key = 94; break;
        case 166: key = 207; break;
        case 167: key = 59; break;
        case 168: key = 217; break;
        case 169: key = 233; break;
        case 170: key = 143; break;
        case 171: key = 127; break;
        case 172: key = 102; break;
        case 173: key = 174; break;
        case 174: key = 77; break;
        case 175: key = 6; break;
        case 176: key = 182; break;
        case 177: key = 16; break;
        case 178: key = 126; break;
        case 179: key = 145; break;
        case 180: key = 149; break;
        case 181: key = 224; break;
        case 182: key = 229; break;
        case 183: key = 19; break;
        case 184: key = 11; break;
        case 185: key = 61; break;
        case 186: key = 185; break;
        case 187: key = 43; break;
        case 188: key = 48; break;
        case 189: key = 221; break;
        case 190: key = 113; break;
        case 191: key = 239; break;
        case 192: key = 26; break;
        case 193: key = 225; break;
        case 194: key = 133; break;
        case 195: key = 186; break;
        case 196: key = 248; break;
        case 197: key = 136; break;
        case 198: key = 18; break;
        case 199: key = 124; break;
        case 200: key = 220; break;
        case 201: key = 63; break;
        case 202: key = 72; break;
        case 203: key = 231; break;
        case 204: key = 33; break;
        case 205: key = 212; break;
        case 206: key = 25; break;
        case 207: key = 181; break;
        case 208: key = 254; break;
        case 209: key = 53; break;
        case 210: key = 47; break;
        case 211: key = 74; break;
        case 212: key = 129; break;
        case 213: key = 228; break;
        case 214: key = 158; break;
        case 215: key = 9; break;
        case 216: key = 243; break;
        case 217: key = 31; break;
        case 218: key = 178; break;
        case 219: key = 171; break;
        case 220: key = 109; break;
        case 221: key = 5; break;
        case 222: key = 135; break;
        case 223: key = 85; break;
        case 224: key = 21; break;
        case 225: key = 95; break;
        case 226: key = 160; break;
        case 227: key = 219; break;
        case 228: key = 159; break;
        case 229: key = 132; break;
        case 230: key = 204; break;
        case 231: key = 38; break;
        case 232: key = 167; break;
        case 233: key = 121; break;
        case 234: key = 15; break;
        case 235: key = 251; break;
        case 236: key = 242; break;
        case 237: key = 139; break;
        case 238: key = 8; break;
        case 239: key = 203; break;
        case 240: key = 205; break;
        case 241: key = 84; break;
        case 242: key = 105; break;
        case 243: key = 230; break;
        case 244: key = 111; break;
        case 245: key = 71; break;
        case 246: key = 164; break;
        case 247: key = 142; break;
        case 248: key = 238; break;
        case 249: key = 162; break;
        case 250: key = 101; break;
        case 251: key = 90; break;
        case 252: key = 119; break;
        case 253: key = 206; break;
        case 254: key = 73; break;
      }
      int keyint = key;
      int mixed = index ^ length;
      int keyLow = (mixed & 0xFF) - keyint;
      if (keyLow < 0) keyLow += 256;
      int keyHigh = ((mixed & 0xFFFF) >>> 8) - keyint;
      if (keyHigh < 0) keyHigh += 256;
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ keyLow);
          keyLow = (data[i] ^ (keyLow >>> 3 | keyLow << 5))
            & 0xFF;
        } else {
          data[i] = (char) (data[i] ^ keyHigh);
          keyHigh = (data[i] ^ (keyHigh >>> 3 | keyHigh << 5))
            & 0xFF;
        }
      }
      stringCache[cacheIndex] = new String(data).intern();
    }
    return stringCache[cacheIndex];
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
