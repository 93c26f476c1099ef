/*
 * Shows consent and remote-session dialogs and starts consent requests that finish later. Most
 * calls go through ArgPacker: it packs the arguments and resolves the Method or Field to call from
 * a numeric id plus a long key. So the actual target of most calls cannot be seen in this file.
 * Each method derives its keys from a caller-supplied long. It does this by XOR with a constant,
 * by joining a long and a byte into (long << 8 | byte), or by splitting a long the reverse way.
 * The static tables orders and values are shared: orders is filled once in the static initializer,
 * and decodeString fills values on demand. Reflective failures are unwrapped and rethrown
 * unchecked through sneakyThrow.
 */
package com.intellij.ide.R.k;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.coroutines.ContextProvider.ConsentRequest;
import com.intellij.ide.coroutines.ContextProvider.RemoteSession;
import com.intellij.ide.coroutines.ContextProvider.Context;
import com.intellij.ide.coroutines.ContextProvider.Connection;
import com.intellij.ide.R.pluginlist.StringProvider;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentDialogs {
  /**
   * Decoded table entries, one per chunk of the packed text, indexed by decodeString.
   */
  private static final String[] orders;
  /**
   * Lazy cache parallel to orders: a slot stays null until decodeString first resolves that index.
   */
  private static final String[] values;

  // Builds the encoded string table; each chunk is unmasked with a per-part key.
  static {
    // Fifteen slots. count advances by one for each chunk, so the packed text may yield at most
    // fifteen chunks across both parts.
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    int chunkLength = 18;
    // Starting at -1 lets the pre-increment below land on index 0 for the first chunk, which has
    // no length character before it.
    int pos = -1;
    int key = 119;
    boolean lastPart = false;
    while (true) {
      // The pre-increment steps over the length character that precedes every chunk after the
      // first. Math.min keeps a short final chunk inside the text.
      char[] chars = packed.substring(++pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
      int idx = 0;
      if (chars.length > 0) do {
        int mask;
        // The mask cycles through seven values by position within the chunk. It is combined with
        // the per-part key, so equal characters at different positions are masked differently.
        switch (idx % 7) {
          case 0: mask = 16; break;
          case 1: mask = 36; break;
          case 2: mask = 25; break;
          case 3: mask = 34; break;
          case 4: mask = 47; break;
          case 5: mask = 90; break;
          default: mask = 108; break;
        }
        // XOR with (key ^ mask) is its own inverse, so applying the same step to masked text
        // restores it.
        chars[idx] = (char) (chars[idx] ^ (key ^ mask));
        idx++;
      } while (idx < chars.length);
      // Interning makes equal decoded entries share one String instance.
      decoded[count++] = new String(chars).intern();
      // After a chunk, pos points at the next length character. Its char code becomes the next
      // chunk length, and the loop continues within the same part.
      if ((pos += chunkLength) < packedLength) {
        chunkLength = packed.charAt(pos);
        continue;
      }
      // There are exactly two parts. When the second part runs out, the loop ends; otherwise the
      // second part is loaded with its own key and first-chunk length.
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      chunkLength = 20;
      pos = -1;
      key = 30;
      lastPart = true;
    }
    // orders takes the decoded entries. values is a fresh all-null array of the same size, so each
    // entry is resolved at most once before it is cached.
    orders = decoded;
    values = new String[15];
  }

  public static void notifyRemote(long timeToRespond, @NotNull @NlsSafe RemoteSession client, byte hostName, @NotNull @NlsSafe String productName) {
    try {
      // The key is split into a long and a byte; join them again.
      long sX = timeToRespond << 8 | (long) hostName << 56 >>> 56;
      long tM = sX ^ 0x3A00AF12B116L;
      // The middle argument is the current value of a static field, read with get(null) because
      // there is no instance.
      Object[] args = ArgPacker.pack(client, tM,
        ArgPacker.resolveField(3773677045289303783L, sX).get(null), productName);
      // The invoked method is static (invoked on null). Its identity depends on sX, so a different
      // timeToRespond or hostName selects a different target.
      Method method = ArgPacker.resolveMethod(3773182126001102005L, sX);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so that callers see the exception the target itself
        // threw.
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // sneakyThrow never returns. Writing "throw" here only tells the compiler that the method
      // ends.
      throw sneakyThrow(t);
    }
  }

  public static void showConsentDialog(@NotNull @NlsSafe String productName,
                                       long cX) {
    try {
      // Two keys come from the same cX: tM for the consent lookup and sX for building the dialog.
      long tM = cX ^ 0x3E72C4987659L;
      long sX = cX ^ 0x1F59CC14E115L;
      Object[] args = ArgPacker.pack(tM);
      Method findMethod = ArgPacker.resolveMethod(8973050021643099879L, cX);
      Consent consent;
      try {
        // The first call returns a Consent, or null when there is nothing to ask about.
        consent = (Consent) findMethod.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object dialog = consent;
      // For non-negative cX, a missing consent ends the method without showing anything. Otherwise
      // the Consent is passed with productName to a second static call that builds the dialog.
      if (cX >= 0L) {
        if (dialog == null) {
          return;
        }
        Object[] createArgs = ArgPacker.pack(productName, consent, sX);
        Method createMethod = ArgPacker.resolveMethod(8973223382633248891L, cX);
        try {
          dialog = createMethod.invoke(null, createArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      DialogWrapper wD = (DialogWrapper) dialog;
      // The startup splash is hidden before the dialog is shown.
      SplashManagerKt.hideSplash();
      wD.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void dispatchRemote(RemoteSession client, ConsentSource hN, long cX) {
    try {
      // tM goes to the second call; the first call takes no arguments.
      long tM = cX ^ 0x19010F917959L;
      Object[] noArgs = ArgPacker.packEmpty();
      Method method = ArgPacker.resolveMethod(-280250278219328729L, cX);
      Object value;
      try {
        // A no-argument static call supplies a value that becomes the last argument of the
        // dispatch call. The order of the two calls therefore matters.
        value = method.invoke(null, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args = ArgPacker.pack(client, tM, hN, value);
      Method dispatch = ArgPacker.resolveMethod(-283117481094687494L, cX);
      try {
        dispatch.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void showRemoteDialog(RemoteSession client,
                                      long cX,
                                      @NotNull @NlsSafe ConsentSource hostName,
                                      @NotNull @NlsSafe String productName) {
    try {
      // One derived key goes into the packed arguments, while the raw cX selects the method.
      long tM = cX ^ 0x6AEAC7151680L;
      Object[] args = ArgPacker.pack(client, tM, hostName, productName);
      Method method = ArgPacker.resolveMethod(-8841976926133222070L, cX);
      DialogWrapper dD;
      try {
        // The resolved static call builds the dialog from the session, the source and the product
        // name. This method only hides the splash and shows the result.
        dD = (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SplashManagerKt.hideSplash();

      dD.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void sendRequest(ConsentHost consentHost, long cX, @Nullable boolean coupling, @Nullable String timeout) {
    try {
      long tM = cX ^ 0x750FF5269E06L;
      // Splits tM in reverse of the join used elsewhere: the upper 56 bits go to sX and the low
      // byte to c7. For example, tM = 0x1234 gives sX = 0x12 and c7 = 0x34.
      long sX = tM >>> 8;
      byte c7 = (byte) (int) (tM << 56 >>> 56);
      Object[] noArgs = ArgPacker.packEmpty();
      Method method = ArgPacker.resolveMethod(6162435205343279806L, cX);
      Object value;
      try {
        // The value from this no-argument call is appended after the caller's arguments in the
        // request call.
        value = method.invoke(null, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args = ArgPacker.pack(consentHost, sX, coupling, c7, timeout, value);
      Method request = ArgPacker.resolveMethod(6163914201365294287L, cX);
      try {
        request.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static void showWrapper(ConsentHost consentHost, long cX, @Nullable boolean coupling, @NotNull @NlsSafe byte hostName, @Nullable String timeout, @NotNull @NlsSafe String productName) {
    try {
      // Joins cX with the low byte of hostName. The joined value both selects the methods and
      // seeds the two derived keys.
      long tM = cX << 8 | (long) hostName << 56 >>> 56;
      long sX = tM ^ 0x25085517E84CL;
      long rX = tM ^ 0x27C03A46904BL;
      // rX is split into a 56-bit key and a one-byte flag for the start call below.
      long rKey = rX >>> 8;
      int rFlag = (int) (rX << 56 >>> 56);
      Object[] args = ArgPacker.pack(consentHost,
        ArgPacker.resolveField(-3779306894443754347L, tM).get(null), sX, productName);
      Method method = ArgPacker.resolveMethod(-3778960726414443747L, tM);
      DialogWrapper wD;
      try {
        // The first call builds the dialog from the host, a static field value, sX and the product
        // name.
        wD = (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] startArgs = ArgPacker.pack(coupling, timeout, rKey, (byte) rFlag);
      Method start = ArgPacker.resolveMethod(-3779137128524325535L, tM);
      try {
        // This call is made on consentHost itself, not statically, and it runs before the dialog
        // is shown.
        start.invoke(consentHost, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      wD.show();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static CompletableFuture requestAsync(@Nullable String timeout, RemoteSession remoteParticipant, long cX, ConsentRequest request, Map coupling, byte offset) {
    try {
      // Joins cX with the low byte of offset. The XOR-ed form is passed on, and the joined form
      // selects both methods.
      long sX = cX << 8 | (long) offset << 56 >>> 56;
      Object[] args = ArgPacker.pack(timeout, sX ^ 0x3BFFC24A3689L, request, coupling);
      Method method = ArgPacker.resolveMethod(9208063986028804385L, sX);
      Connection session;
      try {
        // Invoked on remoteParticipant, and returns the Connection that the supplier below reads
        // from.
        session = (Connection) method.invoke(remoteParticipant, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The supplier captures session and calls a no-argument method on it, using a fixed key. It
      // does the work each time it is run, not when it is created.
      Object[] supplyArgs = ArgPacker.pack((Supplier<Context>) () -> {
        try {
          long key = 120913585787139L;
          Object[] noArgs = ArgPacker.packEmpty();
          Method resultMethod = ArgPacker.resolveMethod(5795633529962255230L, key);
          try {
            return (Context) resultMethod.invoke(session, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method supplyMethod = ArgPacker.resolveMethod(8985104206126096997L, sX);
      try {
        // The supplier and the application's shared executor go to a static call that returns the
        // future handed back to the caller.
        return (CompletableFuture) supplyMethod.invoke(null, supplyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static CompletableFuture startFuture(RemoteSession remoteParticipant, ConsentRequest request, @NotNull @NlsSafe String timeout, long cX, Map coupling) {
    try {
      // sX is split into a 56-bit key and a one-byte flag.
      long sX = cX ^ 0xC9F2D0E80DL;
      long sKey = sX >>> 8;
      int sFlag = (int) (sX << 56 >>> 56);
      // The eight packed arguments follow runOnEventThread's parameter list: session, key,
      // request, the flag true, null text, the caller's timeout, the byte and the map.
      // chainRequest builds the same shape with false and a text instead.
      Object[] args = ArgPacker.pack(remoteParticipant, sKey, request, true, null, timeout, (byte) sFlag, coupling);
      Method method = ArgPacker.resolveMethod(8750867466748743030L, cX);
      try {
        return (CompletableFuture) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static CompletableFuture runOnEventThread(RemoteSession client, long sX, ConsentRequest request, @Nullable boolean coupling, @Nullable @NotNull @NlsSafe String timeout, @NotNull @NlsSafe String productName, byte hostName, Map coupling1) {
    // The future is returned still incomplete. It is passed to a ResultCallback, and nothing in
    // this method completes it.
    CompletableFuture consentFuture = new CompletableFuture<>();
    // The work is queued on the Swing event thread, so this method returns at once, on whatever
    // thread called it. An exception thrown inside the task goes to the event thread, not into the
    // returned future.
    SwingUtilities.invokeLater(() -> {
      try {
        // Every key in the task derives from this fixed constant, so the resolved methods do not
        // depend on the caller's sX.
        long key = 113171239398243L;
        long rX = key ^ 0x4B6DF60165A4L;
        long lX = key ^ 0x64C5DA792860L;
        long value = key ^ 0x346E971422F8L;
        long valueKey = value >>> 8;
        int valueFlag = (int) (value << 56 >>> 56);
        // The controller is built once per request and serves both as the target of the first call
        // and as the first argument of the second.
        SessionController sessionController = new SessionController(client, request);
        Object[] args = ArgPacker.pack(new ResultCallback(consentFuture, rX), lX);
        Method method = ArgPacker.resolveMethod(-1624629699141147030L, key);
        try {
          // Attaches the callback that holds the future before the dialog is started.
          method.invoke(sessionController, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // These arguments follow showWrapper's parameter list: host, key, flag, byte, timeout,
        // product name.
        Object[] showArgs = ArgPacker.pack(sessionController, valueKey, coupling, (byte) valueFlag, timeout, productName);
        Method show = ArgPacker.resolveMethod(-1624429269772955599L, key);
        try {
          show.invoke(null, showArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    });
    return consentFuture;
  }

  @NlsSafe
  private static String getAppVersion() {
    // Reads the version name from the shadow application info, so no other ApplicationInfo lookup
    // is needed.
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Returns true whenever a needed value is missing: a null context when mode is non-zero, a null
   * getter result, or a null text. Otherwise it returns the result of a reflective boolean check
   * on context.
   */
  private static boolean checkFlag(Context context, long cX) {
    try {
      long checkKey = cX ^ 0x2B89A0D479C1L;
      // FlowFlags.mode() decides whether the context is first unwrapped through a getter.
      int mode = FlowFlags.mode();
      Object value = context;
      if (mode != 0) {
        if (value == null) {
          return true;
        }
        Object[] noArgs = ArgPacker.packEmpty();
        Method getter = ArgPacker.resolveMethod(6195295021268251822L, cX);
        try {
          value = getter.invoke(context, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // For positive cX, the value is read as a StringProvider and its text is fetched. The getter
      // may run a second time when mode is non-zero.
      if (cX > 0L) {
        if (mode != 0) {
          if (value == null) {
            return true;
          }
          Object[] noArgs = ArgPacker.packEmpty();
          Method getter = ArgPacker.resolveMethod(6195295021268251822L, cX);
          try {
            value = getter.invoke(context, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        StringProvider provider = (StringProvider) value;
        Object[] noArgs = ArgPacker.packEmpty();
        Method textMethod = ArgPacker.resolveMethod(6232791179693718199L, cX);
        try {
          value = textMethod.invoke(provider, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) value;
      if (text == null) {
        return true;
      }
      Object[] args = ArgPacker.pack(checkKey);
      Method check = ArgPacker.resolveMethod(6195479413865335407L, cX);
      try {
        // The result is unboxed from Boolean, so the check must return a non-null Boolean.
        return (Boolean) check.invoke(context, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  static Consent findConsent(long tM) {
    try {
      int mode = FlowFlags.fallbackMode();
      // Asks ConsentOptions for the consents under the EAP feedback condition and uses the first
      // element of the returned pair as the list.
      List consents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent()).getFirst();
      Object[] noArgs = ArgPacker.packEmpty();
      Method iteratorMethod = ArgPacker.resolveMethod(693329971563810937L, tM);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(consents, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = iterator;
      if (tM > 0L) {
        if (mode != 0) {
          return (Consent) value;
        }
        Object[] hasNextArgs = ArgPacker.packEmpty();
        Method hasNext = ArgPacker.resolveMethod(692673682119716126L, tM);
        try {
          // hasNext on the iterator decides between null for an empty list and the first element.
          value = hasNext.invoke(value, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean available = (Boolean) value;
      if (!available) {
        // An empty list yields null. Callers such as showConsentDialog then return without showing
        // a dialog.
        return null;
      }
      Object[] nextArgs = ArgPacker.packEmpty();
      Method next = ArgPacker.resolveMethod(692623601844571808L, tM);
      try {
        // Only the first consent is read. Any later entries are ignored.
        value = next.invoke(iterator, nextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Consent) value;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static DialogWrapper createDialog(RemoteSession remoteParticipant,
                                            long cX,
                                            @NotNull @NlsSafe ConsentSource hostType,
                                            @NotNull @NlsSafe String productName) {
    try {
      long sX = cX ^ 0x241C6BE5B00AL;
      // A new SessionController is built here, with a request taken from a static field rather
      // than from the caller.
      Object[] args = ArgPacker.pack(
        new SessionController(remoteParticipant, (ConsentRequest) ArgPacker.resolveField(-8018349593381612186L, cX).get(null)),
        hostType,
        sX,
        productName
      );
      Method method = ArgPacker.resolveMethod(-7797861630152776869L, cX);
      try {
        // The static call receives the controller, the host type, sX and the product name, and
        // returns the dialog to show.
        return (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static DialogWrapper createWrapper(ConsentHost consentHost, ConsentSource hostType, @NotNull @NlsSafe long cX, @NotNull @NlsSafe String productName) {
    try {
      long sX = cX ^ 0x1431BDE1B214L;
      // sX is split into a 56-bit key and a one-byte flag.
      long sKey = sX >>> 8;
      int sFlag = (int) (sX << 56 >>> 56);
      // The supplier builds its WrapperSupplier only when it is run. Its key comes from two
      // constants, so it is the same for every call.
      Supplier supplier = () -> {
        long rX = 0x69BAF7770FCAL ^ 0x239BFDB19027L;
        return new WrapperSupplier(
          consentHost,
          rX >>> 8,
          (byte) (int) (rX << 56 >>> 56),
          hostType,
          productName
        );
      };
      // These arguments follow wrapDialog's parameter list: key, product name, byte and supplier.
      Object[] args = ArgPacker.pack(sKey, productName, (byte) sFlag, supplier);
      Method method = ArgPacker.resolveMethod(2580367203530667373L, cX);
      try {
        return (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe String productName, Consent consent, long cX) {
    try {
      long sX = cX ^ 0x2A0840520C46L;
      // sX is split into a 56-bit key and a one-byte flag.
      long sKey = sX >>> 8;
      int sFlag = (int) (sX << 56 >>> 56);
      // The factory is built lazily, with a constant key, the product name and the consent given
      // by the caller.
      Supplier supplier = () -> new ConsentDialogFactory(productName, 0x32A7D51F85CEL ^ 0x42FC7AFD06F6L, consent);
      // Same argument layout as in createWrapper, matching wrapDialog's parameter list.
      Object[] args = ArgPacker.pack(sKey, productName, (byte) sFlag, supplier);
      Method method = ArgPacker.resolveMethod(-7089386590040962241L, cX);
      try {
        return (DialogWrapper) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static DialogWrapper wrapDialog(@NotNull @NlsSafe long cX, @NotNull @NlsSafe String productName, byte hostName, @NotNull Supplier consentW) {
    try {
      // Rejoins the key and the low byte. The joined value selects the getter and also feeds
      // decodeString below.
      long sX = cX << 8 | (long) hostName << 56 >>> 56;
      int mode = FlowFlags.mode();
      Object dialog = consentW;
      // When mode is non-zero, the dialog is taken from a no-argument call on the supplier.
      if (mode != 0) {
        Object[] noArgs = ArgPacker.packEmpty();
        Method getMethod = ArgPacker.resolveMethod(-7873238037240890021L, sX);
        try {
          dialog = getMethod.invoke(consentW, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DialogWrapper wrapper = (DialogWrapper) dialog;
      // The dialog has a fixed size of 600 by 500 and cannot be resized, so its content must fit
      // that size.
      wrapper.setSize(600, 500);
      // JBColor.background() follows the current theme, and both the content panel and the root
      // pane get it.
      wrapper.getContentPanel().setBackground(JBColor.background());
      wrapper.getRootPane().setBackground(JBColor.background());
      wrapper.setResizable(false);
      // The title's message key comes from decodeString, with sX as the host part, so the entry
      // chosen depends on the joined key. productName fills the message's parameter.
      wrapper.setTitle(IdeBundle.message(ConsentDialogs.decodeString(999801960 + 28297, -999801960 + -(char) -22324, (int) sX), productName));
      // A WindowCloseListener built for this dialog is attached to its window before the dialog is
      // returned.
      wrapper.getWindow().addWindowListener(new WindowCloseListener(wrapper));
      return wrapper;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Context awaitResult(Connection hostType) {
    try {
      long key = 69589476736864L;
      // The wait is bounded at 30000 milliseconds, which is 30 seconds, passed as a value and a
      // TimeUnit.
      Object[] args = ArgPacker.pack(30000L, TimeUnit.MILLISECONDS);
      Method method = ArgPacker.resolveMethod(9083077099240899544L, key);
      try {
        // The call is made on the given connection, and its result is returned as the Context.
        return (Context) method.invoke(hostType, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static CompletionStage chainRequest(RemoteSession client, ConsentRequest request, String timeout, Map coupling, Context value) {
    try {
      // Every key in this method derives from this fixed constant.
      long key = 116490777493938L;
      long tM = key ^ 0x2EAB0958D65DL;
      long sX = key ^ 0x1ED9D8B412DAL;
      long sKey = sX >>> 8;
      int sFlag = (int) (sX << 56 >>> 56);
      int mode = FlowFlags.fallbackMode();
      // Only when fallbackMode() is zero can the request be chained into a second dialog. Any
      // other mode goes straight to completing with the current value.
      if (mode == 0) {
        Object[] args = ArgPacker.pack(value, tM);
        Method check = ArgPacker.resolveMethod(-8960440502456483450L, key);
        boolean needsDialog;
        try {
          // Takes (value, tM), the same shape as checkFlag. A true result means another round is
          // needed.
          needsDialog = (Boolean) check.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (needsDialog) {
          Object[] noArgs = ArgPacker.packEmpty();
          Method getter = ArgPacker.resolveMethod(-8961717159790124531L, key);
          Object text;
          try {
            text = getter.invoke(value, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Builds the same eight-argument layout as startFuture, but with false and the text read
          // from value in place of true and null.
          Object[] runArgs = ArgPacker.pack(client, sKey, request, false, text, timeout, (byte) sFlag, coupling);
          Method run = ArgPacker.resolveMethod(-8960389157894473823L, key);
          try {
            return (CompletableFuture) run.invoke(null, runArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] args = ArgPacker.pack(value);
      Method complete = ArgPacker.resolveMethod(-8961653951880530193L, key);
      try {
        // Otherwise the current value is wrapped by a static call that returns a
        // CompletableFuture, which is returned as the stage.
        return (CompletableFuture) complete.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Decodes an entry of the string table and caches the result.
  private static String decodeString(int key, int nonce, int host) {
    // Only the low 16 bits of key ^ host ^ constant form the index, which must fall within the
    // table's fifteen entries.
    int index = (key
                ^ host ^ 0xFFFFA132) & 0xFFFF;
    // Each entry is decoded only on its first request. Later calls return the cached string.
    if (values[index] == null) {
      char[] arr = orders[index].toCharArray();
      int evenKey, seedB = 83;
      // The seed comes from the low byte of the entry's first stored character, looked up in a
      // 256-entry table. The initial value is used when no case matches.
      switch (arr[0] & 0xFF)
      {
          case 255: seedB = 83; break;
          case 0: seedB = 59; break;
          case 1: seedB = 157; break;
          case 2: seedB = 190; break;
          case 3: seedB = 148; break;
          case 4: seedB = 158; break;
          case 5: seedB = 41; break;
          case 6: seedB = 214; break;
          case 8: seedB = 125; break;
          case 7: seedB = 87; break;
          case 9: seedB = 204; break;
          case 10: seedB = 111; break;
          case 11: seedB = 58; break;
          case 12: seedB = 161; break;
          case 13: seedB = 236; break;
          case 14: seedB = 74; break;
          case 15: seedB = 24; break;
          case 16: seedB = 197; break;
          case 17: seedB = 80; break;
          case 18: seedB = 69; break;
          case 19: seedB = 107; break;
          case 20: seedB = 183; break;
          case 21: seedB = 119; break;
          case 22: seedB = 152; break;
          case 23: seedB = 208; break;
          case 24: seedB = 93; break;
          case 25: seedB = 55; break;
          case 26: seedB = 11; break;
          case 27: seedB = 160; break;
          case 28: seedB = 136; break;
          case 29: seedB = 170; break;
          case 30: seedB = 76; break;
          case 31: seedB = 39; break;
          case 32: seedB = 243; break;
          case 33: seedB = 251; break;
          case 34: seedB = 238; break;
          case 35: seedB = 0; break;
          case 36: seedB = 144; break;
          case 37: seedB = 35; break;
          case 38: seedB = 75; break;
          case 39: seedB = 106; break;
          case 40: seedB = 192; break;
          case 41: seedB = 247; break;
          case 42: seedB = 117; break;
          case 43: seedB = 254; break;
          case 44: seedB = 174; break;
          case 45: seedB = 184; break;
          case 46: seedB = 65; break;
          case 47: seedB = 31; break;
          case 48: seedB = 71; break;
          case 49: seedB = 73; break;
          case 50: seedB = 92; break;
          case 51: seedB = 132; break;
          case 52: seedB = 38; break;
          case 53: seedB = 18; break;
          case 54: seedB = 51; break;
          case 55: seedB = 180; break;
          case 56: seedB = 146; break;
          case 57: seedB = 1; break;
          case 58: seedB = 177; break;
          case 59: seedB = 207; break;
          case 60: seedB = 43; break;
          case 61: seedB = 67; break;
          case 62: seedB = 139; break;
          case 63: seedB = 203; break;
          case 64: seedB = 186; break;
          case 65: seedB = 206; break;
          case 66: seedB = 178; break;
          case 67: seedB = 240; break;
          case 68: seedB = 242; break;
          case 69: seedB = 226; break;
          case 70: seedB = 17; break;
          case 71: seedB = 6; break;
          case 72: seedB = 128; break;
          case 73: seedB = 5; break;
          case 74: seedB = 154; break;
          case 75: seedB = 191; break;
          case 76: seedB = 126; break;
          case 77: seedB = 99; break;
          case 78: seedB = 230; break;
          case 79: seedB = 64; break;
          case 80: seedB = 149; break;
          case 81: seedB = 176; break;
          case 82: seedB = 143; break;
          case 83: seedB = 217; break;
          case 84: seedB = 88; break;
          case 85: seedB = 50; break;
          case 86: seedB = 78; break;
          case 87: seedB = 134; break;
          case 88: seedB = 101; break;
          case 89: seedB = 25; break;
          case 90: seedB = 108; break;
          case 91: seedB = 52; break;
          case 92: seedB = 62; break;
          case 93: seedB = 241; break;
          case 94: seedB = 40; break;
          case 95: seedB = 221; break;
          case 96: seedB = 110; break;
          case 97: seedB = 104; break;
          case 98: seedB = 8; break;
          case 99: seedB = 200; break;
          case 100: seedB = 103; break;
          case 101: seedB = 165; break;
          case 102: seedB = 13; break;
          case 103: seedB = 20; break;
          case 104: seedB = 234; break;
          case 105: seedB = 82; break;
          case 106: seedB = 53; break;
          case 107: seedB = 211; break;
          case 108: seedB = 248; break;
          case 109: seedB = 225; break;
          case 110: seedB = 141; break;
          case 111: seedB = 231; break;
          case 112: seedB = 121; break;
          case 113: seedB = 135; break;
          case 114: seedB = 209; break;
          case 115: seedB = 167; break;
          case 116: seedB = 182; break;
          case 117: seedB = 113; break;
          case 118: seedB = 86; break;
          case 119: seedB = 245; break;
          case 120: seedB = 109; break;
          case 121: seedB = 66; break;
          case 122: seedB = 166; break;
          case 123: seedB = 199; break;
          case 124: seedB = 142; break;
          case 125: seedB = 213; break;
          case 126: seedB = 173; break;
          case 127: seedB = 56; break;
          case 128: seedB = 185; break;
          case 129: seedB = 100; break;
          case 130: seedB = 131; break;
          case 131: seedB = 48; break;
          case 132: seedB = 179; break;
          case 133: seedB = 114; break;
          case 134: seedB = 68; break;
          case 135: seedB = 127; break;
          case 136: seedB = 27; break;
          case 137: seedB = 30; break;
          case 138: seedB = 102; break;
          case 139: seedB = 98; break;
          case 140: seedB = 96; break;
          case 141: seedB = 9; break;
          case 142: seedB = 255; break;
          case 143: seedB = 150; break;
          case 144: seedB = 164; break;
          case 145: seedB = 224; break;
          case 146: seedB = 105; break;
          case 147: seedB = 34; break;
          case 148: seedB = 159; break;
          case 149: seedB = 54; break;
          case 150: seedB = 124; break;
          case 151: seedB = 21; break;
          case 152: seedB = 212; break;
          case 153: seedB = 28; break;
          case 154: seedB = 147; break;
          case 155: seedB = 70; break;
          case 156: seedB = 137; break;
          case 157: seedB = 29; break;
          case 158: seedB = 15; break;
          case 159: seedB = 45; break;
          case 160: seedB = 196; break;
          case 161: seedB = 79; break;
          case 162: seedB = 237; break;
          case 163: seedB = 19; break;
          case 164: seedB = 210; break;
          case 165: seedB = 227; break;
          case 166: seedB = 229; break;
          case 167: seedB = 155; break;
          case 168: seedB = 2; break;
          case 169: seedB = 246; break;
          case 170: seedB = 133; break;
          case 171: seedB = 168; break;
          case 172: seedB = 85; break;
          case 173: seedB = 94; break;
          case 174: seedB = 235; break;
          case 175: seedB = 46; break;
          case 176: seedB = 195; break;
          case 177: seedB = 49; break;
          case 178: seedB = 12; break;
          case 179: seedB = 181; break;
          case 180: seedB = 220; break;
          case 181: seedB = 7; break;
          case 182: seedB = 115; break;
          case 183: seedB = 249; break;
          case 184: seedB = 81; break;
          case 185: seedB = 215; break;
          case 186: seedB = 156; break;
          case 187: seedB = 44; break;
          case 188: seedB = 91; break;
          case 189: seedB = 202; break;
          case 190: seedB = 10; break;
          case 191: seedB = 90; break;
          case 192: seedB = 188; break;
          case 193: seedB = 77; break;
          case 194: seedB = 198; break;
          case 195: seedB = 22; break;
          case 196: seedB = 233; break;
          case 197: seedB = 222; break;
          case 198: seedB = 218; break;
          case 199: seedB = 172; break;
          case 200: seedB = 122; break;
          case 201: seedB = 42; break;
          case 202: seedB = 47; break;
          case 203: seedB = 57; break;
          case 204: seedB = 97; break;
          case 205: seedB = 37; break;
          case 206: seedB = 16; break;
          case 207: seedB = 169; break;
          case 208: seedB = 123; break;
          case 209: seedB = 253; break;
          case 210: seedB = 140; break;
          case 211: seedB = 63; break;
          case 212: seedB = 36; break;
          case 213: seedB = 223; break;
          case 214: seedB = 4; break;
          case 215: seedB = 219; break;
          case 216: seedB = 252; break;
          case 217: seedB = 130; break;
          case 218: seedB = 145; break;
          case 219: seedB = 162; break;
          case 220: seedB = 72; break;
          case 221: seedB = 175; break;
          case 222: seedB = 216; break;
          case 223: seedB = 116; break;
          case 224: seedB = 23; break;
          case 225: seedB = 171; break;
          case 226: seedB = 205; break;
          case 227: seedB = 250; break;
          case 228: seedB = 163; break;
          case 229: seedB = 60; break;
          case 230: seedB = 228; break;
          case 231: seedB = 118; break;
          case 232: seedB = 84; break;
          case 233: seedB = 138; break;
          case 234: seedB = 201; break;
          case 235: seedB = 232; break;
          case 236: seedB = 187; break;
          case 237: seedB = 89; break;
          case 238: seedB = 95; break;
          case 239: seedB = 151; break;
          case 240: seedB = 193; break;
          case 241: seedB = 3; break;
          case 242: seedB = 153; break;
          case 243: seedB = 239; break;
          case 244: seedB = 244; break;
          case 245: seedB = 194; break;
          case 246: seedB = 32; break;
          case 247: seedB = 33; break;
          case 248: seedB = 14; break;
          case 249: seedB = 26; break;
          case 250: seedB = 120; break;
          case 251: seedB = 129; break;
          case 252: seedB = 189; break;
          case 253: seedB = 61; break;
          case 254: seedB = 112; break;
      }
      // The two keys come from the low and the second byte of nonce ^ host, each minus the seed.
      // For example, 0x0102 with seed 3 gives evenKey = 2 - 3 = -1 and oddKey = 1 - 3 = -2.
      evenKey = ((nonce ^ host) & 0xFF) - seedB;
      int oddKey = (((nonce ^ host) & 0xFFFF)
        >>> 8) - seedB;
      // Negative keys wrap into 0 to 255: the example becomes evenKey 255 and oddKey 254.
      if (evenKey < 0) evenKey += 256;
      if (oddKey < 0) oddKey += 256;
      for (int idx = 0; idx < arr.length; idx++) {
        // Characters at even positions use evenKey and those at odd positions use oddKey. The two
        // streams change independently of each other.
        if (idx % 2 == 0) {
          arr[idx] = (char) (arr[idx] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and XOR-ed with the character just
          // decoded. For example, key 0x10 with character 0x41 becomes (0x02 | 0x200) ^ 0x41
          // masked, giving 0x43. Because each key depends on earlier output, decoding must run in
          // order from the first character.
          evenKey = (((evenKey >>> 3) | (evenKey << 5))
               ^ arr[idx]) & 0xFF;
        }
        else {
          arr[idx] = (char) (arr[idx] ^ oddKey);
          oddKey = (((oddKey >>> 3) | (oddKey << 5))
               ^ arr[idx]) & 0xFF;
        }
      }
      // The decoded text is interned and stored, so later calls with the same index return this
      // same instance.
      values[index] = new String(arr)
        .intern();
    }
    return values[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call sites, and the erased cast does no check. A
    // checked Throwable therefore passes out undeclared. The RuntimeException return type lets
    // callers write "throw sneakyThrow(t)".
    throw (T) thrown;
  }

}
