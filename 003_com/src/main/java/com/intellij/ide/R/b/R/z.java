/*
 * Fills several action slots with PluginBase entries and fetches feature data asynchronously,
 * writing the outcome back into the same object. The constructor stores the executor and consumer
 * and gets a proxy from the factory it is given. It then invokes on itself a method that takes a
 * packed long and byte, which are the parameter types of c(long, byte). c builds entries whose
 * texts come from a static lookup and from mapping the item list with bm methods, and adds one
 * more entry unless a check returns false. a() chooses a feature list, updates state and, under
 * the ActionLock read from this, sends a request whose completion callback stores either the
 * converted result or an error description. Nearly every call goes through Method and Field
 * objects from ArgPacker with InvocationTargetException unwrapped, and string literals come from
 * the table decoded lazily by a(int, int, int).
 */
package com.intellij.ide.R.b.R;

import com.intellij.icons.AllIcons;
import com.intellij.ide.R.pluginlist.ActionLock;
import com.intellij.ide.R.b.bm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Extends RemoteActionBase and passes it the constructor's derived key split into a high part and
 * a low byte; the three instance fields are assigned only in the constructor.
 */
final class z extends com.intellij.ide.R.license.R.RemoteActionBase implements com.intellij.ide.R.license.R.CodeWithMeModel {
  /**
   * Executor taken as is from the constructor argument and assigned before the factory call.
   */
  @NotNull private final Executor G;
  /**
   * Proxy returned by the factory method resolved in the constructor; it is assigned before the
   * self-call at the end of construction, so that call already sees it set.
   */
  @NotNull private final com.intellij.ide.R.pluginlist.RemoteProxy F;
  /**
   * Taken from the constructor's raw Consumer argument and stored unchecked as Consumer<Boolean>.
   */
  @NotNull private final Consumer<Boolean> Z;
  /**
   * Raw string table filled once by the static initializer; a(int, int, int) reads one entry by
   * slot and decodes a copy of it.
   */
  private static final String[] a;
  /**
   * Holds decoded strings in 16 entries, indexed by the same slot as a; an entry stays null until
   * a(int, int, int) first decodes it.
   */
  private static final String[] c;

  // Unpacks the encrypted string table into a; c caches the decoded entries.
  static {
    // Holds up to 16 entries; more than 16 chunks across both passes would overflow it with
    // ArrayIndexOutOfBoundsException.
    String[] decoded = new String[16];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    // Length of the first chunk; every later chunk length is read from the char that follows the
    // previous chunk.
    char chunkLength = '2';
    // Starts at -1 so the increment below points at index 0.
    int pos = -1;
    outer: while (true) {
      // XOR key for the first pass; the second pass switches to 11 further down.
      int xorKey = 18;
      pos++;
      // Math.min clamps the end index, so a final chunk shorter than chunkLength does not throw.
      String chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
      // Marks the first pass; the switch below treats any stage other than 0 as that pass.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int key = xorKey;
        int done;
        // A single-char chunk goes straight to the XOR step, while longer or empty chunks start at
        // the length check, so an empty chunk is stored with no XOR at all.
        if (charCount == 1) {
          done = 0;
        } else {
          done = 1;
        }
        while (true) {
          if (done != 0) {
            int remaining = limit;
            char[] bufferRef = buffer;
            int keySnapshot = key;
            limit = remaining;
            // Once index reaches the chunk length, every char has been XORed exactly once and the
            // chunk is stored.
            if (remaining <= index) {
              // intern() makes equal decoded strings share one instance.
              String value = new String(buffer).intern();
              int limitSnapshot = limit;
              switch (currentStage) {
                // Second pass: after storing, either read the next chunk length and keep going, or
                // publish the finished table.
                case 0:
                  decoded[count++] = value;
                  // pos skips over the chunk just read; the char at the new pos is the next chunk
                  // length, and the increment after the switch or at the loop top steps past it.
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    break;
                  }
                  // a and c are assigned only here, at the end of the second pass, so the table is
                  // complete before any later use.
                  a = decoded;
                  c = new String[16];
                  break outer;
                // First pass: stores the chunk the same way, but when the data runs out it
                // switches to the second data source, resets pos to -1 and sets the first length
                // of that pass.
                default:
                  decoded[count++] = value;
                  if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    continue outer;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  // Length of the first chunk of the second pass.
                  chunkLength = '\u0018';
                  pos = -1;
                  break;
              }
              // Key for the second pass; stage 0 routes every chunk stored from now on to case 0.
              xorKey = 11;
              pos++;
              chunk = data.substring(pos, Math.min(pos + chunkLength, data.length()));
              stage = 0;
              break;
            }
            done = 0;
            continue;
          }
          int keyValue = key;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] targetRef = target;
            int positionRef = position;
            int keyRef = keyValue;
            // Each char is XORed with the pass key combined with a value chosen by its position
            // modulo 7; for index 9, 9 % 7 is 2, so the char is XORed with key ^ 13.
            char ch = target[position];
            int mix;
            switch (index % 7) {
              case 0:
                mix = 19;
                break;
              case 1:
                mix = 71;
                break;
              case 2:
                mix = 13;
                break;
              case 3:
                mix = 98;
                break;
              case 4:
                mix = 112;
                break;
              case 5:
                mix = 105;
                break;
              default:
                mix = 105;
                break;
            }
            targetRef[positionRef] = (char) (ch ^ (keyRef ^ mix));
            index++;
            // With a nonzero key, which both 18 and 11 are, control returns to the length check
            // after each char.
            if (key != 0) {
              done = 1;
              break;
            }
            keyValue = key;
            target = buffer;
            position = key;
          }
        }
      }
    }
  }

  /**
   * The key is XORed with a separate constant for each purpose, so the base constructor, the
   * factory call and the self-call each receive their own derived value.
   */
  z(@NotNull com.intellij.ide.R.T session, @NotNull long key, @NotNull com.intellij.ide.coroutines.Item item, @NotNull ActionLock lock,
      @NotNull com.intellij.ide.R.k.ConsentHost host, @NotNull Executor executor, @NotNull com.intellij.ide.R.b.c factory,
      @NotNull Consumer consumer, @NotNull com.intellij.ide.R.pluginlist.CardContext context) {
    // Each derived key is split into its upper bits (>>> 8) and its low byte (<< 56 >>> 56); a
    // derived value of 0x1234 gives 0x12 and 0x34, and c(long, byte) puts them back together the
    // same way.
    super(session, item, (key ^ 0x39af71b5e3dcL) >>> 8, lock, (byte) (int) ((key ^ 0x39af71b5e3dcL) << 56 >>> 56),
        host, context);
    long factoryKey = key ^ 0x434215c4602L;
    long refreshKey = key ^ 0x378a548a94baL;
    long refreshHigh = refreshKey >>> 8;
    int refreshLow = (int) (refreshKey << 56 >>> 56);
    try {
      G = executor;
      // The factory method is looked up by id and key, then called on the factory with the derived
      // key, host, lock and item packed as its arguments.
      Object[] factoryArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(factoryKey, host, lock, item);
      Method create = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(2935494967287944759L, key);
      com.intellij.ide.R.pluginlist.RemoteProxy created;
      try {
        created = (com.intellij.ide.R.pluginlist.RemoteProxy) create.invoke(factory, factoryArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // F and Z are final and set before the self-call below, so the invoked method sees both
      // fields assigned.
      F = created;
      Z = consumer;
      // The packed long and byte match the parameters of c(long, byte); this call runs as the last
      // step of construction, on an object whose fields are all set.
      Object[] refreshArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(refreshHigh, (byte) refreshLow);
      Method refresh = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(2964588915125226314L, key);
      try {
        refresh.invoke(this, refreshArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Fills in the link actions and adds the extra one when the check passes.
  private void c(long keyHigh, byte keyLow) {
    try {
      // Rebuilds the key, with keyLow widened and then masked to 8 bits; a keyLow of -1
      // contributes 0xFF, so a keyHigh of 0x12 gives the key 0x12FF.
      long key = keyHigh << 8 | (long) keyLow << 56 >>> 56;
      // Each purpose gets its own key derived by XOR, and these keys are only passed on as call
      // arguments.
      long messageKey = key ^ 0x1e0e3aea1968L;
      long linkKey = key ^ 0x2e6376ce5153L;
      long setKey = key ^ 0xd947ee4da2aL;
      long itemsKey = key ^ 0x53164ba1ca94L;
      long checkKey = key ^ 0x66ecfc340591L;
      // The array from t.b() is only tested for null, in the check block below.
      com.intellij.ide.R.T[] sessions = t.b();
      // Slot identifier for the first entry, read from a static field.
      Object linkField = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4786446142326798007L, key).get(null);
      // Static call that returns a String from the message key, a table string and an empty
      // argument array; the same lookup supplies the text of every entry built here.
      Object[] messageArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey,
          a(-123730080 - -(char) -17128, -123730080 - -31750, (int) key), new Object[0]);
      Method messageLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4679136696711878943L, key);
      String linkText;
      try {
        linkText = (String) messageLookup.invoke(null, messageArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // First entry: the looked-up text, the external link icon, a second table string and
      // linkKey, handed to the setter on this together with the slot and setKey.
      Object[] linkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(linkField,
          new com.intellij.ide.R.license.R.PluginBase(linkText, AllIcons.Ide.External_link_arrow,
          a(-123730080 - -(char) -17127, 123730080 - (char) -9288, (int) key), linkKey), setKey);
      Method setLink = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4880718487247447352L, key);
      try {
        setLink.invoke(this, linkArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The same setter stores Boolean false into a second slot read from a static field.
      Object[] linkFlagArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4786230866849569407L,
          key).get(null), Boolean.valueOf(false), setKey);
      Method setLinkFlag = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4880718487247447352L, key);
      try {
        setLinkFlag.invoke(this, linkFlagArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The item list is read from an instance field, streamed, mapped to Strings by bm::k and
      // joined into a single String.
      Object itemsHolder = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4898552282395943004L, key).get(this);
      Object[] itemsArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(itemsKey);
      Method itemsGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4786309351549356575L, key);
      Object items;
      try {
        items = itemsGetter.invoke(itemsHolder, itemsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] streamArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(items);
      Method streamOf = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4889944979452866981L, key);
      Object stream;
      try {
        // Called with a null target, so this resolves to a static method that takes the list and
        // returns the stream.
        stream = streamOf.invoke(null, streamArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Function<bm, String>) bm::k);
      Method mapper = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4890018623285634794L, key);
      Object mapped;
      try {
        mapped = mapper.invoke(stream, mapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] joinArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack("");
      Method joiner = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4798702088029127071L, key);
      Object joined;
      try {
        joined = joiner.invoke(mapped, joinArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      String itemNames = (String) joined;
      Object detailsField = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4783823028860324568L, key).get(null);
      Object[] detailsMessageArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey,
          a(-123730080 - -(char) -17126, 123730080 - (char) -10637, (int) key), new Object[0]);
      Method detailsLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4679136696711878943L, key);
      String detailsText;
      try {
        detailsText = (String) detailsLookup.invoke(null, detailsMessageArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Second entry reuses the icon and linkKey but carries the joined item names as its third
      // value.
      Object[] detailsArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(detailsField,
          new com.intellij.ide.R.license.R.PluginBase(detailsText, AllIcons.Ide.External_link_arrow, itemNames, linkKey), setKey);
      Method setDetails = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4880718487247447352L, key);
      try {
        setDetails.invoke(this, detailsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // This flag starts at false; the check block below is the only shown place that sets it to
      // true.
      Object[] detailsFlagArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4783897533430043565L,
          key).get(null), Boolean.valueOf(false), setKey);
      Method setDetailsFlag = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4880718487247447352L, key);
      try {
        setDetailsFlag.invoke(this, detailsFlagArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The extra slot is reset to null first, so it stays empty whenever the method returns early
      // below.
      Object[] clearArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4783681456291034574L,
          key).get(null), null, setKey);
      Method clearExtra = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4880718487247447352L, key);
      com.intellij.ide.R.T[] checkedSessions;
      try {
        clearExtra.invoke(this, clearArgs);
        checkedSessions = sessions;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Decides whether the extra entry is built: a false result returns early, a true result
      // first sets the second slot's flag to true, and a null array from t.b() skips both the
      // check and that flag.
      check: {
        IllegalArgumentException failure;
        try {
          Object flag = checkedSessions;
          InvocationTargetException invocationError;
          // The check method runs only when keyHigh is not negative.
          if (keyHigh >= 0L) {
            if (flag == null) {
              break check;
            }
            Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(checkKey);
            Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4882742186066046385L, key);
            try {
              flag = checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException ex) {
              invocationError = ex;
              throw invocationError.getTargetException();
            }
          }
          boolean enabled;
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            enabled = (Boolean) flag;
          } catch (InvocationTargetException ex) {
            invocationError = ex;
            throw invocationError.getTargetException();
          }
          // Returning here leaves the extra slot holding the null stored above.
          if (!enabled) {
            return;
          }
        } catch (IllegalArgumentException ex) {
          try {
            // c(IllegalArgumentException) returns its argument unchanged, so the same exception
            // object is thrown again with its original stack trace.
            throw c(ex);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw c(failure);
          }
        }
        try {
          // Sets the flag that was stored as false earlier, now to true, before the extra entry is
          // built.
          Object[] enableArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4783897533430043565L,
              key).get(null), Boolean.valueOf(true), setKey);
          Method setEnabled = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4880718487247447352L, key);
          try {
            setEnabled.invoke(this, enableArgs);
            break check;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          failure = ex;
        }
        throw c(failure);
      }
      // Builds the extra entry the same way as the second one: the item list is read again but
      // mapped with bm::D instead of bm::k.
      Object extraField = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4783681456291034574L, key).get(null);
      Object[] extraMessageArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(messageKey,
          a(-123730080 - -(char) -17125, 123730080 - (char) -12051, (int) key), new Object[0]);
      Method extraLookup = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4679136696711878943L, key);
      String extraText;
      try {
        extraText = (String) extraLookup.invoke(null, extraMessageArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      Object extraHolder = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-4898552282395943004L, key).get(this);
      Object[] extraItemsArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(itemsKey);
      Method extraItemsGetter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4786309351549356575L, key);
      Object extraItems;
      try {
        extraItems = extraItemsGetter.invoke(extraHolder, extraItemsArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] extraStreamArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(extraItems);
      Method extraStreamOf = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4889944979452866981L, key);
      Object extraStream;
      try {
        extraStream = extraStreamOf.invoke(null, extraStreamArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] extraMapArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Function<bm, String>) bm::D);
      Method extraMapper = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4890018623285634794L, key);
      Object extraMapped;
      try {
        extraMapped = extraMapper.invoke(extraStream, extraMapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] extraJoinArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack("");
      Method extraJoiner = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4798702088029127071L, key);
      Object extraJoined;
      try {
        extraJoined = extraJoiner.invoke(extraMapped, extraJoinArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Stored into the slot that was reset to null before the check.
      Object[] extraArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(extraField, new com.intellij.ide.R.license.R.PluginBase(extraText, icon, (String) extraJoined, linkKey),
          setKey);
      Method setExtra = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-4880718487247447352L, key);
      try {
        setExtra.invoke(this, extraArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Runs with a fixed key instead of one passed in: it picks the feature list, updates the state
   * and starts the request.
   */
  @Override
  public void a() {
    try {
      // The derived keys below are XORs of this value, and checkHigh and checkLow split checkKey
      // the same way the constructor splits its keys.
      long key = 12507211241239L;
      long checkKey = key ^ 0x5d4bca20ed6dL;
      long checkHigh = checkKey >>> 8;
      int checkLow = (int) (checkKey << 56 >>> 56);
      long stateKey = key ^ 0x5f8a89a67349L;
      long requestKey = key ^ 0x4bf7d4ee8b89L;
      List list;
      select: {
        try {
          // The same instance check is called twice in this method with different static fields;
          // here a true result selects a list built from a table string.
          Object[] checkArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(checkHigh, (byte) checkLow,
              com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1508906520726293730L, key).get(null));
          Method checkMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1537987270261919750L, key);
          Object checked;
          try {
            checked = checkMethod.invoke(this, checkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if ((Boolean) checked) {
            Object[] listArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(a(266465310 + 32001, -266465310 - 31549,
                (int) key));
            Method listMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1536462146635879696L, key);
            try {
              list = (List) listMethod.invoke(null, listArgs);
              break select;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        } catch (IllegalArgumentException ex) {
          throw c(ex);
        }
        // Reached only when the check returned false; a static no-argument call supplies the
        // default list.
        Object[] defaultArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
        Method defaultMethod = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1636043180586111925L, key);
        try {
          list = (List) defaultMethod.invoke(null, defaultArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      List features = list;
      // The check is repeated with another static field, and its Boolean result is passed to an
      // update method on an object read from this.
      Object target = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1513146231485334919L, key).get(this);
      Object[] stateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(checkHigh, (byte) checkLow,
          com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1513064978830738736L, key).get(null));
      Method stateCheck = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1537987270261919750L, key);
      Object state;
      try {
        state = stateCheck.invoke(this, stateArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] updateArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((Boolean) state);
      Method update = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1613171670148827484L, key);
      try {
        update.invoke(target, updateArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // A new value from a static no-argument factory is stored into a slot on this through a
      // setter given stateKey.
      Object statusField = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1547176240850483069L, key).get(null);
      Object[] statusArgs = com.jetbrains.codeWithMe.model.ArgPacker.packEmpty();
      Method statusFactory = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1544568236269342031L, key);
      Object status;
      try {
        status = statusFactory.invoke(null, statusArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] setArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(statusField, status, stateKey);
      Method setter = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1524299681275687851L, key);
      try {
        setter.invoke(this, setArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Sending the request and registering the callback happen while holding the ActionLock read
      // from this, so threads synchronizing on that lock cannot interleave these steps.
      synchronized ((ActionLock) com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1542353928486581959L, key).get(this)) {
        Object service = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1512711342397845114L, key).get(this);
        // The request goes to an object read from this, with the chosen feature list and
        // requestKey; the callback is registered on what it returns.
        Object[] requestArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(features, requestKey);
        Method request = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1512733471877516617L, key);
        Object future;
        try {
          future = request.invoke(service, requestArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Completion callback: stores the result, or the error when the request failed.
        Object[] callbackArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack((BiConsumer<com.intellij.b.b.R, Throwable>) (result, error) -> {
          try {
            // The callback derives its keys from its own fixed value, not from the key of the
            // enclosing method.
            long callbackKey = 51120891068858L;
            long resetKey = callbackKey ^ 0x38ea25ca5cc8L;
            long markKey = callbackKey ^ 0x44d2053589f1L;
            long assignKey = callbackKey ^ 0x7a9404c9e5e4L;
            long clearKey = callbackKey ^ 0x4743ae1ce523L;
            long errorKey = callbackKey ^ 0x3eac37248336L;
            // The array from t.b() is again only tested for null.
            com.intellij.ide.R.T[] sessions = t.b();
            onError: {
              IllegalArgumentException failure;
              onEmpty: {
                IllegalArgumentException pending;
                onFailure: {
                  try {
                    // A null array jumps straight to the error assignment at the end, which reads
                    // error whatever its value.
                    if (sessions == null) {
                      break onError;
                    }
                    // A failed request first clears the result in the block after onEmpty and then
                    // records the error.
                    if (error != null) {
                      break onEmpty;
                    }
                  } catch (IllegalArgumentException ex) {
                    try {
                      throw c(ex);
                    } catch (IllegalArgumentException rethrown) {
                      pending = rethrown;
                      break onFailure;
                    }
                  }
                  // Success path, in order: a static reset, a mark on this, the converted result
                  // stored, the error slot cleared to null, then the done flag set to true.
                  try {
                    try {
                      Object[] resetArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(resetKey);
                      Method reset = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-9055672824228665925L,
                          callbackKey);
                      try {
                        reset.invoke(null, resetArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] markArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8951436436977219802L,
                          callbackKey).get(null), markKey);
                      Method mark = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8953084324867558905L,
                          callbackKey);
                      try {
                        mark.invoke(this, markArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object resultField = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8947093873704918576L, callbackKey)
                          .get(null);
                      // The raw result goes through a static conversion before it is stored; the
                      // failure path runs the same conversion on null.
                      Object[] convertArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(result);
                      Method convert = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8950117525772424640L,
                          callbackKey);
                      Object converted;
                      try {
                        converted = convert.invoke(null, convertArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] assignArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(resultField, converted, assignKey);
                      Method assign = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8968281605193718522L,
                          callbackKey);
                      try {
                        assign.invoke(this, assignArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // Clears the slot that the failure path fills with an error description, so
                      // a success that follows a failure leaves no old error behind.
                      Object[] clearArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8949564218976802076L,
                          callbackKey).get(null), clearKey, null);
                      Method clear = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8952883722306974339L,
                          callbackKey);
                      try {
                        clear.invoke(this, clearArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // Completion is marked last, after the result and error slots hold their
                      // final values.
                      Object[] doneArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8951629579737762654L,
                          callbackKey).get(null), Boolean.valueOf(true), assignKey);
                      Method assignDone = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8968281605193718522L,
                          callbackKey);
                      try {
                        assignDone.invoke(this, doneArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      if (sessions == null) {
                        break onEmpty;
                      }
                      return;
                    } catch (IllegalArgumentException ex) {
                      pending = ex;
                    }
                  } catch (IllegalArgumentException ex) {
                    failure = ex;
                    throw c(failure);
                  }
                }
                // Reached only through break onFailure, carrying the exception caught during the
                // early checks.
                try {
                  throw c(pending);
                } catch (IllegalArgumentException ex) {
                  failure = ex;
                  throw c(failure);
                }
              }
              // First half of the failure path: the result slot receives the conversion of null,
              // so no earlier result remains.
              try {
                Object resultField = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8947093873704918576L, callbackKey).get(null);
                Object[] emptyArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(null);
                Method convert = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8950117525772424640L, callbackKey);
                Object emptyResult;
                try {
                  emptyResult = convert.invoke(null, emptyArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] assignArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(resultField, emptyResult, assignKey);
                Method assign = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8968281605193718522L, callbackKey);
                try {
                  assign.invoke(this, assignArgs);
                  // Leaves the labeled block and continues to the error assignment instead of
                  // returning.
                  break onError;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (IllegalArgumentException ex) {
                failure = ex;
              }
              throw c(failure);
            }
            // Stores a description built by a static call from errorKey and the error into the
            // slot that the success path clears.
            Object errorField = com.jetbrains.codeWithMe.model.ArgPacker.resolveField(-8949564218976802076L, callbackKey).get(null);
            Object[] errorArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(errorKey, error);
            Method describe = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8952953744078603373L, callbackKey);
            Object description;
            try {
              description = describe.invoke(null, errorArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] errorAssignArgs = com.jetbrains.codeWithMe.model.ArgPacker.pack(errorField, description, assignKey);
            Method assignError = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(-8968281605193718522L, callbackKey);
            try {
              assignError.invoke(this, errorAssignArgs);
              return;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrow(undeclared);
          }
        }, com.jetbrains.codeWithMe.model.ArgPacker.resolveField(1512822497664354082L, key).get(this));
        Method whenComplete = com.jetbrains.codeWithMe.model.ArgPacker.resolveMethod(1544674763796072402L, key);
        try {
          whenComplete.invoke(future, callbackArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
    } catch (Throwable undeclared) {
      // Rethrows any failure, including ones unwrapped from reflective calls, without wrapping it.
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns its argument unchanged; callers write throw c(ex), which throws the same object again
   * with its original stack trace.
   */
  private static IllegalArgumentException c(IllegalArgumentException exception) {
    return exception;
  }

  // Decodes one entry of the string table and caches it.
  private static String a(int slotKey, int cipherKey, int mask) {
    // The slot is the low 16 bits of slotKey ^ mask ^ 0x7a0c; a and c have 16 entries, so a result
    // of 16 or more throws ArrayIndexOutOfBoundsException.
    int slot = (slotKey ^ mask ^ 0x7a0c) & 0xffff;
    // Decoding runs once per slot; later calls return the cached instance.
    if (c[slot] == null) {
      // toCharArray returns a new array, so decoding in place leaves a[slot] unchanged.
      char[] chars = a[slot].toCharArray();
      int base;
      // The low byte of the first raw char selects an offset from the fixed table below; every
      // byte value has a case or reaches the default.
      switch (chars[0] & 0xff) {
        case 0:
          base = 91;
          break;
        case 1:
          base = 143;
          break;
        case 2:
          base = 183;
          break;
        case 3:
          base = 119;
          break;
        case 4:
          base = 38;
          break;
        case 5:
          base = 112;
          break;
        case 6:
          base = 7;
          break;
        case 7:
          base = 33;
          break;
        case 8:
          base = 59;
          break;
        case 9:
          base = 17;
          break;
        case 10:
          base = 233;
          break;
        case 11:
          base = 152;
          break;
        case 12:
          base = 231;
          break;
        case 13:
          base = 86;
          break;
        case 14:
          base = 180;
          break;
        case 15:
          base = 217;
          break;
        case 16:
          base = 61;
          break;
        case 17:
          base = 181;
          break;
        case 18:
          base = 149;
          break;
        case 19:
          base = 179;
          break;
        case 20:
          base = 244;
          break;
        case 21:
          base = 249;
          break;
        case 22:
          base = 122;
          break;
        case 23:
          base = 68;
          break;
        case 24:
          base = 167;
          break;
        case 25:
          base = 173;
          break;
        case 26:
          base = 242;
          break;
        case 27:
          base = 65;
          break;
        case 28:
          base = 212;
          break;
        case 29:
          base = 84;
          break;
        case 30:
          base = 140;
          break;
        case 31:
          base = 21;
          break;
        case 32:
          base = 47;
          break;
        case 33:
          base = 115;
          break;
        case 34:
          base = 187;
          break;
        case 35:
          base = 208;
          break;
        case 36:
          base = 250;
          break;
        case 37:
          base = 237;
          break;
        case 38:
          base = 193;
          break;
        case 39:
          base = 134;
          break;
        case 40:
          base = 127;
          break;
        case 41:
          base = 70;
          break;
        case 42:
          base = 78;
          break;
        case 43:
          base = 97;
          break;
        case 44:
          base = 214;
          break;
        case 45:
          base = 35;
          break;
        case 46:
          base = 186;
          break;
        case 47:
          base = 16;
          break;
        case 48:
          base = 69;
          break;
        case 49:
          base = 99;
          break;
        case 50:
          base = 240;
          break;
        case 51:
          base = 88;
          break;
        case 52:
          base = 110;
          break;
        case 53:
          base = 154;
          break;
        case 54:
          base = 132;
          break;
        case 55:
          base = 32;
          break;
        case 56:
          base = 89;
          break;
        case 57:
          base = 64;
          break;
        case 58:
          base = 73;
          break;
        case 59:
          base = 174;
          break;
        case 60:
          base = 45;
          break;
        case 61:
          base = 85;
          break;
        case 62:
          base = 191;
          break;
        case 63:
          base = 221;
          break;
        case 64:
          base = 199;
          break;
        case 65:
          base = 14;
          break;
        case 66:
          base = 39;
          break;
        case 67:
          base = 175;
          break;
        case 68:
          base = 2;
          break;
        case 69:
          base = 13;
          break;
        case 70:
          base = 56;
          break;
        case 71:
          base = 94;
          break;
        case 72:
          base = 201;
          break;
        case 73:
          base = 197;
          break;
        case 74:
          base = 178;
          break;
        case 75:
          base = 227;
          break;
        case 76:
          base = 3;
          break;
        case 77:
          base = 137;
          break;
        case 78:
          base = 155;
          break;
        case 79:
          base = 252;
          break;
        case 80:
          base = 60;
          break;
        case 81:
          base = 236;
          break;
        case 82:
          base = 202;
          break;
        case 83:
          base = 239;
          break;
        case 84:
          base = 0;
          break;
        case 85:
          base = 82;
          break;
        case 86:
          base = 131;
          break;
        case 87:
          base = 104;
          break;
        case 88:
          base = 37;
          break;
        case 89:
          base = 105;
          break;
        case 90:
          base = 27;
          break;
        case 91:
          base = 80;
          break;
        case 92:
          base = 163;
          break;
        case 93:
          base = 114;
          break;
        case 94:
          base = 138;
          break;
        case 95:
          base = 1;
          break;
        case 96:
          base = 36;
          break;
        case 97:
          base = 98;
          break;
        case 98:
          base = 226;
          break;
        case 99:
          base = 196;
          break;
        case 100:
          base = 107;
          break;
        case 101:
          base = 223;
          break;
        case 102:
          base = 95;
          break;
        case 103:
          base = 195;
          break;
        case 104:
          base = 42;
          break;
        case 105:
          base = 139;
          break;
        case 106:
          base = 9;
          break;
        case 107:
          base = 74;
          break;
        case 108:
          base = 5;
          break;
        case 109:
          base = 15;
          break;
        case 110:
          base = 248;
          break;
        case 111:
          base = 113;
          break;
        case 112:
          base = 87;
          break;
        case 113:
          base = 111;
          break;
        case 114:
          base = 148;
          break;
        case 115:
          base = 20;
          break;
        case 116:
          base = 145;
          break;
        case 117:
          base = 224;
          break;
        case 118:
          base = 251;
          break;
        case 119:
          base = 116;
          break;
        case 120:
          base = 67;
          break;
        case 121:
          base = 210;
          break;
        case 122:
          base = 213;
          break;
        case 123:
          base = 103;
          break;
        case 124:
          base = 247;
          break;
        case 125:
          base = 72;
          break;
        case 126:
          base = 24;
          break;
        case 127:
          base = 12;
          break;
        case 128:
          base = 92;
          break;
        case 129:
          base = 255;
          break;
        case 130:
          base = 31;
          break;
        case 131:
          base = 49;
          break;
        case 132:
          base = 177;
          break;
        case 133:
          base = 109;
          break;
        case 134:
          base = 170;
          break;
        case 135:
          base = 185;
          break;
        case 136:
          base = 222;
          break;
        case 137:
          base = 165;
          break;
        case 138:
          base = 130;
          break;
        case 139:
          base = 54;
          break;
        case 140:
          base = 230;
          break;
        case 141:
          base = 253;
          break;
        case 142:
          base = 169;
          break;
        case 143:
          base = 30;
          break;
        case 144:
          base = 29;
          break;
        case 145:
          base = 55;
          break;
        case 146:
          base = 96;
          break;
        case 147:
          base = 147;
          break;
        case 148:
          base = 220;
          break;
        case 149:
          base = 79;
          break;
        case 150:
          base = 158;
          break;
        case 151:
          base = 34;
          break;
        case 152:
          base = 151;
          break;
        case 153:
          base = 100;
          break;
        case 154:
          base = 162;
          break;
        case 155:
          base = 245;
          break;
        case 156:
          base = 232;
          break;
        case 157:
          base = 235;
          break;
        case 158:
          base = 164;
          break;
        case 159:
          base = 90;
          break;
        case 160:
          base = 62;
          break;
        case 161:
          base = 216;
          break;
        case 162:
          base = 66;
          break;
        case 163:
          base = 200;
          break;
        case 164:
          base = 126;
          break;
        case 165:
          base = 228;
          break;
        case 166:
          base = 63;
          break;
        case 167:
          base = 142;
          break;
        case 168:
          base = 28;
          break;
        case 169:
          base = 43;
          break;
        case 170:
          base = 8;
          break;
        case 171:
          base = 172;
          break;
        case 172:
          base = 166;
          break;
        case 173:
          base = 108;
          break;
        case 174:
          base = 136;
          break;
        case 175:
          base = 194;
          break;
        case 176:
          base = 161;
          break;
        case 177:
          base = 71;
          break;
        case 178:
          base = 25;
          break;
        case 179:
          base = 204;
          break;
        case 180:
          base = 101;
          break;
        case 181:
          base = 234;
          break;
        case 182:
          base = 150;
          break;
        case 183:
          base = 144;
          break;
        case 184:
          base = 76;
          break;
        case 185:
          base = 207;
          break;
        case 186:
          base = 171;
          break;
        case 187:
          base = 46;
          break;
        case 188:
          base = 211;
          break;
        case 189:
          base = 77;
          break;
        case 190:
          base = 190;
          break;
        case 191:
          base = 81;
          break;
        case 192:
          base = 246;
          break;
        case 193:
          base = 160;
          break;
        case 194:
          base = 188;
          break;
        case 195:
          base = 123;
          break;
        case 196:
          base = 93;
          break;
        case 197:
          base = 121;
          break;
        case 198:
          base = 156;
          break;
        case 199:
          base = 117;
          break;
        case 200:
          base = 192;
          break;
        case 201:
          base = 51;
          break;
        case 202:
          base = 209;
          break;
        case 203:
          base = 57;
          break;
        case 204:
          base = 225;
          break;
        case 205:
          base = 10;
          break;
        case 206:
          base = 26;
          break;
        case 207:
          base = 243;
          break;
        case 208:
          base = 141;
          break;
        case 209:
          base = 6;
          break;
        case 210:
          base = 75;
          break;
        case 211:
          base = 176;
          break;
        case 212:
          base = 52;
          break;
        case 213:
          base = 118;
          break;
        case 214:
          base = 129;
          break;
        case 215:
          base = 146;
          break;
        case 216:
          base = 153;
          break;
        case 217:
          base = 128;
          break;
        case 218:
          base = 254;
          break;
        case 219:
          base = 189;
          break;
        case 220:
          base = 182;
          break;
        case 221:
          base = 241;
          break;
        case 222:
          base = 50;
          break;
        case 223:
          base = 159;
          break;
        case 224:
          base = 83;
          break;
        case 225:
          base = 238;
          break;
        case 226:
          base = 23;
          break;
        case 227:
          base = 41;
          break;
        case 228:
          base = 168;
          break;
        case 229:
          base = 53;
          break;
        case 230:
          base = 206;
          break;
        case 231:
          base = 133;
          break;
        case 232:
          base = 106;
          break;
        case 233:
          base = 4;
          break;
        case 234:
          base = 44;
          break;
        case 235:
          base = 184;
          break;
        case 236:
          base = 125;
          break;
        case 237:
          base = 11;
          break;
        case 238:
          base = 124;
          break;
        case 239:
          base = 120;
          break;
        case 240:
          base = 157;
          break;
        case 241:
          base = 218;
          break;
        case 242:
          base = 229;
          break;
        case 243:
          base = 102;
          break;
        case 244:
          base = 215;
          break;
        case 245:
          base = 40;
          break;
        case 246:
          base = 205;
          break;
        case 247:
          base = 219;
          break;
        case 248:
          base = 48;
          break;
        case 249:
          base = 18;
          break;
        case 250:
          base = 58;
          break;
        case 251:
          base = 22;
          break;
        case 252:
          base = 198;
          break;
        case 253:
          base = 135;
          break;
        case 254:
          base = 203;
          break;
        default:
          base = 19;
          break;
      }
      int offset = base;
      int mixed;
      // mixed is cipherKey ^ mask; its low byte minus the offset seeds the key for even positions,
      // wrapped into 0..255, so a low byte of 10 with offset 38 gives -28, which becomes 228.
      int evenKey = ((mixed = cipherKey ^ mask) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // (mixed & 0xffff) >>> 8 isolates bits 8 to 15, and the odd-position key is that byte minus
      // the same offset, wrapped the same way.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each char is XORed with the key for its parity, then that key is rotated right by 3 within
      // 8 bits and XORed with the newly decoded char; key 11 rotates to 0x61 (97), and with a
      // decoded char of 0x41 (65) the next key is 0x20 (32).
      for (int i = 0; i < chars.length; i++) {
        int parity = i % 2;
        int pos = i;
        char ch = chars[pos];
        if (parity == 0) {
          chars[pos] = (char) (ch ^ evenKey);
          // chars[i] already holds the decoded value here, so each key depends on the previous
          // decoded char at the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[pos] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned so equal strings share one instance; this cached value is what every later call
      // for the slot returns.
      c[slot] = new String(chars).intern();
    }
    return c[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable, even a checked one, is
    // thrown with no wrapping; the RuntimeException return type only lets callers write throw
    // rethrow(...), since the method never returns normally.
    throw (T) thrown;
  }
}
